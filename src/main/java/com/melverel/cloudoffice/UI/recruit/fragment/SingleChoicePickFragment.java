package com.melverel.cloudoffice.UI.recruit.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.hsh.newtimepickerlibrary.view.TimePickerItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with a single-column picker. Setters only store values; onCreateView applies them
 * once, and later changes need refresh().
 */
public class SingleChoicePickFragment extends DialogFragment {

    private List<String> items = new ArrayList<>();
    private int selectedIndex = 0;
    private boolean cancelable = true;
    private OnSelectListener onSelectListener;
    private Unbinder unbinder;
    @BindView(R.id.picker)
    public TimePickerItemView picker;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;

    @BindView(R.id.tv_enter)
    public TextView tv_enter;
    private String title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(39917);
        View view = inflater.inflate(R.layout.vi, container, false);
        unbinder = ButterKnife.bind(this, view);
        // requestFeature must run before the dialog's content view is set. DialogFragment sets
        // that view only after onCreateView returns.
        setupWindow();
        refresh();
        MethodBeat.o(39917);
        return view;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(39918);
        super.onDestroy();
        // Unbinding happens in onDestroy, so the bound views stay referenced between onDestroyView
        // and onDestroy.
        unbinder.unbind();
        MethodBeat.o(39918);
    }

    public void refresh() {
        MethodBeat.i(39919);
        setPickerData();
        applyState();
        MethodBeat.o(39919);
    }

    public void setPickerData() {
        MethodBeat.i(39920);
        picker.setData(items);
        MethodBeat.o(39920);
    }

    private void applyState() {
        MethodBeat.i(39921);
        picker.setSelectedIndex(selectedIndex);
        tv_title.setText(title);
        // Defaults to true unless setCancelOnTouchOutside changed it.
        getDialog().setCanceledOnTouchOutside(cancelable);
        tv_cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        MethodBeat.o(39921);
    }

    private void setupWindow() {
        MethodBeat.i(39922);
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);

        //获取dialog本身的不包含状态栏的的整体高度
        final Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, wrapped height, pinned to the bottom, with a transparent window background
        // so only the layout's own background shows.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.ux);
        MethodBeat.o(39922);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        MethodBeat.i(39923);
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            // Removes this fragment before showing, so repeated show calls do not add it twice.
            // Any exception, for example after state is saved, is printed and the dialog is not
            // shown.
            transaction.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(39923);
    }

    @OnClick({R.id.tv_cancel})
    public void onCancelClick(){
        MethodBeat.i(39924);
        dismiss();
        MethodBeat.o(39924);
    }
    @OnClick({R.id.tv_enter})
    public void onEnterClick(){
        MethodBeat.i(39925);
        if(onSelectListener!=null){
            // Reports the picker's current index, not the initial selectedIndex. The dialog closes
            // whether or not a listener is set.
            onSelectListener.onSelected(picker.getSelectedIndex());
        }
        if (autoDismiss) {
            dismiss();
        }
        MethodBeat.o(39925);
    }

    public SingleChoicePickFragment() {
        MethodBeat.i(39916);
        MethodBeat.o(39916);
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancelOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }


    /**
     * Whether a tap on the enter button closes the dialog; true unless set otherwise.
     */
    private boolean autoDismiss = true;

    private boolean showCancel = true;

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    /**
     * Other names the screens use for setItems, setSelectedIndex, setCancelOnTouchOutside and
     * setOnSelectListener.
     */
    public void setOptions(List<String> options) {
        setItems(options);
    }

    public void setSelectedPosition(int position) {
        setSelectedIndex(position);
    }

    public void setOutsideCancelable(boolean cancelable) {
        setCancelOnTouchOutside(cancelable);
    }

    public void setListener(OnSelectListener listener) {
        setOnSelectListener(listener);
    }

    public void setOnChoiceListener(OnSelectListener listener) {
        setOnSelectListener(listener);
    }

    public void setOnItemPickListener(OnSelectListener listener) {
        setOnSelectListener(listener);
    }

    public void setOnItemSelectedListener(OnSelectListener listener) {
        setOnSelectListener(listener);
    }

    public void setOnPickListener(OnSelectListener listener) {
        setOnSelectListener(listener);
    }

    public void setOnPickedListener(OnSelectListener listener) {
        setOnSelectListener(listener);
    }

    public interface OnSelectListener {
        void onSelected(int index);
    }

}
