package com.melverel.cloudoffice.UI.Calendar.Fragment.year;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindViews;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.year.MonthItemView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.Calendar;

/**
 * Shows one calendar year as twelve month views and passes a month click on to the parent fragment
 * when the parent listens for it.
 */
public class CalendarYearFragment extends AbsCalendarFragment implements MonthItemView.OnMonthClickListener {

    @BindViews({R.id.month1, R.id.month2, R.id.month3, R.id.month4, R.id.month5, R.id.month6, R.id.month7, R.id.month8,
            R.id.month9, R.id.month10, R.id.month11, R.id.month12})
    MonthItemView[] monthItemViews;

    /**
     * Used only until onCreate, which always replaces it with the "key_start_time" argument.
     */
    long startTime = 1455518443000l;

    public static CalendarYearFragment newInstance(long selectYearTime){
        MethodBeat.i(44930);
        Bundle args = new Bundle();
        args.putLong("key_start_time", selectYearTime);
        CalendarYearFragment fragment = new CalendarYearFragment();
        fragment.setArguments(args);
        MethodBeat.o(44930);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(44931);
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance; with no arguments getArguments() returns
        // null and this line throws.
        startTime = getArguments().getLong("key_start_time");
        MethodBeat.o(44931);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44932);
        super.onActivityCreated(savedInstanceState);
        setupMonths();
        MethodBeat.o(44932);
    }

    protected void setupMonths() {
        MethodBeat.i(44933);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);

        int year = calendar.get(Calendar.YEAR);
        // Clearing drops the hour, minute and second of startTime, so every month view gets
        // midnight of the first day of its month.
        calendar.clear();
        // Month is zero-based here, so 0 is January; the loop relies on starting from the first of
        // January.
        calendar.set(year, 0, 1);

        int titleColor = ThemeDrawableUtils.themePrimaryColor(getActivity());

        // Walks the views in R.id.month1 to month12 order and adds one month after each, so view i
        // gets month i of the year. This needs the array to hold exactly twelve views in that
        // order.
        for (MonthItemView view : monthItemViews) {
            view.setMonthClickListener(this);
            view.setWeek_first_day(SettingManager.getInstance().getCalendarSettings().getWeekFirstDay());
            view.setTime(calendar.getTimeInMillis());
            view.setMonthTitleColor(titleColor);
            view.invalidate();
            calendar.add(Calendar.MONTH, 1);
        }
        MethodBeat.o(44933);
    }

    @Override
    public void onMonthClick(View view, long time) {
        MethodBeat.i(44934);
        if(getParentFragment() instanceof MonthItemView.OnMonthClickListener) {
            // The call to the parent is posted to the view's queue, so it runs after the current
            // touch handling returns. getParentFragment() is checked now and again when the
            // posted call runs.
            view.post(() -> dispatchMonthClick(view, time));
        }
        MethodBeat.o(44934);
    }

    private void dispatchMonthClick(View view, long time) {
        MethodBeat.i(44935);
        if (getParentFragment() instanceof MonthItemView.OnMonthClickListener) {
            ((MonthItemView.OnMonthClickListener) getParentFragment()).onMonthClick(view, time);
        }
        MethodBeat.o(44935);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a8z;
    }

    @Override
    protected boolean usesPresenter() {
        return false;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return null;
    }
}
