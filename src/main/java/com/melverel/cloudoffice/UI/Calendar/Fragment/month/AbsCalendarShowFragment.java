package com.melverel.cloudoffice.UI.Calendar.Fragment.month;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.LunarFormatter;
import com.melverel.calendar.library.week.WeekInfoBarView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddH5Activity;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarRefreshTrigger;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarDateFormatter;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.View.FloatingActionButton;

import java.util.Calendar;

//月份为单位显示的日历基类
public abstract class AbsCalendarShowFragment extends AbsCalendarFragment {

    @BindView(R.id.floating_action_button)
    protected FloatingActionButton mFloatingActionButton;
    @BindView(R.id.top_week_bar)
    WeekInfoBarView mTopWeekLayout;
    @BindView(R.id.date_info)
    TextView dateInfoTv;

    protected String eventBusFlag, calendarType, userId;
    protected boolean lunarEnabled;

    protected AbsCalendarMonthFragment monthFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read here so the month fragment created in onActivityCreated receives the
        // same flags; any key missing from the bundle stays null.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            eventBusFlag = bundle.getString("key_event_bus_flag");
            userId = bundle.getString("key_user_id");
            calendarType = bundle.getString("key_calendar_type");
        }
        lunarEnabled = SettingManager.getInstance().getCalendarSettings().isOptionBit4Set();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int color = ThemeDrawableUtils.themePrimaryColor(getActivity());
        mTopWeekLayout.setHighlightColor(color);
        mTopWeekLayout.setWeekFirstDay(SettingManager.getInstance().getCalendarSettings().getWeekFirstDay());
        // On a fresh start the month fragment is created and added; after recreation the child
        // manager has already restored it, so adding again would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            monthFragment = createMonthFragment();
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container, monthFragment)
                    .commit();
        } else {
            monthFragment = (AbsCalendarMonthFragment) getChildFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }

    /**
     * Reapplies the week's first day when a refresh is triggered, so the header follows a changed
     * setting without recreating the fragment.
     */
    public void onEventMainThread(CalendarRefreshTrigger result) {
        mTopWeekLayout.setWeekFirstDay(SettingManager.getInstance().getCalendarSettings().getWeekFirstDay());
    }

    @Override
    public int getLayoutId() {
        return R.layout.a8r;
    }

    @Override
    protected boolean usesPresenter() {
        return false;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return null;
    }

    @OnClick(R.id.floating_action_button)
    public void onAddCalendarClick() {
        startAddCalendar(true);
    }

    /**
     * With justToday the new entry starts on today; otherwise it uses the month fragment's current
     * or selected day, and the day stays null if no month fragment exists yet.
     */
    public void startAddCalendar(boolean justToday) {
        CalendarDay day = null;
        if (justToday) {
            day = CalendarDay.today();
        } else if (monthFragment != null) {
            day = monthFragment.getCurrentOrSelectedDate();
        }
        new CalendarAddH5Activity.Builder(getActivity())
                .setGroupId(gid)
                .setSelectedDate(day)
                .start();
    }

    protected abstract AbsCalendarMonthFragment createMonthFragment();

    @Override
    public void initData() {
        int color = ThemeDrawableUtils.themePrimaryColor(getActivity());
        mTopWeekLayout.setHighlightColor(color);
        if (mFloatingActionButton != null) {
            mFloatingActionButton.applyThemeColors();
        }

        if (monthFragment != null) {
            monthFragment.initData();
        }
    }

    /**
     * Days after today are clamped to today, and that case uses its own set of format strings;
     * language index 4 takes the relative-to-now wording in both cases.
     */
    protected void updateDateInfo(CalendarDay day) {
        if (day == null) {
            return;
        }
        if (dateInfoTv != null) {
            CalendarDay today = CalendarDay.today();
            boolean flag = today.isBefore(day);
            if (flag) {
                day = today;
            }
            int year = day.getYear();
            // CalendarDay months are zero-based here, so March comes out as 3 for display.
            int month = day.getMonth() + 1;
            int mday = day.getDay();
            // The week number follows the Calendar's locale rules for WEEK_OF_YEAR, so the same
            // date can get a different number on another locale.
            int week = day.getCalendar().get(Calendar.WEEK_OF_YEAR);

            String lunarLabel = "";
            if (lunarEnabled) {
                lunarLabel = LunarFormatter.getLunarLabel(getActivity(), day, month, mday, week);
            }

            if (flag) {
                if (LocaleManager.getInstance(getActivity()).getLanguageIndex() == 4) {
                    String s = CalendarDateFormatter.formatDateRelativeToNow(day.getDate(), year, month, mday);
                    dateInfoTv.setText(getString(R.string.dgx, s, week, lunarLabel));
                } else {
                    String s = CalendarDateFormatter.formatMonthDayCompact(year, month, mday);
                    dateInfoTv.setText(getString(R.string.dgw, s, week, lunarLabel));
                }
            } else {
                if (LocaleManager.getInstance(getActivity()).getLanguageIndex() == 4) {
                    String s = CalendarDateFormatter.formatDateRelativeToNow(day.getDate(), year, month, mday);
                    dateInfoTv.setText(getString(R.string.dgv, s, lunarLabel));
                } else {
                    String s = CalendarDateFormatter.formatMonthWeek(year, month, mday, week);
                    dateInfoTv.setText(getString(R.string.dgu, s, lunarLabel));
                }
            }
        }
    }

    /**
     * Builds the argument bundle read in onCreate; the keys must match the strings used there.
     */
    public static class ShowFragmentArgsBuilder {
        private String gid, eventBusFlag, calendarType, userId;

        public ShowFragmentArgsBuilder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public ShowFragmentArgsBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ShowFragmentArgsBuilder setEventBusFlag(String eventBusFlag) {
            this.eventBusFlag = eventBusFlag;
            return this;
        }

        public Bundle toBundle() {
            MethodBeat.i(43939);
            Bundle b = new Bundle();
            b.putString("key_gid", gid);
            b.putString("key_user_id", userId);

            // calendarType has no setter here, so this key is always stored as null from this
            // builder.
            b.putString("key_calendar_type", calendarType);
            b.putString("key_event_bus_flag", eventBusFlag);
            MethodBeat.o(43939);
            return b;
        }

        /**
         * Returns null if the class cannot be instantiated reflectively, for example when it has
         * no public no-arg constructor, so callers must handle null.
         */
        public final <T extends AbsCalendarShowFragment> T createFragment(Class<T> clazz) {
            MethodBeat.i(43940);
            T inst = null;
            try {
                inst = clazz.newInstance();
                inst.setArguments(this.toBundle());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MethodBeat.o(43940);
            return inst;
        }
    }

}
