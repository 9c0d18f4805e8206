package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.datepicker.NumberPicker;

/**
 * Dialog for picking a duration as days, hours and minutes, reported through OnTimeSetListener.
 */
public class ApplyDurationPickerFragment extends DialogFragment {

    private int selectedDay;
    private int selectedHour;
    private int selectedMinute;
    private OnTimeSetListener timeSetListener;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    public ApplyDurationPickerFragment() {
        MethodBeat.i(81569);
        // The values are read only when a listener exists; without one, OK just closes the dialog.
        positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MethodBeat.i(83184);
                if (timeSetListener != null) {
                    selectedDay = dayPicker.getValue();
                    selectedHour = hourPicker.getValue();
                    selectedMinute = minutePicker.getValue();
                    timeSetListener.onTimeSet(selectedDay, selectedHour, selectedMinute);
                }
                MethodBeat.o(83184);
            }
        };
        MethodBeat.o(81569);
    }

    /**
     * The initial values are set on fields, not arguments, so they and the listener are lost if
     * the fragment is recreated.
     */
    public static ApplyDurationPickerFragment newInstance(int selectedDay, int selectedHour,
                                                          int selectedMinutes, OnTimeSetListener timeSetListener) {
        MethodBeat.i(81570);
        ApplyDurationPickerFragment fragment = new ApplyDurationPickerFragment();
        fragment.selectedDay = selectedDay;
        fragment.selectedHour = selectedHour;
        fragment.selectedMinute = selectedMinutes;
        fragment.timeSetListener = timeSetListener;
        MethodBeat.o(81570);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(81571);
        View view = View.inflate(getActivity(), R.layout.lo, null);
        bindPickers(view);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.d4l);
        builder.setView(view);
        builder.setPositiveButton(R.string.b7z, positiveListener);
        Dialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        MethodBeat.o(81571);
        return dialog;
    }

    private void bindPickers(View view) {
        MethodBeat.i(81572);
        dayPicker = view.findViewById(R.id.picker_day);
        hourPicker = view.findViewById(R.id.picker_hour);
        minutePicker = view.findViewById(R.id.picker_minute);

        // Inclusive ranges: days 0 to 365, hours 0 to 24, minutes 0 to 60, so 24 hours and 60
        // minutes can be chosen.
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(365);
        dayPicker.setValue(selectedDay);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(24);
        hourPicker.setValue(selectedHour);

        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(60);
        minutePicker.setValue(selectedMinute);
        MethodBeat.o(81572);
    }

    DialogInterface.OnClickListener positiveListener;

    public interface OnTimeSetListener {
        /**
         * 时间设置回调
         *
         * @param day    天
         * @param hour    小时
         * @param min    分钟
         */
        void onTimeSet(int day, int hour, int min);
    }
}
