package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.hsh.newtimepickerlibrary.view.TimePickerItemView;

import java.util.ArrayList;

/**
 * Bottom picker dialog over a list of strings. It reports the chosen index to
 * OnConfirmClickListener.
 */
public class SexChoiceFragment extends DialogFragment {

    @BindView(R.id.tv_sex_cancle)
    TextView cancel;
    @BindView(R.id.tv_sex_confirm)
    TextView confirm;
    @BindView(R.id.sex_picker)
    public TimePickerItemView picker;
    @BindView(R.id.tv_date_show)
    TextView tv_date_show;
    private OnConfirmClickListener confirmListener;
    private ArrayList<String> items = new ArrayList<>();
    private Unbinder unbinder;
    private int selectedIndex = 0;
    private boolean cancelable = true;
    private int dateText = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(65037);
        View view = inflater.inflate(R.layout.afl, container, false);
        // Binding must come first, because setupWindow, updatePicker and applyState all use bound
        // views or the dialog.
        unbinder = ButterKnife.bind(this, view);
        setupWindow();
        // Items are set before the selection so the index refers to the current list.
        updatePicker();
        applyState();
        MethodBeat.o(65037);
        return view;
    }


    /**
     * Values stored by the setters take effect only here. Changes made after the view exists are
     * not applied, except through setCancelable2.
     */
    private void applyState() {
        MethodBeat.i(65038);
        picker.setSelectedIndex(selectedIndex);
        // dateText is used as a string resource id and must name an existing string. setText(int)
        // throws for an unknown id, so the default 0 leaves the layout's text in place.
        if (dateText != 0) {
            tv_date_show.setText(dateText);
        }
        getDialog().setCanceledOnTouchOutside(cancelable);
        MethodBeat.o(65038);
    }

    public void updatePicker() {
        MethodBeat.i(65039);
        picker.setData(items);
        MethodBeat.o(65039);
    }

    @OnClick({R.id.tv_sex_cancle, R.id.tv_sex_confirm})
    public void onChoice(View view) {
        MethodBeat.i(65040);
        switch (view.getId()) {
            case R.id.tv_sex_cancle:
                dismiss();
                break;

            case R.id.tv_sex_confirm:
                // Confirm reports the picker's current index, not the initial selectedIndex.
                // Without a listener the button only dismisses.
                if (confirmListener != null)
                    confirmListener.onConfirmClick(picker.getSelectedIndex());
                dismiss();
                break;
            default:
                break;
        }
        MethodBeat.o(65040);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(65041);
        super.onDestroy();
        // unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        MethodBeat.o(65041);
    }

    private void setupWindow() {
        MethodBeat.i(65042);
        Window window = getDialog().getWindow();
        // requestFeature must run before the dialog's content is set, which is why this is called
        // from onCreateView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        Rect rect = new Rect();
        View view = window.getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // A transparent background lets the layout's own background fill the full-width window.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.ux);
        MethodBeat.o(65042);
    }

    public SexChoiceFragment setConfirmListener(OnConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public SexChoiceFragment setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    /**
     * Applied at once through DialogFragment.setCancelable, unlike the other setters.
     */
    public SexChoiceFragment setCancelable2(boolean cancelable) {
        MethodBeat.i(65043);
        setCancelable(cancelable);
        MethodBeat.o(65043);
        return this;
    }

    public SexChoiceFragment setCanceledOnTouchOutside2(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public SexChoiceFragment setDateText(@NonNull int dateText) {
        this.dateText = dateText;
        return this;
    }

    /**
     * Replaces the list reference. Once the view exists, call updatePicker to show the new items.
     */
    public SexChoiceFragment setItems(ArrayList<String> items) {
        this.items = items;
        return this;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(int selectedIndex);
    }

}
