package com.melverel.cloudoffice.UI.Attend.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.hsh.newtimepickerlibrary.view.InfiniteTimePickerItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 显示一个可选定的列表
 */
public class OptionPickerDialog extends Dialog {
    /**
     * Shows a string-array resource in a bottom-anchored, non-looping picker and reports the
     * confirmed index and text.
     */
    private OnPickListener pickListener;
    private int selectedIndex;
    private List<String> options;
    /**
     * Stays null until the user scrolls; confirming reads the option from the selected index.
     */
    private String selectedValue;

    public OptionPickerDialog(Context context, int optionsResId) {
        super(context);
        MethodBeat.i(70226);
        // 将列表数据拷贝进来
        String[] dataSet = context.getResources().getStringArray(optionsResId);
        // 将数据集拷贝到可变列表中
        options = new ArrayList<>();
        // Copies into an ArrayList so the picker gets a list that can be changed.
        Collections.addAll(options, dataSet);
        MethodBeat.o(70226);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(70227);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n0);

        TextView cancelButton = findViewById(R.id.cancle);
        TextView confirmButton = findViewById(R.id.confirm);
        InfiniteTimePickerItemView pickerItem = findViewById(R.id.reminder_item);
        // Non-looping mode keeps picker indexes inside the list range that selectIndex checks.
        pickerItem.setIsInfinite(false);
        pickerItem.setData(options);
        pickerItem.setSelectedIndex(selectedIndex);

        pickerItem.setOnSelectChangeListener(this::selectIndex);
        confirmButton.setOnClickListener(this::onConfirmClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
        configureWindow();
        MethodBeat.o(70227);
    }

    private void selectIndex(int index) {
        MethodBeat.i(70232);
        // Out-of-range indexes are ignored, so the last valid choice is kept.
        if (index >= 0 && index < options.size()) {
            selectedIndex = index;
            selectedValue = options.get(index);
        }
        MethodBeat.o(70232);
    }

    private void onConfirmClicked(View view) {
        MethodBeat.i(70231);
        if (pickListener != null) {
            // The modulo keeps a preset index in range; for example 7 with 5 options gives 2. An
            // empty array makes this divide by zero.
            int index = selectedIndex % options.size();
            pickListener.onPick(index, options.get(index));
        }
        dismiss();
        MethodBeat.o(70231);
    }

    private void onCancelClicked(View view) {
        MethodBeat.i(70230);
        dismiss();
        MethodBeat.o(70230);
    }

    @Override
    public void show() {
        MethodBeat.i(70228);
        // The size is set again after show, because showing can reset the window layout set in
        // onCreate.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
        MethodBeat.o(70228);
    }

    private void configureWindow() {
        MethodBeat.i(70229);
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(windowParams);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        window.setWindowAnimations(R.style.ux);
        MethodBeat.o(70229);
    }

    public void setOnPickListener(OnPickListener pickListener) {
        this.pickListener = pickListener;
    }

    /**
     * Must be called before the dialog is first shown, because onCreate reads it only once.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public interface OnPickListener {
        /**
         * 返回被选中的选项, 以及本控件提供的索引
         * @param index 所选项的本控件的索引值
         * @param option 所选项
         * */
        void onPick(int index, String option);
    }

}
