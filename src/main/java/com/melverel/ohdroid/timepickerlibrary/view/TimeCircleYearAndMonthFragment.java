/*
 * Shows a year wheel (1970-2099) and a month wheel (1-12) that start from the argument bundle.
 * Each scroll updates the matching field and passes both current values to
 * YearMonthSelectListener.
 */
package com.melverel.ohdroid.timepickerlibrary.view;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * 年、月两列滚轮；月份为 1-12。
 */
public class TimeCircleYearAndMonthFragment extends TimeCircleBaseFragment {

    /** Called with the year and the month (1-12) after each change. */
    public interface YearMonthSelectListener {
        void onSelect(int year, int month);
    }

    private int year;
    private int month;
    private YearMonthSelectListener listener;

    public static TimeCircleYearAndMonthFragment newInstance(int year, int month) {
        TimeCircleYearAndMonthFragment fragment = new TimeCircleYearAndMonthFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            year = args.getInt("year");
            // Missing keys read as 0. The wheels show 1970 and 1, but the fields stay 0 until
            // their wheel is scrolled, so a month change alone reports year 0.
            month = args.getInt("month");
        }
    }

    @Override
    protected void buildPickers(LinearLayout row) {
        NumberPicker yearPicker = addPicker(row, 1970, 2099, year);
        NumberPicker monthPicker = addPicker(row, 1, 12, month);
        yearPicker.setOnValueChangedListener((p, o, n) -> {
            year = n;
            // Both values are reported on either change, so the listener always receives a full
            // year and month pair.
            notifySelected();
        });
        monthPicker.setOnValueChangedListener((p, o, n) -> {
            month = n;
            notifySelected();
        });
    }

    /**
     * With no listener set, changes are still kept in the fields but nobody is told.
     */
    private void notifySelected() {
        if (listener != null) {
            listener.onSelect(year, month);
        }
    }

    public void setSelectListener(YearMonthSelectListener listener) {
        this.listener = listener;
    }
}
