package com.melverel.ohdroid.timepickerlibrary.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tencent.matrix.trace.core.MethodBeat;

public class BirthdayPickFragment extends DialogFragment {
    private TimePickerDialog dialog;
    private int year;
    private int month;
    private int day;
    private int pickerStyle;
    private TimePickerDialog.OnTimeSelectedListener listener;

    private boolean lunar = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(31655);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments() must not be null, and the keys year, month, day and lunar are expected.
        // Missing int keys read as 0, and a missing lunar reads as false.
        year = bundle.getInt("year");
        month = bundle.getInt("month");
        day = bundle.getInt("day");
        lunar = bundle.getBoolean("lunar");
        MethodBeat.o(31655);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MethodBeat.i(31656);
        dialog = new TimePickerDialog(getActivity());
        // listener is never assigned in this class, so this passes null unless it is set
        // elsewhere.
        dialog.setOnTimeSelectedListener(listener);
        dialog.setYear(year);
        dialog.setMonth(month);
        dialog.setDay(day);
        // pickerStyle is never read from the arguments, so it stays 0.
        dialog.setSelectedColor(pickerStyle);
        dialog.setLunar(lunar);
        // requestWindowFeature must come before the dialog's content is shown, so it is called
        // here while the dialog is built.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MethodBeat.o(31656);
        return dialog;

    }
}
