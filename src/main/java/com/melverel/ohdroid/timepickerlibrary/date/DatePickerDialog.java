package com.melverel.ohdroid.timepickerlibrary.date;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.ohdroid.timepickerlibrary.R2;

import java.util.Date;

/**
 * date picker dialog
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private DatePickerView pickerView;
    private OnDateSetListener listener;

    public DatePickerDialog(Context context, Date date, OnDateSetListener listener) {
        super(context);
        MethodBeat.i(31607);
        this.listener = listener;
        Context dialogContext = getContext();
        LayoutInflater inflater = LayoutInflater.from(dialogContext);
        View view = inflater.inflate(R2.Layout2.date_picker_dialog_layout, null);
        pickerView = (DatePickerView) view.findViewById(R2.Id.date_picker);
        // A null date falls back to the current date. setDate widens the year picker's range to
        // the date's year.
        pickerView.setDate(date == null ? new Date() : date);
        setView(view);
        // Both buttons route to onClick. Only the positive one reports a date, and cancel just
        // dismisses.
        setButton(BUTTON_POSITIVE, dialogContext.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, dialogContext.getString(android.R.string.cancel), this);
        MethodBeat.o(31607);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        MethodBeat.i(31608);
        // A null listener is allowed. Pressing OK then only closes the dialog.
        if (which == BUTTON_POSITIVE && listener != null) {
            listener.onDateSet(pickerView.getPickDate());
        }
        MethodBeat.o(31608);
    }

    public interface OnDateSetListener {
        void onDateSet(Date date);
    }
}
