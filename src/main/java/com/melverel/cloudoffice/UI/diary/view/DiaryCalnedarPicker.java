package com.melverel.cloudoffice.UI.diary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarHelper;
import com.melverel.cloudoffice.UI.diary.adapter.DiaryMonthAdapter;
import com.melverel.cloudoffice.UI.diary.model.DayModel;
import com.melverel.cloudoffice.UI.diary.util.CalendarMonthLoader;
import com.melverel.cloudoffice.UI.diary.util.DiaryListCache;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 5行或6行、每行7天的日历控件
 */
public class DiaryCalnedarPicker extends FrameLayout implements ViewPager.OnPageChangeListener, DiaryMonthAdapter.OnDayClickListener {


    Context context;


    /**
     * 总共3页
     */
    final int pageCount = 3;

    private final DiaryPagerAdapter pagerAdapter = new DiaryPagerAdapter();

    /**
     * 初始漂移
     */
    private final int initialIndex = 12000;

    /**
     * 每周计算日历
     */
    private final Calendar weekCalendar = CalendarHelper.getInstance();


    /**
     * 今日
     */
    CalendarDay today = CalendarDay.today();

    boolean pageSettled = true;

    List<DayModel> placeholder;

    List<DiaryMonthAdapter> monthAdapters = Collections.synchronizedList(new ArrayList<>());

    /**
     * 月初到所在周第一天的偏移
     */
    int weekOffset = 0;

    boolean dragging = false;

    /**
     * 页面滚动偏移像素
     */
    int scrollOffset = 0;


    int measuredHeight = 0;

    /**
     * 当前显示
     */
    private int currentIndex;

    private int baseIndex;
    /**
     * 默认周日为第一天
     */
    private int firstDayOfWeek = Calendar.SUNDAY;

    private ViewPager viewPager;


    boolean changed;

    CalendarDay pivotDate;
    CalendarDay selectDay;
    PickerListener listener;

    public void setViewCallBack(PickerListener listener) {
        this.listener = listener;
    }

    public DiaryCalnedarPicker(Context context) {
        this(context, null);
    }

    public DiaryCalnedarPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiaryCalnedarPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(88920);
        currentIndex = initialIndex;
        baseIndex = currentIndex;

        setContext(context);
        setupPager(context, attrs);
        MethodBeat.o(88920);
    }


    private DiaryMonthAdapter createMonthAdapter() {
        MethodBeat.i(88921);
        DiaryMonthAdapter adapter = new DiaryMonthAdapter(context, selectDay)
                .setOnDayClickListener(this)
                .setTextStyle(ThemeDrawableUtils.themePrimaryColor(context), 1.3F)
                .setShowEvents(true);
        MethodBeat.o(88921);
        return adapter;
    }


    private void setupPager(Context context, AttributeSet attrs) {
        MethodBeat.i(88922);
        viewPager = new ViewPager(this.context);
        fillMonthAdapters();
        new DurationScroller(context).setDuration(1500);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(pagerAdapter.getStartPosition());
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        viewPager.setLayoutParams(layoutParams);
        addView(this.viewPager, layoutParams);

        MethodBeat.o(88922);

    }

    /**
     * 调用次数不用按照实际显示的次数
     */
    private void fillMonthAdapters() {
        MethodBeat.i(88923);
        for (int i = 0; i < pageCount; i++) {
            monthAdapters.add(createMonthAdapter());
        }
        MethodBeat.o(88923);
    }


    /**
     * 刷新当前月
     *
     * @param calendarDayObservable
     */
    public void refreshSelection(Observable<CalendarDay> calendarDayObservable) {
        MethodBeat.i(88924);
        // Uses the same modulo mapping as createPageView, so this adapter belongs to the current
        // page.
        int current = viewPager.getCurrentItem() % pageCount;
        if (monthAdapters.get(current) != null) {
            List<DayModel> dayModels = monthAdapters.get(current).getItems();
            // Clears every circle first, so only the days emitted below end up marked.
            Observable.from(dayModels).forEach((packet) -> clearSelection(packet));

            calendarDayObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe((packet) -> markDays(dayModels, packet), (throwable) -> logError(throwable), () -> notifyMonthChanged(current));
        }
        MethodBeat.o(88924);
    }

    /**
     * 清楚界面圈圈
     *
     * @param packet
     */
    private static void clearSelection(DayModel packet) {
        MethodBeat.i(88945);
        packet.setHasCircle(false);
        MethodBeat.o(88945);
    }

    private static void markDays(List<DayModel> dayBase, CalendarDay day) {
        MethodBeat.i(88943);
        Observable.from(dayBase).forEach((packet) -> markDay(day, packet));
        MethodBeat.o(88943);
    }

    /**
     * 设置界面圈圈。
     *
     * @param day
     * @param packet
     */
    private static void markDay(CalendarDay day, DayModel packet) {
        MethodBeat.i(88944);
        // Only month and day are compared, not year. Leading and trailing days from other months
        // are also in the list.
        if (packet.getMonth() == day.getMonth() && packet.getDay() == day.getDay()) {
            packet.setHasCircle(true);
        }
        MethodBeat.o(88944);
    }

    private static void logError(Throwable throwable) {
        MethodBeat.i(88942);
        CalendarUtils.reportEvent("1", throwable.getMessage());
        MethodBeat.o(88942);

    }

    /**
     *  刷新当前页面
     * @param current
     */
    private void notifyMonthChanged(int current) {
        MethodBeat.i(88941);
        monthAdapters.get(current).notifyDataSetChanged();
        MethodBeat.o(88941);

    }

    /**
     * 当前月份
     *
     * @return
     */
    private DiaryMonthAdapter currentMonthAdapter() {
        MethodBeat.i(88925);
        // Assumes the current page has been instantiated. If its view has already been collected,
        // null is returned, and refreshCurrentMonth would then throw.
        WeakReference<RecyclerView> viewWeakReference = pagerAdapter.pageViews.get(viewPager.getCurrentItem());
        if (viewWeakReference.get() != null) {
            DiaryMonthAdapter adapter = (DiaryMonthAdapter) viewWeakReference.get().getAdapter();
            MethodBeat.o(88925);
            return adapter;
        }
        MethodBeat.o(88925);
        return null;
    }

    private void setContext(Context context) {
        this.context = context;
        weekOffset = 0;
    }

    /**
     * 回到起始月份
     */
    public void goToBaseMonth() {
        MethodBeat.i(88926);
        viewPager.setCurrentItem(currentIndex);
        MethodBeat.o(88926);
    }

    /**
     * 回到当前月份
     */
    public void goToInitialMonth() {
        MethodBeat.i(88927);
        currentIndex = initialIndex;
        viewPager.setCurrentItem(currentIndex);
        MethodBeat.o(88927);
    }

    /**
     * 标记选中月份已改变
     *
     * @param changed
     */
    public void setChange(boolean changed) {
        this.changed = changed;
        if (changed) {
            // After a day is picked, goToBaseMonth moves back to the page recorded in baseIndex.
            currentIndex = baseIndex;
        }
    }

    /**
     * 刷新当前月
     */
    public void refreshCurrentMonth() {
        MethodBeat.i(88928);
        DiaryMonthAdapter adapter = currentMonthAdapter();
        adapter.notifyDataSetChanged();
        MethodBeat.o(88928);
    }

    /**
     * 选中的月份--->点击过
     *
     * @param selectDay
     */
    public void setSelectDay(CalendarDay selectDay) {
        this.selectDay = selectDay;

    }

    /**
     * 滑动月
     *
     * @param next
     */
    public void scrollByMonth(boolean next) {
        MethodBeat.i(88929);
        int delta = next ? 1 : -1;
        viewPager.setCurrentItem(viewPager.getCurrentItem() + delta);
        MethodBeat.o(88929);
    }


    /**
     * 获取position 相隔的月份的日历
     *
     * @param position
     * @return
     */
    private CalendarDay getDateAt(int position) {
        MethodBeat.i(88930);
        // selectDay must be non-null here. Unlike createDate, getDateAt dereferences it before any
        // default is set.
        CalendarDay day = createDate(position - initialIndex, selectDay.getDay());
        MethodBeat.o(88930);
        return day;
    }

    /**
     * 基于选中的月份 offsetMonthCount 个月份创建一个时间
     *
     * @param offsetMonthCount
     * @param day
     * @return
     */
    private CalendarDay createDate(int offsetMonthCount, int day) {
        MethodBeat.i(88931);
        if (selectDay == null) {
            selectDay = CalendarDay.today();
        }
        int yearOfPreviousMonth = selectDay.getYear();
        int month = selectDay.getMonth() + offsetMonthCount;
        // Normalises the month into 0..11 and carries into the year. Example: month 10 + offset 3
        // = 13 becomes month 1 of the next year.
        while (month > 11) {
            month -= 12;
            yearOfPreviousMonth++;
        }
        while (month < 0) {
            month += 12;
            yearOfPreviousMonth--;
        }
        // Callers pass day 0, so the result depends on how CalendarDay.from treats day 0.
        CalendarDay date = CalendarDay.from(yearOfPreviousMonth, month, day);
        MethodBeat.o(88931);
        return date;
    }


    /**
     * 填充日历
     *
     * @param position
     * @param dayItemAdapter
     */
    private void loadMonthDays(int position, DiaryMonthAdapter dayItemAdapter) {
        MethodBeat.i(88932);
        if (selectDay == null) {
            MethodBeat.o(88932);
            return;
        }
        // Runs on Schedulers.immediate, so computeWeekStart and fitsFiveRows share the fields
        // pivotDate, weekOffset and weekCalendar without concurrent access.
        Observable<List<DayModel>> dayListObservable = Observable.just(position).flatMap(new Func1<Integer, Observable<List<DayModel>>>() {
            @Override
            public Observable<List<DayModel>> call(Integer position) {
                MethodBeat.i(88865);
                MethodBeat.i(88864);
                Calendar weekCalendar = computeWeekStart(position);
                // Has to run after computeWeekStart, because it reads the pivotDate and weekOffset
                // set there.
                boolean five = fitsFiveRows();
                ArrayList<DayModel> days = new ArrayList<>();
                int week = 7;
                // Seven header cells of type 1 come before the grid, so the adapter holds 42 or 49
                // items.
                for (int i = 0; i < week; i++) {
                    days.add(new DayModel(1));
                }

                int endIndex = five ? 5 * week : 6 * week;
                for (int i = 0; i < endIndex; i++) {
                    DayModel dayModel = new DayModel();
                    CalendarDay day = CalendarDay.from(weekCalendar);
                    //是否是当前月份
                    if (day.getMonth() != pivotDate.getMonth()) {
                        dayModel.setOther(true);
                        //判断是否是之前月
                        boolean before = day.getYear() < pivotDate.getYear()
                                || (day.getYear() == pivotDate.getYear() && day.getMonth() < pivotDate.getMonth());
                        if (before) {
                            dayModel.setMarker(-1);
                        } else {
                            dayModel.setMarker(1);
                        }
                    } else if (day.getYear() == today.getYear() && day.getMonth() == today.getMonth() && day.getDay() == today.getDay()) {
                        //当前月今天
                        dayModel.setToday(true);
                    }
                    dayModel.setType(2);
                    dayModel.setCalendarDay(day);
                    dayModel.setCurrentMonth(selectDay.getMonth());
                    days.add(dayModel);
                    //下一天
                    weekCalendar.add(Calendar.DATE, 1);
                }
                Observable<List<DayModel>> observable = Observable.just(days);
                MethodBeat.o(88864);
                MethodBeat.o(88865);
                return observable;
            }
        });

        dayListObservable.subscribeOn(Schedulers.immediate())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((dayModels) -> applyDays(dayItemAdapter, dayModels),
                (Throwable throwable) -> throwable.printStackTrace());
        MethodBeat.o(88932);
    }


    /**
     * 展示
     *
     * @param dayItemAdapter
     * @param dayModels
     */
    private void applyDays(DiaryMonthAdapter dayItemAdapter, List<DayModel> dayModels) {
        MethodBeat.i(88940);
        if (listener != null) {
            listener.onDataRefreshed();
        }
        dayItemAdapter.setItems(dayModels);
        MethodBeat.o(88940);

    }

    /**
     * 每行7天固定，判断日历需要5行还是6行
     *
     * @return
     */
    private boolean fitsFiveRows() {
        MethodBeat.i(88933);
        Calendar weekCalendar = Calendar.getInstance();
        // Day 0 of the following month rolls back to the last day of the pivot month, giving that
        // month's length.
        weekCalendar.set(selectDay.getYear(), pivotDate.getMonth() + 1, 0);
        int maxDay = weekCalendar.get(Calendar.DATE);
        if (Math.abs(weekOffset) == 6) {
            MethodBeat.o(88933);
            return true;
        }

        // Example: an offset of 5 plus 31 days plus 1 is 37, more than 35, so six rows are needed.
        if (Math.abs(weekOffset) + maxDay + 1 > 35) {
            MethodBeat.o(88933);
            return false;
        } else {
            MethodBeat.o(88933);
            return true;
        }


    }

    /**
     * 获取某一月的日历
     *
     * @param position
     * @return
     */
    private Calendar computeWeekStart(int position) {
        MethodBeat.i(88934);
        pivotDate = createDate(position, 0);
        pivotDate.copyTo(weekCalendar);
        weekCalendar.setFirstDayOfWeek(firstDayOfWeek);
        int weekDay = CalendarHelper.getDayOfWeek(weekCalendar);
        // weekOffset is zero or negative and moves back to the start of the week. When the month
        // begins on the last weekday, 7 is added, which makes the offset 0 or positive.
        weekOffset = firstDayOfWeek - weekDay;
        if (weekDay >= 7) {
            weekOffset += 7;
        }
        weekCalendar.add(Calendar.DATE, weekOffset);
        Calendar calendar = weekCalendar;
        MethodBeat.o(88934);
        return calendar;
    }

    private RecyclerView createPageView(int position) {
        MethodBeat.i(88935);
        int monthPosition = position - initialIndex;
        int currentAdapterPosition = position % pageCount;
        RecyclerView recyclerView = new RecyclerView(context);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        recyclerView.setLayoutManager(layoutManager);

        CalendarDay day = createDate(monthPosition, 0);
        // A cached month list is used if one exists; otherwise the days are built for that offset.
        ArrayList<DayModel> cacheDays = DiaryListCache.getInstance().getList(day.getCacheKey());
        if (cacheDays != null) {
            monthAdapters.get(currentAdapterPosition).setItems(cacheDays);
        } else loadMonthDays(monthPosition, monthAdapters.get(currentAdapterPosition));
        recyclerView.setAdapter(monthAdapters.get(currentAdapterPosition));
        MethodBeat.o(88935);
        return recyclerView;
    }


    @Override
    public void onDayClick(DayModel model) {
        MethodBeat.i(88936);
        // Shifts the base page by -1, 0 or +1, depending on whether the clicked day is in the
        // previous, current or next month.
        baseIndex += model.getMarker();
        setChange(true);
        if (listener != null) {
            listener.onDaySelected(model);
        }
        MethodBeat.o(88936);
    }

    /**
     * 传入的是第一个显示position
     *
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        MethodBeat.i(88937);
        pageSettled = false;
        // Once a drag passes the halfway point, it reports the page it is moving towards.
        if (positionOffset > 0.5) {
            position += 1;
        }

        scrollOffset = positionOffsetPixels;
        if (listener != null) {
            // position 代表第一个页面的position
            listener.onMonthScrolled(getDateAt(position));
        }
        MethodBeat.o(88937);
    }

    @Override
    public void onPageSelected(int position) {
        MethodBeat.i(88938);
        this.baseIndex = position;
        //做了一个预加载
        CalendarMonthLoader.getInstance().prefetchMonths(createDate(position - initialIndex, 0));
        // pageSettled is never set back to true, so after the first scroll every page selection is
        // reported.
        if (!pageSettled && listener != null) {
            listener.onMonthSelected(getDateAt(position));
        }
        MethodBeat.o(88938);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        dragging = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(88939);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int sizeDemand = MeasureSpec.makeMeasureSpec(measuredHeight, mode);
        // Records the incoming height for the next pass. sizeDemand is not passed on.
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MethodBeat.o(88939);

    }


    class DiaryPagerAdapter extends PagerAdapter {

        HashMap<Integer, WeakReference<RecyclerView>> pageViews;

        DiaryPagerAdapter() {
            MethodBeat.i(88878);
            pageViews = new HashMap<>();
            MethodBeat.o(88878);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            MethodBeat.i(88879);
            // Assumes the page was created by instantiateItem and that its view has not yet been
            // collected.
            container.removeView(pageViews.get(position).get());
            pageViews.remove(position);
            MethodBeat.o(88879);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MethodBeat.i(88880);
            RecyclerView calendarView = createPageView(position);
            pageViews.put(position, new WeakReference<>(calendarView));
            container.addView(calendarView);
            MethodBeat.o(88880);
            return calendarView;
        }

        // 起始页面
        public int getStartPosition() {
            return initialIndex;
        }

        @Override
        public int getCount() {
            // Twice initialIndex, so the start position is in the middle.
            return 2 * initialIndex;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    public interface PickerListener {
        void onDaySelected(DayModel dayModel);

        /**
         * 页面滚动
         *
         * @param firstDay
         */
        void onMonthScrolled(CalendarDay firstDay);

        /**
         * 当前月份
         *
         * @param firstDay
         */
        void onMonthSelected(CalendarDay firstDay);

        /**
         * 刷新数据结束
         */
        void onDataRefreshed();
    }
}
