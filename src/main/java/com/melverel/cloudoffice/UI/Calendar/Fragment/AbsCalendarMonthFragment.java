package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarEvents;
import com.melverel.calendar.library.DayEventInfo;
import com.melverel.calendar.library.DayEventMarker;
import com.melverel.calendar.library.MaterialCalendarView;
import com.melverel.calendar.library.OnDateChangedListener;
import com.melverel.calendar.library.OnMonthChangedListener;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarDataHolder;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarDateSelectEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarStateEvent;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarDayModel;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.FilterView;
import com.melverel.cloudoffice.UI.Calendar.util.DebugLog;
import com.melverel.cloudoffice.UI.Message.event.ShareEvent;
import com.melverel.cloudoffice.UI.Task.cache.BitmapLruCache;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.util.Calendar;

/**
 * Month calendar base: loads one month of events at a time, caches them by year and month, and
 * tracks the day change so the selection follows today.
 */
public abstract class AbsCalendarMonthFragment extends AbsCalendarFragment implements OnDateChangedListener, OnMonthChangedListener, FilterView {

    /**
     * 页面标识
     */
    protected String eventBusFlag;
    protected String userId;
    protected String calendarType;
    //日历缓存
    protected BitmapLruCache<String, CalendarDayModel> dataCache;

    private SelectDateTask pendingSelectTask = null;

    @BindView(R.id.calendar_view)
    protected MaterialCalendarView mCalendarView;

    protected TimeTickReceiver timeTickReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            eventBusFlag = arguments.getString("key_event_bus_flag");
            userId = arguments.getString("key_user_id");
            calendarType = arguments.getString("key_calendar_type");
        }
        // Holds at most 12 months; older months are evicted and have to be loaded again.
        dataCache = new BitmapLruCache<>(12);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updatePrimaryColor();

        mCalendarView.setOnMonthChangedListener(this);
        mCalendarView.setOnDateChangedListener(this);
        mCalendarView.setOnpageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        // Waits for the first layout so the widget has a current month; the listener removes
        // itself, so this runs once per registration.
        mCalendarView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        MethodBeat.i(44456);
                        DisplayUtil.removeGlobalLayoutListener(mCalendarView, this);
                        CalendarDay selectedDate = mCalendarView.getSelectedDate();
                        // Without a selection, today is selected before the initial callback so
                        // subclasses always receive a non-null day.
                        if (selectedDate == null) {
                            selectedDate = CalendarDay.today();
                            mCalendarView.setSelectedDate(selectedDate);
                        }
                        onInitialDateSelected(selectedDate);
                        refreshCurrentMonth();
                        MethodBeat.o(44456);
                    }
                });

        // The receiver is created once per view; onDestroyView unregisters it and clears the
        // field, so a recreated view registers a new one.
        if (timeTickReceiver == null) {
            timeTickReceiver = new TimeTickReceiver(getActivity(), CalendarDay.today());
            timeTickReceiver.register();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (timeTickReceiver != null) {
            timeTickReceiver.scheduleDayReset();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timeTickReceiver != null) {
            timeTickReceiver.unregister();
            timeTickReceiver = null;
        }
        // Cached months are dropped with the view; the next view reloads them from the presenter.
        dataCache.trimToSize(0);
        EventBusUtil.unregister(this);
    }

    protected void onInitialDateSelected(CalendarDay calendarDay) {

    }

    @Override
    public void onCalendarDayLoaded(CalendarDayModel eventList) {
        cacheEvents(eventList);
        // beginTime is in seconds, hence the factor of 1000; for example, 1700000000 becomes
        // 1700000000000 ms.
        CalendarDay calendarDay = CalendarDay.fromMillis(eventList.beginTime * 1000L);
        markDayEvents(calendarDay, eventList);
        CalendarDateSelectEvent.post(new CalendarEvents(calendarDay, eventList.getItemMap()), eventBusFlag);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date) {
        DebugLog.log("onDateChanged选中天数：" + date);
        CalendarStateEvent.post(eventBusFlag, date);
    }

    @Override
    public void onDateUnselected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date) {
    }

    @Override
    public void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay date) {
        loadMonth(date);
        // A fast swipe over several months cancels the earlier task, so only the last month shown
        // changes the selection.
        if (pendingSelectTask != null) {
            mCalendarView.removeCallbacks(pendingSelectTask);
            pendingSelectTask = null;
        }
        pendingSelectTask = new SelectDateTask(date);
        // The selection follows 500 ms after the month settles, not at once.
        mCalendarView.postDelayed(pendingSelectTask, 500);
    }

    class SelectDateTask implements Runnable {

        CalendarDay day;

        public SelectDateTask(CalendarDay day) {
            this.day = day;
        }

        @Override
        public void run() {
            MethodBeat.i(45122);
            // The task can run after the view is unbound, when the binding has set mCalendarView
            // to null.
            if (mCalendarView == null) {
                MethodBeat.o(45122);
                return;
            }
            int targetDayOfMonth = mCalendarView.getSelectedDate().getDay();
            Calendar cal = day.getCalendar();
            int max = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Keeps the selected day of the month when the new month has it; otherwise day 1. For
            // example, 31 moved into a 30-day month gives day 1, not day 30.
            if (max < targetDayOfMonth) {
                cal.set(Calendar.DAY_OF_MONTH, 1);
            } else {
                cal.set(Calendar.DAY_OF_MONTH, targetDayOfMonth);
            }
            mCalendarView.setSelectedDate(CalendarDay.from(cal));

            MethodBeat.o(45122);
        }
    }

    @Override
    public void onLoadFailed(String message) {

    }

    public void showMessage(String msg) {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_calendar_month;
    }

    protected void loadMonth(CalendarDay calendarDay) {
        if (calendarDay == null) {
            return;
        }
        DebugLog.log("onMonthChanged->" + calendarDay);
        Calendar calendar = calendarDay.getCalendar();
        // Start is the first day at 00:00:00 and end the last day at 23:59:59, both in seconds;
        // milliseconds are not reset, so they carry into the division.
        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE));
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
        long startTime = calendar.getTimeInMillis() / 1000;
        DebugLog.log("startTime->" + calendar.getTimeInMillis());
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND));
        DebugLog.log("endTime->" + calendar.getTimeInMillis());
        long endTime = calendar.getTimeInMillis() / 1000;
        // presenter is assumed non-null here; this holds because usesPresenter returns true in
        // this class.
        presenter.loadEvents(gid, startTime, endTime, userId, calendarType, false);
    }

    protected void refreshCurrentMonth() {
        loadMonth(mCalendarView.getCurrentDate());
    }

    protected void refreshSelectedDate() {
        CalendarDay selectedDate = mCalendarView.getSelectedDate();
        // Loads the selected date's month only when it differs from the visible month, which
        // refreshCurrentMonth already loads.
        if (selectedDate != null && !selectedDate.isSameMonth(mCalendarView.getCurrentDate())) {
            loadMonth(selectedDate);
        }
    }

    protected void markDayEvents(CalendarDay day, CalendarDayModel events) {
        if (events == null) {
            return;
        }

        // Events for a month that is no longer shown are cached but not drawn, so a late response
        // does not mark the wrong page.
        if (!day.isSameMonth(mCalendarView.getCurrentDate())) {
            return;
        }

        DayEventMarker.mark(mCalendarView, day, events.getItemMap());
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

    protected void cacheEvents(CalendarDayModel events) {
        if (events == null) {
            return;
        }
        putCacheEntry(keyForEvent(events), events);
    }

    protected void putCacheEntry(String monthKey, CalendarDayModel events) {
        dataCache.put(monthKey, events);
    }

    /**
     * 使用  年+月 作为key。
     */
    private String keyForEvent(CalendarDayModel events) {
        if (events == null) {
            return null;
        }
        CalendarDay date = CalendarDay.fromMillis(events.beginTime * 1000L);
        return keyForDate(date);
    }


    private String keyForDate(CalendarDay date) {
        if (date == null) {
            return null;
        }
        // No separator and month not padded, so different dates can share a key; for example, year
        // 2021 month 11 and year 20211 month 1 both give "202111".
        return "" + date.getYear() + date.getMonth();
    }

    private void reloadAll() {
        clearCaches();
        refreshDates();
    }

    private void clearCaches() {
        dataCache.trimToSize(0);
        mCalendarView.clearEvents();
    }

    private void refreshDates() {
        refreshCurrentMonth();
        refreshSelectedDate();
    }

    public void setGid(String gid) {
        if (TextUtils.isEmpty(gid)) {
            return;
        }

        // Reloads only when the id really changes; the new id is written back to the arguments so
        // it survives recreation.
        if (!gid.equals(this.gid)) {
            this.gid = gid;
            getArguments().putString("key_gid", this.gid);
            reloadAll();
        }


    }

    public void updatePrimaryColor() {
        mCalendarView.setPrimaryColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
    }

    @Override
    public void initData() {
        updatePrimaryColor();
    }

    public CalendarDay getSelectedDate() {
        if (mCalendarView != null) {
            return mCalendarView.getSelectedDate();
        }
        return null;
    }

    public void setSelectedDate(CalendarDay day) {
        if (mCalendarView != null) {
            mCalendarView.setSelectedDate(day);
        }
    }

    public void onEventMainThread(CalendarChangeEvent event) {
        if (event == null) {
            return;
        }
        reloadAll();

    }

    public void onEventMainThread(ShareEvent shareEvent) {
        if (shareEvent == null) {
            return;
        }

        // Only this share title triggers a refresh; other share events are ignored.
        if ("N801008".equals(shareEvent.getTitle())) {
            refreshDates();
        }

    }

    public int getDayIndex(CalendarDay calendarDay) {
        if (mCalendarView == null) {
            return -1;
        }
        return mCalendarView.indexOf(calendarDay);
    }

    /**
     * 获取某一天的日历事件详情
     */
    public DayEventInfo getDayInfo(CalendarDay calendarDay) {
        if (calendarDay == null) {
            return null;
        }

        CalendarDayModel t = dataCache.get(keyForDate(calendarDay));
        if (t == null) {
            return null;
        }

        // Returns null when the day's month is not cached, even if the day has events.
        return t.getItemMap().get(calendarDay.getIndex());
    }

    public void onEventMainThread(CalendarDataHolder event) {
        // Ignores holders meant for other pages; eventBusFlag must have been passed in the
        // arguments or this throws.
        if (!eventBusFlag.equals(event.getData())) {
            return;
        }

        if (mCalendarView != null && event.getDay() != null) {
            mCalendarView.setSelectedDate(event.getDay());
        }
    }

    public static class ArgsBuilder {

        private String gid;
        private String userId;
        private String calendarType;

        private String eventBusFlag;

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

        public Bundle buildArguments() {
            MethodBeat.i(44512);
            Bundle arguments = new Bundle();

            arguments.putString("key_gid", this.gid);
            arguments.putString("key_user_id", this.userId);
            arguments.putString("key_calendar_type", this.calendarType);

            arguments.putString("key_event_bus_flag", this.eventBusFlag);
            MethodBeat.o(44512);
            return arguments;
        }

        /**
         * Returns null when the class cannot be instantiated, for example when it has no public
         * no-argument constructor.
         */
        public final <T extends AbsCalendarMonthFragment> T create(Class<T> cls) {
            MethodBeat.i(44513);
            T fragment = null;
            try {
                fragment = cls.newInstance();
                fragment.setArguments(buildArguments());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MethodBeat.o(44513);
            return fragment;
        }
    }

    /**
     * Tracks the day on each minute tick: moves the selection when the date changes and posts a
     * change event when an event on the tracked day has started.
     */
    private class TimeTickReceiver extends BroadcastReceiver {

        private Context context;

        private CalendarDay trackedDay;

        private long lastNotifyTime;

        public TimeTickReceiver(Context context, CalendarDay today) {
            MethodBeat.i(44891);
            this.context = context;
            this.trackedDay = CalendarDay.from(today.getCalendar());
            this.lastNotifyTime = System.currentTimeMillis();
            MethodBeat.o(44891);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            MethodBeat.i(44892);
            scheduleDayReset();
            notifyUpcomingEvents();
            MethodBeat.o(44892);
        }

        public void scheduleDayReset() {
            MethodBeat.i(44893);
            // Acts only while the tracked day's month is shown; resetToToday runs on the view's
            // thread through post.
            if (mCalendarView != null && trackedDay != null && trackedDay.isSameMonth(mCalendarView.getCurrentDate())) {
                if (!CalendarDay.today().equals(trackedDay)) {
                    mCalendarView.post(TimeTickReceiver.this::resetToToday);
                }
            }

            MethodBeat.o(44893);
        }

        private void resetToToday() {
            MethodBeat.i(44897);
            // If the old day was selected, the selection moves to today; otherwise the selection
            // is set again to the same day so the view redraws it.
            if (mCalendarView != null && mCalendarView.getSelectedDate().equals(trackedDay)) {
                this.trackedDay = CalendarDay.today();
                mCalendarView.setSelectedDate(CalendarDay.today());
            } else if (mCalendarView != null) {
                this.trackedDay = CalendarDay.today();
                mCalendarView.setSelectedDate(CalendarDay.from(mCalendarView.getSelectedDate().getCalendar()));
            }
            MethodBeat.o(44897);
        }

        public void notifyUpcomingEvents() {
            MethodBeat.i(44894);
            if (trackedDay != null) {
                DayEventInfo dayEventInfo = getDayInfo(trackedDay);
                if (dayEventInfo != null) {
                    long beginTime = dayEventInfo.getStartTime();
                    long currentTimeMillis = System.currentTimeMillis();
                    // Notifies once per event start: the start must be after the last notice and
                    // no later than now.
                    if ((beginTime > lastNotifyTime) && (currentTimeMillis >= beginTime)) {
                        lastNotifyTime  = currentTimeMillis;
                        CalendarChangeEvent.post();
                    }
                }
            }
            MethodBeat.o(44894);
        }

        public void register() {
            MethodBeat.i(44895);
            if (context != null) {
                IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
                context.registerReceiver(this, intentFilter);
            }
            MethodBeat.o(44895);
        }

        public void unregister() {
            MethodBeat.i(44896);
            if (context != null) {
                // context is cleared after unregistering, so a second call does nothing instead of
                // throwing.
                context.unregisterReceiver(this);
                context = null;
            }
            MethodBeat.o(44896);
        }
    }

}
