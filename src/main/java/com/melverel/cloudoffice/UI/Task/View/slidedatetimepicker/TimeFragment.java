/*
 * Single-page time picker whose arguments are written by newInstance and read back in
 * onCreateView. onCreate takes the callback from the target fragment, then the parent fragment,
 * then the activity, and throws if none of them implements OnTimeSetListener. The view is a bare
 * TimePicker themed dark or light. Every change of hour or minute is reported at once, together
 * with the target request code.
 */
package com.melverel.cloudoffice.UI.Task.View.slidedatetimepicker;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

/**
 * 时间选择页: 一个 TimePicker, 时间变动时回调目标 Fragment 的 onTimeSet, 并带上 setTargetFragment 的请求码.
 */
public class TimeFragment extends Fragment {

    /**
     * 时间选定回调, requestCode 为 setTargetFragment 时给的请求码.
     */
    public interface OnTimeSetListener {
        void onTimeSet(int hourOfDay, int minute, int requestCode);
    }

    private OnTimeSetListener callback;

    /**
     * Arguments travel in the Bundle so they survive re-creation of the fragment; the keys must
     * match the ones read in onCreateView.
     */
    public static TimeFragment newInstance(int theme, int hour, int minute,
                                           boolean isClientSpecified24HourTime, boolean is24HourTime) {
        TimeFragment f = new TimeFragment();
        Bundle b = new Bundle();
        b.putInt("theme", theme);
        b.putInt("hour", hour);
        b.putInt("minute", minute);
        b.putBoolean("isClientSpecified24HourTime", isClientSpecified24HourTime);
        b.putBoolean("is24HourTime", is24HourTime);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: a target fragment wins over the parent fragment, which in turn wins
        // over the activity.
        Fragment target = getTargetFragment();
        if (target instanceof OnTimeSetListener) {
            callback = (OnTimeSetListener) target;
        } else if (getParentFragment() instanceof OnTimeSetListener) {
            callback = (OnTimeSetListener) getParentFragment();
        } else if (getActivity() instanceof OnTimeSetListener) {
            callback = (OnTimeSetListener) getActivity();
        } else {
            throw new ClassCastException("Client must implement OnTimeSetListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments every value reads as 0 or false, so the picker shows 0:00 in the light
        // theme and follows the system's 12/24-hour setting.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        int theme = args.getInt("theme");
        int hour = args.getInt("hour");
        int minute = args.getInt("minute");
        boolean isClientSpecified24HourTime = args.getBoolean("isClientSpecified24HourTime");
        boolean is24HourTime = args.getBoolean("is24HourTime");

        // Only theme value 1 selects the dark Holo theme; any other value gives the light one.
        int style = theme == 1 ? android.R.style.Theme_Holo : android.R.style.Theme_Holo_Light;
        TimePicker timePicker = new TimePicker(new ContextThemeWrapper(getActivity(), style));
        // 调用方未指定时跟随系统的 12/24 小时制
        timePicker.setIs24HourView(isClientSpecified24HourTime ? is24HourTime
                : DateFormat.is24HourFormat(getActivity()));
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
        // Read once here. The listener reports with this code on every change, with no confirm
        // step.
        final int requestCode = getTargetRequestCode();
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int min) {
                callback.onTimeSet(hourOfDay, min, requestCode);
            }
        });
        return timePicker;
    }
}
