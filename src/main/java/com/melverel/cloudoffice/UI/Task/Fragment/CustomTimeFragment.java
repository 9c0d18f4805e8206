/*
 * Builds a time-picking panel in code: a vertical layout holding a TimePicker and, optionally, a
 * row of Cancel and OK buttons. newInstance stores the start time and flags as arguments, and
 * onCreateView reads them back. With buttons, OK sends the picked hour and minute to
 * OnTimeSetListener and Cancel calls OnCancelListener. Without buttons, every change on the picker
 * sends the time right away. Both listeners are optional, and an unset listener means the event is
 * dropped.
 */
package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 内嵌的时间选择面板: 一个时间选择器, 可带"取消/确定"按钮; 确定时把时和分交给 OnTimeSetListener,
 * 取消时通知 OnCancelListener, 由宿主移除本面板.
 */
public class CustomTimeFragment extends Fragment {

    public interface OnTimeSetListener {
        /**
         * The hour is 0 to 23 even when the picker shows a 12-hour clock, because it is read from
         * the picker's 24-hour value.
         */
        void onTimeSet(int hour, int minute);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    private OnTimeSetListener onTimeSetListener;
    private OnCancelListener onCancelListener;
    private TimePicker timePicker;

    /**
     * @param is24Hour    24 小时制
     * @param showButtons 显示取消/确定按钮; 不显示时每次拨动即交付时间
     */
    public static CustomTimeFragment newInstance(int hour, int minute, boolean is24Hour, boolean showButtons) {
        CustomTimeFragment fragment = new CustomTimeFragment();
        Bundle args = new Bundle();
        args.putInt("hour", hour);
        args.putInt("minute", minute);
        args.putBoolean("is24Hour", is24Hour);
        args.putBoolean("showButtons", showButtons);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnTimeSetListener(OnTimeSetListener listener) {
        this.onTimeSetListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments, an empty bundle is used: the hour and minute read as 0, and both
        // flags default to true.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        // A clickable root takes in taps on empty space, so they do not reach views lying behind
        // the panel.
        root.setClickable(true);
        timePicker = new TimePicker(getActivity());
        timePicker.setIs24HourView(args.getBoolean("is24Hour", true));
        setPickerTime(args.getInt("hour"), args.getInt("minute"));
        root.addView(timePicker);
        if (args.getBoolean("showButtons", true)) {
            LinearLayout buttons = new LinearLayout(getActivity());
            buttons.setGravity(Gravity.END);
            Button cancel = new Button(getActivity());
            cancel.setText(android.R.string.cancel);
            cancel.setOnClickListener(v -> {
                if (onCancelListener != null) onCancelListener.onCancel();
            });
            Button ok = new Button(getActivity());
            ok.setText(android.R.string.ok);
            ok.setOnClickListener(v -> deliverTime());
            buttons.addView(cancel);
            buttons.addView(ok);
            root.addView(buttons);
        } else {
            // With no buttons, each change of hour or minute calls the listener, so the host may
            // receive many calls while the user scrolls the picker.
            timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> deliverTime());
        }
        return root;
    }

    @SuppressWarnings("deprecation")
    private void setPickerTime(int hour, int minute) {
        // setHour and setMinute exist from API 23; older devices use the deprecated setCurrentHour
        // and setCurrentMinute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(hour);
            timePicker.setMinute(minute);
        } else {
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(minute);
        }
    }

    @SuppressWarnings("deprecation")
    private void deliverTime() {
        // With no listener set, a confirmed or changed time is not reported anywhere.
        if (onTimeSetListener == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            onTimeSetListener.onTimeSet(timePicker.getHour(), timePicker.getMinute());
        } else {
            onTimeSetListener.onTimeSet(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        }
    }
}
