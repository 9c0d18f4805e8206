/*
 * Shows an hour wheel (0-23) and a minute wheel (0-59) that start from the argument bundle. Each
 * change is written into the fields that getHour and getMinute return, and no listener is called.
 */
package com.melverel.ohdroid.timepickerlibrary.view;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * 时、分两列滚轮。
 */
public class TimeCircleHourAndMinFragment extends TimeCircleBaseFragment {

    private int hour;
    private int minute;

    public static TimeCircleHourAndMinFragment newInstance(int hour, int minute) {
        TimeCircleHourAndMinFragment fragment = new TimeCircleHourAndMinFragment();
        Bundle args = new Bundle();
        args.putInt("hour", hour);
        args.putInt("minute", minute);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys read as 0, so absent arguments start the wheels at 00:00.
            hour = args.getInt("hour");
            minute = args.getInt("minute");
        }
    }

    @Override
    protected void buildPickers(LinearLayout row) {
        // An out-of-range argument, such as hour 25, shows as 23 on the wheel, but the field keeps
        // 25 until that wheel is scrolled.
        NumberPicker hourPicker = addPicker(row, 0, 23, hour);
        NumberPicker minutePicker = addPicker(row, 0, 59, minute);
        hourPicker.setOnValueChangedListener((p, o, n) -> hour = n);
        minutePicker.setOnValueChangedListener((p, o, n) -> minute = n);
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }
}
