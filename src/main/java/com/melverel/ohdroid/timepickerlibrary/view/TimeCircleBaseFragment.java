/*
 * Builds the shared layout of the wheel pages. onCreateView stacks an optional title, a horizontal
 * row and optional tips text, then calls the subclass's buildPickers to fill the row. Subclasses
 * override getTitle and getTips to show text. They call addPicker to add NumberPicker columns of
 * equal width, each with its start value held inside its range.
 */
package com.melverel.ohdroid.timepickerlibrary.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 滚轮选择页的公共部分：一行滚轮列，可带标题和提示文字。子类在 {@link #buildPickers} 里加列。
 */
abstract class TimeCircleBaseFragment extends Fragment {

    /**
     * Opaque black as ARGB, kept until setSelectedColor replaces it.
     */
    protected int selectedColor = 0xFF000000;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        String title = getTitle();
        // A null or empty title adds no view, so the row becomes the top child.
        if (title != null && !title.isEmpty()) {
            TextView titleView = new TextView(inflater.getContext());
            titleView.setGravity(Gravity.CENTER);
            titleView.setText(title);
            root.addView(titleView);
        }
        LinearLayout row = new LinearLayout(inflater.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The row is attached before buildPickers fills it, and the tips are added after it, which
        // keeps the order title, row, tips.
        buildPickers(row);
        String tips = getTips();
        if (tips != null && !tips.isEmpty()) {
            TextView tipsView = new TextView(inflater.getContext());
            tipsView.setGravity(Gravity.CENTER);
            tipsView.setText(tips);
            root.addView(tipsView);
        }
        return root;
    }

    protected String getTitle() {
        return null;
    }

    protected String getTips() {
        return null;
    }

    protected abstract void buildPickers(LinearLayout row);

    protected static NumberPicker addPicker(LinearLayout row, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(row.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The start value is clamped before setValue: for min 1, max 12 and value 15 the wheel
        // starts at 12, and for value 0 it starts at 1.
        picker.setValue(Math.max(min, Math.min(max, value)));
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // value changes only by scrolling.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Width 0 with weight 1 gives every column an equal share of the row width.
        row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
    }
}
