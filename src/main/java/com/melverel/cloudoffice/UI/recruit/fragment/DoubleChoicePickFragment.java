package com.melverel.cloudoffice.UI.recruit.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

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
 * A bottom dialog with two picker wheels. The listener hears first-wheel changes, second-wheel
 * changes together with the current first index, and both indices on confirm. Setters called
 * before show take effect when the view is created; later changes need refresh().
 */
public class DoubleChoicePickFragment extends DialogFragment {
    private Listener selectionListener;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    @BindView(R.id.tv_enter)
    public TextView tv_enter;
    @BindView(R.id.picker_1)
    public TimePickerItemView picker_1;
    @BindView(R.id.picker_2)
    public TimePickerItemView picker_2;
    @BindView(R.id.tv_middle)
    public TextView tv_middle;
    /**
     * Owned lists: the setters copy contents in, so later changes to the caller's list are not
     * seen.
     */
    private ArrayList<String> firstItems = new ArrayList<>();
    private ArrayList<String> secondItems = new ArrayList<>();
    private int firstIndex = 0;
    private int secondIndex = 0;
    private String title;
    private Unbinder unbinder;
    private String middleText;
    private boolean cancelableOnTouchOutside = true;
    private boolean cyclic;

    public DoubleChoicePickFragment() {
        MethodBeat.i(41026);
        MethodBeat.o(41026);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(41027);
        View view = inflater.inflate(R.layout.s3, container, false);
        unbinder = ButterKnife.bind(this, view);
        configureWindow();
        picker_1.setOnSelectChangeListener(index -> notifyFirstSelected(index));
        picker_2.setOnSelectChangeListener(index -> notifySecondSelected(index));
        // Pushes the stored items, indices, title and middle text into the freshly bound views.
        refresh();
        MethodBeat.o(41027);
        return view;
    }

    private void notifyFirstSelected(int index) {
        MethodBeat.i(41039);
        if (selectionListener != null) {
            selectionListener.onFirstChanged(index);
        }
        MethodBeat.o(41039);
    }

    private void notifySecondSelected(int index) {
        MethodBeat.i(41038);
        if (selectionListener != null) {
            // The first wheel's current index is passed along, so the caller can tell which group
            // the second index belongs to.
            selectionListener.onSecondChanged(picker_1.getSelectedIndex(), index);
        }
        MethodBeat.o(41038);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(41028);
        super.onDestroy();
        unbinder.unbind();
        MethodBeat.o(41028);
    }

    /**
     * Needs bound views. Before onCreateView the pickers are null.
     */
    public void refresh() {
        MethodBeat.i(41029);
        applyPickerData();
        applySelection();
        MethodBeat.o(41029);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        MethodBeat.i(41030);
        // Any earlier instance is removed before showing. Any exception is printed and swallowed,
        // so a failed show leaves no dialog and tells the caller nothing.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        MethodBeat.o(41030);
    }

    public void applyPickerData() {
        MethodBeat.i(41031);
        picker_1.setData(firstItems);
        picker_2.setData(secondItems);
        picker_1.setWrapSelectorWheel(cyclic);
        picker_2.setWrapSelectorWheel(cyclic);
        MethodBeat.o(41031);
    }

    private void applySelection() {
        MethodBeat.i(41032);
        // Only the first index is applied here. The second index is applied further down, and only
        // when the second list is not empty.
        picker_1.setSelectedIndex(firstIndex);
        tv_title.setText(title);

        // A null or empty middle text hides the label. Otherwise it takes the picker's centre band
        // colour and height so it lines up with the selected row.
        if (middleText == null || "".equals(middleText)) {
            tv_middle.setVisibility(View.GONE);
        } else {
            tv_middle.setText(middleText);
            tv_middle.setVisibility(View.VISIBLE);
            tv_middle.setBackgroundColor(picker_1.getCenterRectColor());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_middle.getLayoutParams();
            params.height = picker_1.getViewMiddleHeight();
            tv_middle.setLayoutParams(params);
        }

        picker_1.setEnabled(firstItems != null);
        picker_2.setEnabled(secondItems != null);

        if (secondItems != null && secondItems.size() > 0) {
            picker_2.setSelectedIndex(secondIndex);
        }

        // getDialog() must be non-null, which holds once onCreateView is running.
        getDialog().setCanceledOnTouchOutside(cancelableOnTouchOutside);
        tv_cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        MethodBeat.o(41032);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        MethodBeat.i(41033);
        dismiss();
        MethodBeat.o(41033);
    }

    @OnClick(R.id.tv_enter)
    public void onEnterClick() {
        MethodBeat.i(41034);
        if (selectionListener != null) {
            // Reports the wheels' current positions, not the stored firstIndex and secondIndex.
            selectionListener.onConfirmed(picker_1.getSelectedIndex(), picker_2.getSelectedIndex());
            picker_1.setEnabled(true);
        }
        if (autoDismiss) {
            dismiss();
        }
        MethodBeat.o(41034);
    }

    private void configureWindow() {
        MethodBeat.i(41035);
        final Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // Pinned to the bottom at full width, with the height wrapping the content.
        window.setGravity(Gravity.BOTTOM);

        Rect displayRect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRect);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.ux);
        MethodBeat.o(41035);
    }

    //Modifiers
    /**
     * Lets both wheels wrap around from the last item to the first.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setFirstItems(List<String> list) {
        // list must be non-null, since addAll throws on null. Once the dialog is showing, the
        // wheel updates only after refresh or applyPickerData.
        MethodBeat.i(41036);
        this.firstItems.clear();
        this.firstItems.addAll(list);
        MethodBeat.o(41036);
    }

    public void setSecondItems(List<String> list) {
        MethodBeat.i(41037);
        // A null or empty list just clears the second wheel's items.
        this.secondItems.clear();
        if (list != null && list.size() > 0) {
            this.secondItems.addAll(list);
        }
        // picker_1 is null until onCreateView, hence the check.
        if (picker_1 != null) {
            picker_1.setEnabled(true);
        }
        MethodBeat.o(41037);
    }

    /**
     * Takes effect only on the next refresh.
     */
    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }

    public void setSecondIndex(int secondIndex) {
        this.secondIndex = secondIndex;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public void setMiddleText(String middleText) {
        this.middleText = middleText;
    }

    public void setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
        this.cancelableOnTouchOutside = cancelableOnTouchOutside;
    }

    public void setSelectionListener(Listener listener) {
        this.selectionListener = listener;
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

    public void setOutsideCancelable(boolean cancelable) {
        setCancelableOnTouchOutside(cancelable);
    }

    /**
     * The screens name the two wheels first and second, or start and end: these set the items
     * and the selected index of each.
     */
    public void setFirstOptions(List<String> list) {
        setFirstItems(list);
    }

    public void setStartOptions(List<String> list) {
        setFirstItems(list);
    }

    public void setStartItems(List<String> list) {
        setFirstItems(list);
    }

    public void setSecondOptions(List<String> list) {
        setSecondItems(list);
    }

    public void setEndOptions(List<String> list) {
        setSecondItems(list);
    }

    public void setEndItems(List<String> list) {
        setSecondItems(list);
    }

    public void setStartIndex(int index) {
        setFirstIndex(index);
    }

    public void setStartPosition(int index) {
        setFirstIndex(index);
    }

    public void setEndIndex(int index) {
        setSecondIndex(index);
    }

    public void setEndPosition(int index) {
        setSecondIndex(index);
    }

    /**
     * The title is shown above the wheels; the label, hint or subtitle is the text between them.
     */
    public void setStartTitle(String title) {
        setTitle(title);
    }

    public void setStartLabel(String title) {
        setTitle(title);
    }

    public void setLabel(String text) {
        setMiddleText(text);
    }

    public void setHint(String text) {
        setMiddleText(text);
    }

    public void setSubTitle(String text) {
        setMiddleText(text);
    }

    public void setEndTitle(String text) {
        setMiddleText(text);
    }

    public void setEndLabel(String text) {
        setMiddleText(text);
    }

    public void setSecondTitle(String text) {
        setMiddleText(text);
    }

    public void setListener(Listener listener) {
        setSelectionListener(listener);
    }

    public void setOnChangeListener(Listener listener) {
        setSelectionListener(listener);
    }

    public void setOnChoiceListener(Listener listener) {
        setSelectionListener(listener);
    }

    public void setOnPickListener(Listener listener) {
        setSelectionListener(listener);
    }

    /**
     * Shows the current items and indexes again; needs bound views.
     */
    public void notifyOptionsChanged() {
        refresh();
    }

    /**
     * Puts the current second list into the second wheel; needs bound views.
     */
    public void refreshSecondLevel() {
        picker_2.setData(secondItems);
    }

    public interface Listener {
        void onFirstChanged(int firstIndex);
        void onSecondChanged(int firstIndex, int secondIndex);
        void onConfirmed(int firstIndex, int secondIndex);
    }
}
