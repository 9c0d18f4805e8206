/*
 * Shows a date dialog and then a time dialog, hosted in a DialogFragment, and reports the combined
 * moment to an OnDateSetListener. Settings live on the picker, set directly or through Builder,
 * and show() hands the picker itself to a new PickerDialogFragment. The fragment keeps one
 * Calendar across both steps: the date step sets year, month and day, and the time step sets hour
 * and minute and calls deliver(). Cancelling either dialog calls cancel(). Constructing a picker
 * closes any picker dialog already shown under TAG.
 */
package com.melverel.cloudoffice.UI.Task.View.slidedatetimepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Date;

/**
 * 先选日期再选时间的选择器, 由 Builder 构建, show() 弹出.
 */
public class SlideDateTimePicker {

    /**
     * The same tag is used to show the dialog and, in the constructor, to find an earlier one.
     */
    public static final String TAG = "tagSlideDateTimeDialogFragment";

    private final FragmentManager fragmentManager;
    private OnDateSetListener listener;
    private Date initialDate;
    private Date minDate;
    private Date maxDate;
    /**
     * Passed to TimePickerDialog; defaults to the 24-hour clock.
     */
    private boolean is24HourTime = true;
    private int indicatorColor;

    public SlideDateTimePicker(FragmentManager fm) {
        // 同一时刻只保留一个选择框
        DialogFragment prev = (DialogFragment) fm.findFragmentByTag(TAG);
        if (prev != null) {
            // dismissAllowingStateLoss does not throw when the fragment manager has already saved
            // its state, which plain dismiss() would.
            prev.dismissAllowingStateLoss();
        }
        this.fragmentManager = fm;
    }

    public void setListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    public void setInitialDate(Date initialDate) {
        this.initialDate = initialDate;
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    public void setIs24HourTime(boolean is24HourTime) {
        this.is24HourTime = is24HourTime;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    /**
     * A missing listener fails here rather than when a dialog closes. A missing start date
     * defaults to now, which also gives the time step its default hour and minute.
     */
    public void show() {
        if (listener == null) {
            throw new NullPointerException("Attempting to bind null listener to SlideDateTimePicker");
        }
        if (initialDate == null) {
            setInitialDate(new Date());
        }
        PickerDialogFragment fragment = new PickerDialogFragment();
        // The picker is stored in a plain field, not in the arguments bundle, so a fragment the
        // system re-creates has no picker; onCreateDialog handles that case.
        fragment.picker = this;
        fragment.show(fragmentManager, TAG);
    }

    /**
     * Called by the fragment once the time step is confirmed.
     */
    void deliver(Date date) {
        if (listener != null) {
            listener.onDateTimeSet(date);
        }
    }

    /**
     * Called when either the date dialog or the time dialog is cancelled.
     */
    void cancel() {
        if (listener != null) {
            listener.onDateTimeCancel();
        }
    }

    /**
     * Collects the same settings and copies each one onto a new picker in build(); nothing is
     * checked until show().
     */
    public static class Builder {
        private final FragmentManager fm;
        private OnDateSetListener listener;
        private Date initialDate;
        private Date minDate;
        private Date maxDate;
        private boolean is24HourTime = true;
        private int indicatorColor;

        public Builder(FragmentManager fm) {
            this.fm = fm;
        }

        public Builder setListener(OnDateSetListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public Builder setIs24HourTime(boolean is24HourTime) {
            this.is24HourTime = is24HourTime;
            return this;
        }

        public Builder setIndicatorColor(int indicatorColor) {
            this.indicatorColor = indicatorColor;
            return this;
        }

        /**
         * Creating the picker here already dismisses any picker dialog open under TAG, before
         * show() is called.
         */
        public SlideDateTimePicker build() {
            SlideDateTimePicker picker = new SlideDateTimePicker(fm);
            picker.setListener(listener);
            picker.setInitialDate(initialDate);
            picker.setMinDate(minDate);
            picker.setMaxDate(maxDate);
            picker.setIs24HourTime(is24HourTime);
            picker.setIndicatorColor(indicatorColor);
            return picker;
        }
    }

    /**
     * 日期框确定后接着弹出时间框, 两步都确定才回调.
     */
    public static class PickerDialogFragment extends DialogFragment {
        SlideDateTimePicker picker;
        /**
         * One calendar carries the chosen date from the date step into the time step; it starts in
         * the device's default time zone.
         */
        private final Calendar calendar = Calendar.getInstance();

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // setShowsDialog(false) keeps the returned placeholder dialog from appearing, and the
            // fragment then removes itself.
            if (picker == null) {
                // 重建后没有回调可交付, 不再显示
                setShowsDialog(false);
                dismissAllowingStateLoss();
                return super.onCreateDialog(savedInstanceState);
            }
            // Seeding from initialDate sets the defaults of both dialogs. The date callback
            // changes only year, month and day, so the start date's hour and minute become the
            // time step's defaults.
            calendar.setTime(picker.initialDate);
            DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, dayOfMonth) -> {
                calendar.set(year, month, dayOfMonth);
                showTimePicker();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Bounds reach the DatePicker as epoch milliseconds; a null bound leaves that side
            // open.
            if (picker.minDate != null) {
                dialog.getDatePicker().setMinDate(picker.minDate.getTime());
            }
            if (picker.maxDate != null) {
                dialog.getDatePicker().setMaxDate(picker.maxDate.getTime());
            }
            return dialog;
        }

        private void showTimePicker() {
            // The time dialog is created and shown directly rather than as a fragment, so it is
            // not restored with the fragment after a configuration change.
            TimePickerDialog timeDialog = new TimePickerDialog(requireContext(), (view, hourOfDay, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds and milliseconds are zeroed, so the result has minute precision: picking
                // 9:05 gives 09:05:00.000 on the chosen day.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                picker.deliver(calendar.getTime());
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), picker.is24HourTime);
            // Backing out of the time step reports a cancel, even though a date was already
            // chosen.
            timeDialog.setOnCancelListener(d -> picker.cancel());
            timeDialog.show();
        }

        /**
         * Covers cancelling the date step; a re-created fragment has no picker and reports
         * nothing.
         */
        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            if (picker != null) {
                picker.cancel();
            }
        }
    }
}
