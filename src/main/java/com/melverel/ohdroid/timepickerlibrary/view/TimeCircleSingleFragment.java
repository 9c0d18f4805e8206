/*
 * Shows one wheel of text items with an optional title and tips. All of it travels in the argument
 * bundle, written by newInstance and read back in onCreate. The wheel's values are positions from
 * 0 to size-1, labelled with the item strings. A scroll stores the position and reports it to
 * SingleSelectListener, and setPosition moves the wheel from code.
 */
package com.melverel.ohdroid.timepickerlibrary.view;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * 一列文字滚轮，带标题与提示。
 */
public class TimeCircleSingleFragment extends TimeCircleBaseFragment {

    /** Called with the position of the item that scrolled into the middle. */
    public interface SingleSelectListener {
        void onSelect(int position);
    }

    /**
     * Starts empty so buildPickers still works when the bundle has no list.
     */
    private ArrayList<String> items = new ArrayList<>();
    private String title;
    private String tips;
    private int position;
    private NumberPicker picker;
    private SingleSelectListener listener;

    public static TimeCircleSingleFragment newInstance(ArrayList<String> items, String title, String tips, int position) {
        TimeCircleSingleFragment fragment = new TimeCircleSingleFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("items", items);
        args.putString("title", title);
        args.putString("tips", tips);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<String> list = args.getStringArrayList("items");
            if (list != null) {
                items = list;
            }
            title = args.getString("title");
            tips = args.getString("tips");
            // A missing position key reads as 0.
            position = args.getInt("position");
        }
    }

    @Override
    protected String getTitle() {
        return title;
    }

    @Override
    protected String getTips() {
        return tips;
    }

    @Override
    protected void buildPickers(LinearLayout row) {
        // For an empty list the range is 0..0 with no labels, so the wheel shows a bare 0. For 3
        // items the range is 0..2, and a position of 5 starts at 2.
        picker = addPicker(row, 0, Math.max(0, items.size() - 1), position);
        if (!items.isEmpty()) {
            // Displayed values must have max - min + 1 entries, which is items.size() whenever the
            // list is not empty.
            picker.setDisplayedValues(items.toArray(new String[0]));
        }
        picker.setOnValueChangedListener((p, o, n) -> {
            position = n;
            if (listener != null) {
                listener.onSelect(n);
            }
        });
    }

    public int getSelectedPosition() {
        return position;
    }

    /**
     * Before the view exists, only the field changes and buildPickers applies it later. Afterwards
     * the wheel is clamped to its range while the field keeps the unclamped value.
     */
    public void setPosition(int position) {
        this.position = position;
        if (picker != null) {
            // setValue does not fire the change listener, so a position set from code is not
            // reported to the listener.
            picker.setValue(Math.max(picker.getMinValue(), Math.min(picker.getMaxValue(), position)));
        }
    }

    public void setOnSelectListener(SingleSelectListener listener) {
        this.listener = listener;
    }
}
