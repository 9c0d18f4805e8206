package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.calendar.library.WeekDayView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddH5Activity;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarFlagHolder;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.view.CalendarScrollView;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.FloatingActionButton;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public abstract class AbsCalendarShowFragment extends AbsCalendarFragment {
    @BindView(R.id.calendar_mode_day_view)
    View rootLayout;
    @BindView(R.id.scroll_view)
    protected CalendarScrollView mScrollView;
    @BindView(R.id.fragment_calendar_one_day_container)
    protected FrameLayout onDayFrameLayout;
    @BindView(R.id.fragment_container)
    protected FrameLayout monthFrameLayout;
    @BindView(R.id.floating_action_button)
    protected FloatingActionButton mFloatingActionButton;
    protected CalendarOneDayCardPagerFragment2 oneDayFragment;
    protected AbsCalendarMonthFragment monthFragment;
    protected CalendarWeekPagerFragment weekFragment;
    @BindView(R.id.top_week_calendar)
    View topWeekCalendar;
    @BindView(R.id.top_week_bar)
    LinearLayout mTopWeekLayout;
    protected String eventBusFlag;
    protected String calendarType;
    protected String userId;
    private Map<String, Integer> indexCache = new HashMap<>();
    int topWeekHeight;
    int monthHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            eventBusFlag = args.getString("key_event_bus_flag");
            userId = args.getString("key_user_id");
            calendarType = args.getString("key_calendar_type");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);

        buildTopWeekBar(Calendar.SUNDAY);

        // On a restore the child fragment manager has already re-added the children, so they are
        // looked up by container id rather than created twice.
        if (savedInstanceState == null) {
            monthFragment = createMonthFragment();
            oneDayFragment = createOneDayFragment();
            weekFragment = createWeekFragment();

            getChildFragmentManager().beginTransaction().add(R.id.fragment_container, monthFragment).commit();
            getChildFragmentManager().beginTransaction().add(R.id.fragment_calendar_one_day_container, oneDayFragment).commit();
            getChildFragmentManager().beginTransaction().add(R.id.top_week_calendar, weekFragment).commit();
        } else {
            monthFragment = (AbsCalendarMonthFragment) getChildFragmentManager().findFragmentById(R.id.fragment_container);
            oneDayFragment = (CalendarOneDayCardPagerFragment2) getChildFragmentManager().findFragmentById(R.id.fragment_calendar_one_day_container);
            weekFragment = (CalendarWeekPagerFragment) getChildFragmentManager().findFragmentById(R.id.top_week_calendar);
        }

        mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                MethodBeat.i(43959);
                // Removed first so the heights are read only once, after the first complete
                // layout.
                DisplayUtil.removeOnGlobalLayoutListener(mScrollView, this);
                topWeekHeight =topWeekCalendar.getHeight();
                monthHeight = monthFrameLayout.getHeight();
                mScrollView.setCollapseOffset(topWeekHeight);
                // The week calendar needs a real height to be measured, so it is hidden only after
                // its height is taken.
                topWeekCalendar.setVisibility(View.INVISIBLE);
                MethodBeat.o(43959);
            }
        });

        mScrollView.setOnScrollChangeLisnter(new CalendarScrollView.ScrollListener() {
            @Override
            public void onScrolled(View scrollView, int x, int y, int oldx, int oldy) {
                MethodBeat.i(44521);
                int monthIndex = getMonthIndex(monthFragment.getSelectedDate());
                // A negative index means no selected date, so visibility and the button are left
                // as they are.
                if (monthIndex < 0) {
                    MethodBeat.o(44521);
                    return;
                }
                // The top week bar shows once the scroll offset passes the top of the selected week's row;
                // e.g. row index 2, topWeekHeight 100 gives a threshold of 200.
                if (y > monthIndex * topWeekHeight) {
                    topWeekCalendar.setVisibility(View.VISIBLE);
                    mFloatingActionButton.slideOut();
                } else {
                    topWeekCalendar.setVisibility(View.INVISIBLE);
                    mFloatingActionButton.slideIn();
                }
                MethodBeat.o(44521);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    private void buildTopWeekBar(int weekday) {
        // Returns early when views are not bound yet, since refreshTheme can reach here too.
        if (mTopWeekLayout == null) {
            return;
        }
        mTopWeekLayout.removeAllViews();
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(weekday);
        // Moves the calendar to the start of the week, so the seven labels run from the first
        // weekday onward.
        c.set(Calendar.DAY_OF_WEEK, weekday);
        int themeColor = ThemeDrawableUtils.themePrimaryColor(getActivity());
        for (int i = 0; i < 7; i++) {
            WeekDayView weekDayView = new WeekDayView(getActivity(), CalendarUtils.getDayOfWeek(c));
            weekDayView.setTextColor(themeColor);
            // Zero width with weight 1 gives each of the seven labels an equal share of the bar.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            mTopWeekLayout.addView(weekDayView, lp);
            c.add(Calendar.DATE, 1);
        }
    }


    private int getMonthIndex(CalendarDay selectedDate) {
        if (selectedDate == null) {
            return -1;
        }
        // Keyed by the date's string form, so equal dates share one cached row index.
        String cacheKey = selectedDate.toString();
        Integer index = indexCache.get(cacheKey);
        if (index == null) {
            index = monthFragment.getDayIndex(selectedDate);
            // Past 200 entries the whole cache is dropped, which bounds memory at the cost of
            // recomputing indexes.
            if (indexCache.size() > 200) {
                indexCache.clear();
            }
            indexCache.put(cacheKey, index);
        }
        return index;
    }

    public void onEventMainThread(CalendarFlagHolder event) {
        if (mScrollView != null) {
            mScrollView.handleFlag(event.isFlag());
        }
    }

    @OnClick(R.id.floating_action_button)
    public void onAddCalendarButtonClick() {
        startAddCalendar(false);
    }

    public void startAddCalendar(boolean clearSelectedDate) {
        CalendarDay selectedDay = null;
        // Passing true starts from today's date rather than the date selected in the month view.
        if (clearSelectedDate) {
            selectedDay = CalendarDay.today();
        } else if (monthFragment != null) {
            selectedDay = monthFragment.getSelectedDate();
        }
        new CalendarAddH5Activity.Builder(getActivity()).setGroupId(gid).setSelectedDate(selectedDay).start();
    }

    @Override
    public void refreshTheme() {
        mFloatingActionButton.applyThemeColors();
        buildTopWeekBar(Calendar.SUNDAY);
        if (monthFragment != null) {
            monthFragment.refreshTheme();
        }
        if (weekFragment != null) {
            weekFragment.refreshTheme();
        }
    }

    protected CalendarOneDayCardPagerFragment2 createOneDayFragment() {
        return CalendarOneDayCardPagerFragment2.newInstance(CalendarDay.today(), gid, null, null, eventBusFlag,false);
    }

    protected CalendarWeekPagerFragment createWeekFragment() {
        return CalendarWeekPagerFragment.newInstance(gid, eventBusFlag);
    }

    protected abstract AbsCalendarMonthFragment createMonthFragment();

    @Override
    public int getLayoutId() {
        return R.layout.a8q;
    }

    @Override
    protected boolean usesPresenter() {
        return false;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return null;
    }

    public static class ArgsBuilder {
        private String gid;
        private String userId;
        private String eventBusFlag;
        private String calendarType;

        public ArgsBuilder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public ArgsBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ArgsBuilder setCalendarType(String calendarType) {
            this.calendarType = calendarType;
            return this;
        }

        public ArgsBuilder setEventBusFlag(String eventBusFlag) {
            this.eventBusFlag = eventBusFlag;
            return this;
        }

        public Bundle build() {
            MethodBeat.i(45123);
            Bundle args = new Bundle();
            // Keys must match the ones read in onCreate; key_gid is not read there.
            args.putString("key_gid", gid);
            args.putString("key_user_id", userId);
            args.putString("key_calendar_type", calendarType);
            args.putString("key_event_bus_flag", eventBusFlag);
            MethodBeat.o(45123);
            return args;
        }

        /**
         * Returns null when the class cannot be instantiated, for example without a public
         * no-argument constructor; callers must check.
         */
        public final <T extends AbsCalendarShowFragment> T newFragment(Class<T> clazz) {
            MethodBeat.i(45124);
            T f = null;
            try {
                f = clazz.newInstance();
                f.setArguments(build());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MethodBeat.o(45124);
            return f;
        }
    }

}
