/*
 * Shows a single DatePicker built from the fragment arguments and reports every date change to a
 * listener found in onCreate. The listener is looked up first in the target fragment, then in the
 * parent fragment, then in the activity. Creating the fragment with none of them throws. The
 * picker calls onDateSet with a zero-based month each time the date changes, with no separate
 * confirm step.
 */
package com.melverel.cloudoffice.UI.Task.View.slidedatetimepicker;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择页: 一个 DatePicker, 选中日期后回调目标 Fragment (或宿主 Activity) 的 onDateSet.
 */
public class CalendarFragment extends Fragment {

    /**
     * 日期选定回调, month 从 0 开始.
     */
    public interface OnDateSetListener {
        void onDateSet(int year, int month, int day);
    }

    /**
     * Set in onCreate and never null afterwards, because onCreate throws when no listener is
     * found.
     */
    private OnDateSetListener callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment target = getTargetFragment();
        if (target instanceof OnDateSetListener) {
            callback = (OnDateSetListener) target;
        } else if (getParentFragment() instanceof OnDateSetListener) {
            callback = (OnDateSetListener) getParentFragment();
        } else if (getActivity() instanceof OnDateSetListener) {
            callback = (OnDateSetListener) getActivity();
        } else {
            throw new ClassCastException("Client must implement OnDateSetListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments act as an empty bundle, so every value below falls back to its
        // default.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // Only 1 selects the dark Holo style; a missing theme reads as 0 and gives Holo Light.
        int theme = args.getInt("theme");
        Calendar now = Calendar.getInstance();
        // Year, month and day default to today; month is zero-based like Calendar.MONTH, so March
        // is 2.
        int year = args.getInt("year", now.get(Calendar.YEAR));
        int month = args.getInt("month", now.get(Calendar.MONTH));
        int day = args.getInt("day", now.get(Calendar.DAY_OF_MONTH));
        // Both bounds are optional Dates; a missing one leaves that side of the picker unbounded.
        Date minDate = (Date) args.getSerializable("minDate");
        Date maxDate = (Date) args.getSerializable("maxDate");

        int style = theme == 1 ? android.R.style.Theme_Holo : android.R.style.Theme_Holo_Light;
        // The theme wrapper applies the chosen Holo style to the picker alone.
        DatePicker datePicker = new DatePicker(new ContextThemeWrapper(getActivity(), style));
        datePicker.setCalendarViewShown(false);
        if (minDate != null) {
            datePicker.setMinDate(minDate.getTime());
        }
        if (maxDate != null) {
            datePicker.setMaxDate(maxDate.getTime());
        }
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int y, int m, int d) {
                callback.onDateSet(y, m, d);
            }
        });
        return datePicker;
    }
}
