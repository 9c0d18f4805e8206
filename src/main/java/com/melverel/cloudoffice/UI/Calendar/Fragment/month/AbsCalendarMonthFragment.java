package com.melverel.cloudoffice.UI.Calendar.Fragment.month;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.month.CalendarEvents;
import com.melverel.calendar.library.month.CalendarEventsFactory;
import com.melverel.calendar.library.month.MaterialCalendarView;
import com.melverel.calendar.library.month.OnDateChangedListener;
import com.melverel.calendar.library.month.OnMonthChangedListener;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarRefreshTrigger;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.FilterView;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.UI.Calendar.util.DebugLog;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarDayModel;
import com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent;
import com.melverel.cloudoffice.UI.Message.event.ShareEvent;
import com.melverel.cloudoffice.UI.Task.cache.BitmapLruCache;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import java.util.Calendar;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows one month of events with an LRU cache of month data keyed by year and month, and reloads
 * when the group, settings or calendar data change.
 */
public abstract class AbsCalendarMonthFragment extends AbsCalendarFragment implements
        OnDateChangedListener,
        OnMonthChangedListener, FilterView {
    protected String eventBusFlag;
    protected String userId;
    protected String calendarType;

    protected BitmapLruCache<String, CalendarDayModel> eventCache;
    @BindView(R.id.calendar_view)
    protected MaterialCalendarView mCalendarView;

    @Override
    public int getLayoutId() {
        return R.layout.a7y;
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            eventBusFlag = args.getString("key_event_bus_flag");
            userId = args.getString("key_user_id");
            calendarType = args.getString("key_calendar_type");
        }
        // Holds up to twelve months of data.
        eventCache = new BitmapLruCache<>(12);
    }

    /**
     * Setting values other than 0 and 1 leave the first day of the week unchanged, but events are
     * still requested again.
     */
    public void onEventMainThread(CalendarRefreshTrigger trigger) {// 更新周起始日。
        switch (SettingManager.getInstance().getCalendarSettings().getWeekFirstDay()) {
            case 0:
                mCalendarView.setFirstDayOfTheWeek(Calendar.SUNDAY);
                break;
            case 1:
                mCalendarView.setFirstDayOfTheWeek(Calendar.MONDAY);
                break;
        }
        refreshEvents();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyPrimaryColor();
        mCalendarView.setOnMonthChangedListener(this);
        mCalendarView.setOnDateChangedListener(this);
        switch (SettingManager.getInstance().getCalendarSettings().getWeekFirstDay()) {
            case 0:
                mCalendarView.setFirstDayOfTheWeek(Calendar.SUNDAY);
                break;
            case 1:
                mCalendarView.setFirstDayOfTheWeek(Calendar.MONDAY);
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so a view that is created again
        // registers again.
        EventBusUtil.register(this);
        mCalendarView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                MethodBeat.i(43933);
                // The listener removes itself so that the initial selection runs once, not after
                // every layout pass.
                DisplayUtil.removeOnGlobalLayoutListener(mCalendarView, this);
                // The delayed call can run after the view has gone, which is why initSelectedDate
                // checks the view and the activity first.
                mCalendarView.postDelayed(() -> initSelectedDate(), 3000);
                MethodBeat.o(43933);
            }

            private void initSelectedDate() {
                MethodBeat.i(43934);
                if (mCalendarView == null || getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(43934);
                    return;
                }
                CalendarDay date = mCalendarView.getSelectedDate();
                // With nothing selected, today becomes the selection before the first request.
                if (date == null) {
                    date = CalendarDay.today();
                    mCalendarView.setSelectedDate(date);
                }

                onSelectedDate(date);
                onDateUpdated(date);
                refreshEvents();
                MethodBeat.o(43934);
            }
        });
    }


    @Override
    public void onDestroyView() {// 释放缓存
        super.onDestroyView();
        eventCache.trimToSize(0);
        EventBusUtil.unregister(this);
    }


    @Override
    public void onLoadFailed(String message) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        } else {
            ToastUtils.showWithType(getActivity(), message, 2);
        }
    }

    @Override
    public void onCalendarDayLoaded(CalendarDayModel item) {// 缓存并展示数据
        loadEventsForItem(item);
        // lastModified is in seconds, so it is scaled to milliseconds to find the month the data
        // belongs to.
        fetchCalendarEvents(CalendarDay.from(item.lastModified * 1000L), item);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date) {
        onDateUpdated(date);
    }

    @Override
    public void onDateUnselected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date) {

    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        loadEventsForDate(date);
        requestMonthEvents(date);
    }

    protected void requestMonthEvents(CalendarDay date) {
        if (date == null) {
            return;
        }
        DebugLog.log("onMonthChanged->" + date);

        Calendar rightNow = date.getCalendar();
        // Moves to the first day of the month at the earliest hour, minute and second; month is
        // that instant in seconds and is passed to the presenter with the range.
        rightNow.set(Calendar.DAY_OF_MONTH, rightNow.getActualMinimum(Calendar.DAY_OF_MONTH));
        rightNow.set(Calendar.HOUR_OF_DAY, rightNow.getActualMinimum(Calendar.HOUR_OF_DAY));
        rightNow.set(Calendar.MINUTE, rightNow.getActualMinimum(Calendar.MINUTE));
        rightNow.set(Calendar.SECOND, rightNow.getActualMinimum(Calendar.SECOND));

        long month = rightNow.getTimeInMillis() / 1000;
        int curDay = rightNow.get(Calendar.DAY_OF_WEEK);
        // Extends the start back to the first cell of the grid's first row. Example: with a Monday
        // start and the 1st on a Wednesday (4), the shift is 2 - (4 + 7) = -9 days; the
        // Sunday-start case shifts by 1 - DAY_OF_WEEK.
        int startOffset = curDay + (mCalendarView.getFirstDayOfTheWeek() == Calendar.SUNDAY ? 0 : 7);
        rightNow.add(Calendar.DAY_OF_MONTH, mCalendarView.getFirstDayOfTheWeek() - startOffset);
        long startTime = rightNow.getTimeInMillis() / 1000;

        DebugLog.log("startTime->" + rightNow.getTimeInMillis());

        Calendar rightNow1 = date.getCalendar();
        rightNow1.set(Calendar.DAY_OF_MONTH, rightNow1.getActualMaximum(Calendar.DAY_OF_MONTH));

        rightNow1.set(Calendar.HOUR_OF_DAY, rightNow1.getActualMaximum(Calendar.HOUR_OF_DAY));
        rightNow1.set(Calendar.MINUTE, rightNow1.getActualMaximum(Calendar.MINUTE));
        rightNow1.set(Calendar.SECOND, rightNow1.getActualMaximum(Calendar.SECOND));
        int endOffset = rightNow1.get(Calendar.DAY_OF_WEEK);
        // Extends the end forward to the last day of the grid's final row; it shifts by 6 + first
        // day - DAY_OF_WEEK of the last day of the month.
        rightNow1.add(Calendar.DAY_OF_MONTH, 6 + mCalendarView.getFirstDayOfTheWeek() - endOffset);
        DebugLog.log("endTime->" + rightNow1.getTimeInMillis());
        long endTime = rightNow1.getTimeInMillis() / 1000;

        // A negative second count means the range starts before the epoch, and no request is sent.
        if (startTime < 0 || endTime < 0) {
            return;
        }
        presenter.loadMonthEvents(gid, startTime, endTime, userId, calendarType, month);
    }

    protected void refreshEvents() {
        requestMonthEvents(mCalendarView.getCurrentDate());
    }

    protected void loadSelectedDate() {
        CalendarDay date = mCalendarView.getSelectedDate();
        // A selection in another month needs its own month loaded, because refreshEvents only
        // covers the month being shown.
        if (date != null && !date.isSameMonth(mCalendarView.getCurrentDate())) {
            requestMonthEvents(date);
        }
    }

    /**
     * Shows the cached events of the month of the given date.
     *
     * @param day 所在月份的日期
     */
    protected void loadEventsForDate(CalendarDay day) {
        fetchCalendarEvents(day, eventCache.get(formatDateKey(day)));
    }

    protected void fetchCalendarEvents(CalendarDay day, final CalendarDayModel item) {
        if (item == null) {
            return;
        }

        if (mCalendarView == null) {
            return;
        }

        // Decorations are built only for the month on screen, so late data for another month does
        // not overwrite it.
        if (day.isSameMonth(mCalendarView.getCurrentDate())) {
            // The events are built on the io scheduler and applied on the main thread, where the
            // view is checked again because it may have been unbound in the meantime.
            Observable.create((Observable.OnSubscribe<CalendarEvents>) subscriber -> emitEvents(item, day, subscriber))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<CalendarEvents>() {
                        @Override
                        public void onNext(CalendarEvents decorators) {
                            MethodBeat.i(43928);
                            if (mCalendarView == null || decorators == null) {
                                MethodBeat.o(43928);
                                return;
                            }

                            decorators.setTagSet(item.getTagSet());
                            decorators.setLabelSet(item.getLabelSet());

                            mCalendarView.setCalendarEvents(decorators);
                            MethodBeat.o(43928);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        CalendarDay selectedDate = mCalendarView.getSelectedDate();
        if (day.isSameMonth(selectedDate)) {
            onDateUpdated(selectedDate);
        }
    }

    /**
     * Emits one value and never calls onCompleted.
     */
    private void emitEvents(CalendarDayModel item, CalendarDay date, Subscriber subscriber) {
        subscriber.onNext(CalendarEventsFactory.build(mCalendarView.getMaxLevel(), item.getEvents(), date));
    }

    /**
     * Caches the given month data.
     */
    protected void loadEventsForItem(CalendarDayModel item) {
        if (item == null) {
            return;
        }
        cacheEvents(buildCacheKey(item), item);
    }

    /**
     * Caches the month data under the given key.
     *
     * @param key  The cache key.
     * @param item The month data to cache.
     */
    protected void cacheEvents(String key, CalendarDayModel item) {
        eventCache.put(key, item);
    }

    /**
     * Constructs the key for the event cache from the year and month of the item.
     *
     * @param item The month data.
     * @return The cache key used for the event cache.
     */
    private String buildCacheKey(CalendarDayModel item) {
        if (item == null) {
            return null;
        }
        // Data is filed under the month of its lastModified time, the same form that formatDateKey
        // gives for a day in that month.
        return formatDateKey(CalendarDay.from(item.lastModified * 1000L));
    }

    private String formatDateKey(CalendarDay day) {
        // The key is the year followed by the month with no separator.
        return day == null ? null : new StringBuilder().append(day.getYear()).append(day.getMonth()).toString();
    }

    private void reloadAll() {
        clearAndReload();
        refreshDates();
    }

    private void clearAndReload() {
        // Empties the cache and the shown events before the new requests, so data from the old
        // group or state is not shown.
        eventCache.trimToSize(0);
        mCalendarView.clearEvents();
        onDateUpdated(getCurrentOrSelectedDate());
    }

    private void refreshDates() {
        refreshEvents();
        loadSelectedDate();
    }

    public void setGid(String gid) {
        if (TextUtils.isEmpty(gid)) {
            return;
        }
        // An empty gid or the same gid is ignored; a new one is also written back into the
        // arguments so it survives recreation.
        if (!gid.equals(this.gid)) {
            this.gid = gid;
            getArguments().putString("key_gid", this.gid);
            reloadAll();
        }
    }

    public void applyPrimaryColor() {
        // With the orange theme a fixed color is used instead of the theme's primary color.
        mCalendarView.setPrimaryColor(ThemeHelper.isThemeSelected(getActivity(),
                ClearEvent.ThemeColor.ORANGE) ? 0xFF5176AD : ThemeDrawableUtils.themePrimaryColor(getActivity()));
    }

    @Override
    public void initData() {
        applyPrimaryColor();
    }

    public void onTypeChanged(String type) {

    }

    public void onGroupChanged(String groupId) {

    }

    protected void onDateUpdated(CalendarDay date) {
    }

    public CalendarDay getCurrentOrSelectedDate() {
        if (mCalendarView != null) {
            // Returns the selected date when it falls in the month shown, otherwise the month
            // being shown.
            return !mCalendarView.getCurrentDate().isSameMonth(mCalendarView.getSelectedDate()) ? mCalendarView.getCurrentDate() : mCalendarView.getSelectedDate();
        }
        return null;
    }

    public void onEventMainThread(CalendarChangeEvent event) {
        if (event == null) {
            return;
        }
        reloadAll();
    }

    public void onEventMainThread(ShareEvent event) {
        // Only a share event with this exact title triggers a refresh.
        if (event != null && "N801008".equals(event.getTitle())) {
            refreshDates();
        }
    }

    public void selectDate(CalendarDay date) {
        if (mCalendarView != null) {
            mCalendarView.setSelectedDate(date);
        }
    }

    protected void onSelectedDate(CalendarDay date) {

    }

    public static class FragmentArgsBuilder {
        private String gid;
        private String userId;
        private String calendarType;
        private String eventBusFlag;

        public FragmentArgsBuilder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public FragmentArgsBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public FragmentArgsBuilder setCalendarType(String calendarType) {
            this.calendarType = calendarType;
            return this;
        }

        public FragmentArgsBuilder setEventBusFlag(String eventBusFlag) {
            this.eventBusFlag = eventBusFlag;
            return this;
        }

        public Bundle build() {
            MethodBeat.i(43930);
            Bundle args = new Bundle();
            args.putString("key_gid", gid);
            args.putString("key_user_id", userId);
            args.putString("key_calendar_type", calendarType);
            args.putString("key_event_bus_flag", eventBusFlag);
            MethodBeat.o(43930);
            return args;
        }

        /**
         * Returns null if the class cannot be instantiated, for example when it has no public
         * no-argument constructor.
         */
        public final <T extends AbsCalendarMonthFragment> T newFragment(Class<T> clazz) {
            MethodBeat.i(43931);
            T fragment = null;
            try {
                fragment = clazz.newInstance();
                fragment.setArguments(build());
            } catch (Exception e) {
                e.printStackTrace();
            }
            MethodBeat.o(43931);
            return fragment;
        }
    }

}
