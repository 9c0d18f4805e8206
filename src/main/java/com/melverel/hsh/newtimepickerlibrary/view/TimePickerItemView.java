package com.melverel.hsh.newtimepickerlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚轮选择列：显示一列文字，中间一行为选中项。
 */
public class TimePickerItemView extends NumberPicker {

    /** Called with the index of the item that scrolled into the middle. */
    public interface OnSelectChangeListener {
        void onSelectChange(int index);
    }

    /** Rows the wheel shows; the middle one is the selected item. */
    private static final int VISIBLE_ROWS = 3;
    private static final int CENTER_RECT_COLOR = 0x0F000000;

    private OnSelectChangeListener selectChangeListener;

    public TimePickerItemView(Context context) {
        this(context, null);
    }

    public TimePickerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (selectChangeListener != null) {
                selectChangeListener.onSelectChange(newVal);
            }
        });
    }

    /** Shows the items; a null or empty list shows nothing to pick. */
    public void setData(List<String> items) {
        int count = items == null ? 0 : items.size();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, count - 1));
        if (count > 0) {
            setDisplayedValues(items.toArray(new String[0]));
        }
        if (getValue() > getMaxValue()) {
            setValue(getMaxValue());
        }
    }

    public int getSelectedIndex() {
        return getValue();
    }

    public void setSelectedIndex(int index) {
        setValue(Math.max(getMinValue(), Math.min(getMaxValue(), index)));
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.selectChangeListener = listener;
    }

    /** Colour of the band behind the selected row. */
    public int getCenterRectColor() {
        return CENTER_RECT_COLOR;
    }

    /** Height of the selected (middle) row. */
    public int getViewMiddleHeight() {
        return getHeight() / VISIBLE_ROWS;
    }
}
