package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarEvents;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarWeekPagerAdapter;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarHashHolder;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarRefreshTrigger;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarResultEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.FilterView;
import com.melverel.cloudoffice.UI.Calendar.listener.CalendarItemListener;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarDayModel;
import com.melverel.cloudoffice.UI.Calendar.model.ParticipantModel;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.Calendar;

/**
 * Week pager. Each page is one week. The selected date is kept inside the visible week, and events
 * are loaded for the current page's range, startTime to endTime, in seconds.
 */
public class CalendarWeekPagerFragment extends AbsCalendarFragment implements
        ViewPager.OnPageChangeListener, CalendarWeekPagerAdapter.Callbacks, FilterView {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.top_week)
    LinearLayout mTopWeekLayout;

    private CalendarItemListener parentListener;
    private String eventBusFlag = "";

    CalendarWeekPagerAdapter adapter;
    private Calendar calendar;
    private long startTime;
    private long endTime;

    /**
     * This is a selection queued by onPageSelected. It is held so that a later page change or a
     * tap can cancel it before it runs.
     */
    private SelectDateTask pendingSelect = null;

    private String currentUid;
    private ParticipantModel calendarType = null;
    /**
     * This is true only while selectDateSilently is inside setDate. Any page-selected or
     * date-selected callback that fires in that window skips auto-selection and does not notify
     * the parent.
     */
    private boolean suppressSelect;


    public static CalendarWeekPagerFragment newInstance(String gid, String eventBusFlag) {
        MethodBeat.i(45265);
        CalendarWeekPagerFragment fragment = newInstance(gid, eventBusFlag, null);
        MethodBeat.o(45265);
        return fragment;
    }

    public static CalendarWeekPagerFragment newInstance(String gid, ParticipantModel type) {
        MethodBeat.i(45266);
        CalendarWeekPagerFragment fragment = newInstance(gid, "", type);
        MethodBeat.o(45266);
        return fragment;
    }

    /**
     * The type is stored only when it is non-null. Otherwise onCreate reads null, and
     * hasCalendarType returns false.
     */
    public static CalendarWeekPagerFragment newInstance(String gid, String eventBusFlag, ParticipantModel type) {
        MethodBeat.i(45267);
        CalendarWeekPagerFragment fragment = new CalendarWeekPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_gid", gid);
        bundle.putString("key_event_bus_flag", eventBusFlag);
        if (type != null) {
            bundle.putParcelable("key_calendar_type", type);
        }
        fragment.setArguments(bundle);
        MethodBeat.o(45267);
        return fragment;
    }

    /**
     * Re-reads the view mode, then recomputes the current page's range. Recomputing the range also
     * queues a reload.
     */
    public void onEventMainThread(CalendarRefreshTrigger trigger) {
        MethodBeat.i(45268);
        adapter.setViewMode(SettingManager.getInstance().getCalendarSettings().getWeekFirstDay());
        updateRange(adapter.getDateAt(mViewPager.getCurrentItem()), adapter.getWeekRange(mViewPager.getCurrentItem()));
        MethodBeat.o(45268);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(45269);
        super.onCreate(savedInstanceState);
        eventBusFlag = getArguments().getString("key_event_bus_flag");
        calendarType = getArguments().getParcelable("key_calendar_type");
        // With no current account, currentUid stays null. getCalendarKey then returns null unless
        // the type is a user.
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (account != null) {
            this.currentUid = account.getAccountName();
        }
        calendar = Calendar.getInstance();
        MethodBeat.o(45269);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(45270);
        super.onViewCreated(view, savedInstanceState);
        MethodBeat.o(45270);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(45271);
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        adapter = new CalendarWeekPagerAdapter(getActivity(), SettingManager.getInstance().getCalendarSettings().getWeekFirstDay(), CalendarDay.today());
        adapter.setCallbacks(this);

        final int primaryColor = ThemeDrawableUtils.themePrimaryColor(getActivity());
        adapter.setPrimaryColor(primaryColor);
        mViewPager.setAdapter(adapter);
        // Starting at the adapter's centre position leaves pages on both sides, so the user can
        // swipe backward and forward.
        mViewPager.setCurrentItem(adapter.getCenterPosition(), false);
        mViewPager.addOnPageChangeListener(this);

        // Delayed so the pager has its first page before today is selected. selectToday returns
        // early if the view is gone or the activity is finishing.
        mViewPager.postDelayed(this::selectToday, 100);

        if (getParentFragment() instanceof CalendarItemListener) {
            parentListener = (CalendarItemListener) getParentFragment();
        }
        MethodBeat.o(45271);
    }

    private void selectToday() {
        MethodBeat.i(45291);
        if (mViewPager == null || getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(45291);
            return;
        }
        final CalendarDay today = CalendarDay.today();
        setDate(today, true);
        // If setDate leaves the pager on the page it already shows, ViewPager fires no
        // page-selected callback. Calling it here makes sure the range is set and events load.
        onPageSelected(mViewPager.getCurrentItem());
        MethodBeat.o(45291);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(45272);
        super.onDestroyView();
        EventBusUtil.unregister(this);
        if (parentListener != null) {
            parentListener = null;
        }
        MethodBeat.o(45272);
    }

    /**
     * When showOtherDate is false, an unchanged date returns early. When it is true, the pager is
     * repositioned and the day is re-marked anyway.
     */
    public void setDate(CalendarDay date, boolean showOtherDate) {
        MethodBeat.i(45273);

        if (!showOtherDate && adapter.getSelectedDate().equals(date)) {
            MethodBeat.o(45273);
            return;
        }

        adapter.setSelectedDate(date);

        mViewPager.setCurrentItem(adapter.getPositionFor(date), false);
        final int primaryColor = ThemeDrawableUtils.themePrimaryColor(getActivity());
        adapter.selectDay(date, mViewPager.getCurrentItem(), primaryColor);
        MethodBeat.o(45273);
    }

    //用来判断被选中的日期是否在新的视图之内;
    @Override
    public void onPageSelected(final int position) {
        MethodBeat.i(45274);

        final CalendarDay firstViewDay = adapter.getDateAt(position);
        final CalendarDay lastViewDay = adapter.getWeekRange(position);
        updateRange(firstViewDay, lastViewDay);

        if (suppressSelect) {
            MethodBeat.o(45274);
            return;
        }

        CalendarDay selectedDate = adapter.getSelectedDate();

        // Runs only when the selection falls outside the new week. The selection is first reset to
        // now. If today is in this week, today wins. Otherwise a past week gets its first day and
        // a future week gets its last. For example, if today is the 20th, a week from the 3rd to
        // the 9th selects the 3rd.
        if (!selectedDate.isInRange(firstViewDay, lastViewDay)) {
            selectedDate.setDate(Calendar.getInstance());
            CalendarDay current = CalendarDay.today();
            if (current.isInRange(firstViewDay, lastViewDay)) {
                selectedDate = current;
            } else {
                selectedDate = selectedDate.isAfter(firstViewDay) ? firstViewDay : lastViewDay;
            }

            adapter.setSelectedDate(selectedDate);
            // Only one queued selection may exist. During rapid swipes, only the last page's
            // choice is applied.
            if (pendingSelect != null) {
                mViewPager.removeCallbacks(pendingSelect);
                pendingSelect = null;
            }
            pendingSelect = new SelectDateTask(selectedDate);
            // Posted so that setDate and the parent notification run after this callback returns.
            mViewPager.post(pendingSelect);
        }
        MethodBeat.o(45274);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(final int position, final float offset, final int offsetPixels) {
    }

    @Override
    public void onDateSelected(CalendarDay calendarDay) {
        MethodBeat.i(45275);
        if (suppressSelect) {
            MethodBeat.o(45275);
            return;
        }
        if (mViewPager != null) {
            // Posted so the parent learns of the date after the current callback has finished.
            mViewPager.post(() -> {
                notifyDateChanged(calendarDay);
            });
        }
        MethodBeat.o(45275);
    }

    private void notifyDateChanged(CalendarDay calendarDay) {
        MethodBeat.i(45290);
        if (parentListener != null) {
            parentListener.onCalendarItemChanged(calendarDay, 1);
        }
        MethodBeat.o(45290);
    }

    @Override
    public void onDateReselected(CalendarDay calendarDay) {
        MethodBeat.i(45276);
        System.out.println("date:" + calendarDay);
        // A tap overrides any auto-selection still queued from a page change.
        if (pendingSelect != null) {
            mViewPager.removeCallbacks(pendingSelect);
            pendingSelect = null;
        }
        final int primaryColor = ThemeDrawableUtils.themePrimaryColor(getActivity());
        adapter.selectDay(calendarDay, mViewPager.getCurrentItem(), primaryColor);
        MethodBeat.o(45276);
    }

    public void onEventMainThread(CalendarChangeEvent event) {
        MethodBeat.i(45277);
        if (event == null) {
            MethodBeat.o(45277);
            return;
        }

        if (mViewPager == null) {
            MethodBeat.o(45277);
            return;
        }
        // Events that arrive before a presenter exists are dropped. The next range update loads
        // again.
        if (presenter == null) {
            MethodBeat.o(45277);
            return;
        }

        presenter.loadEvents(gid, startTime, endTime, getCalendarKey(), getCalendarTypeKey(), false, hasCalendarType());
        MethodBeat.o(45277);
    }

    public void onEventMainThread(AccountEvent event) {
        MethodBeat.i(45278);
        if (event == null || event.getAccount() == null) {
            MethodBeat.o(45278);
            return;
        }
        gid = event.getAccount().getGid();
        // The new gid is written back into the arguments, so a recreated fragment starts with it.
        getArguments().putString("key_gid", gid);
        if (mViewPager == null) {
            MethodBeat.o(45278);
            return;
        }
        presenter.loadEvents(gid, startTime, endTime, getCalendarKey(), getCalendarTypeKey(), false, hasCalendarType());
        MethodBeat.o(45278);
    }

    public void onEventMainThread(CalendarResultEvent event) {
        MethodBeat.i(45279);
        if (event == null) {
            MethodBeat.o(45279);
            return;
        }
        if (event.isFinishType()) {
            if (adapter != null) {
                adapter.setDisplayFlags(event.isChanged(), SettingManager.getInstance().getCalendarSettings().isOptionBit4Set());
            }
        }
        MethodBeat.o(45279);
    }

    public void onEventMainThread(CalendarHashHolder calendarHashHolder) {
        MethodBeat.i(45280);
        if (calendarHashHolder == null) {
            MethodBeat.o(45280);
            return;
        }

        if (mViewPager == null) {
            MethodBeat.o(45280);
            return;
        }
        if (presenter == null) {
            MethodBeat.o(45280);
            return;
        }

        presenter.loadEvents(gid, startTime, endTime, getCalendarKey(), getCalendarTypeKey(), false, hasCalendarType());
        MethodBeat.o(45280);
    }


    @Override
    public void updatePrimaryColor() {
        MethodBeat.i(45281);
        if (adapter != null) {
            adapter.setPrimaryColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        }
        MethodBeat.o(45281);
    }

    @Override
    public void onLoadFailed(String message) {

    }

    public void showMessage(String message) {

    }

    public CalendarDay getSelectedDate() {
        MethodBeat.i(45282);
        CalendarDay selectedDate = adapter.getSelectedDate();
        MethodBeat.o(45282);
        return selectedDate;
    }

    public void selectDate(CalendarDay date) {
        MethodBeat.i(45283);
        selectDateSilently(date, false);
        MethodBeat.o(45283);
    }

    /**
     * Sets the date without letting the resulting page change pick a date or notify the parent.
     * The flag covers only callbacks made synchronously inside setDate. Anything posted from there
     * runs after the flag is false again.
     */
    public void selectDateSilently(CalendarDay calendarDay, boolean showOtherDate) {
        MethodBeat.i(45284);
        suppressSelect = true;
        setDate(calendarDay, showOtherDate);
        suppressSelect = false;
        MethodBeat.o(45284);
    }

    /**
     * Applies a date chosen in onPageSelected and then tells the parent. It re-checks mViewPager
     * because the views may be unbound before it runs.
     */
    class SelectDateTask implements Runnable {

        private CalendarDay date;

        public SelectDateTask(CalendarDay date) {
            this.date = date;
        }

        @Override
        public void run() {
            MethodBeat.i(44633);
            if (mViewPager == null) {
                MethodBeat.o(44633);
                return;
            }
            // Passes true so the date is applied even when the adapter already holds it as
            // selected.
            setDate(date, true);
            if (parentListener != null) {
                parentListener.onCalendarItemChanged(date, 1);
            }
            MethodBeat.o(44633);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_calendar_week_pager;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    public void onCalendarDayLoaded(CalendarDayModel model) {
        MethodBeat.i(45285);
        // Drops responses for any range other than the current page's, such as a week already
        // swiped past. Both values are in seconds.
        if (model.beginTime != startTime) {
            MethodBeat.o(45285);
            return;
        }
        if (adapter != null) {
            // beginTime is in seconds. Multiplying by 1000 gives the milliseconds that
            // CalendarDay.from takes.
            adapter.setCalendarEvents(new CalendarEvents(CalendarDay.from(model.beginTime * 1000), model.getItemMap(), model.getTagSet(), model.getLabelSet()));
            adapter.setDisplayFlags(model.isVisible(), SettingManager.getInstance().getCalendarSettings().isOptionBit4Set());
        }
        MethodBeat.o(45285);
    }

    /**
     * Turns the page's first and last day into a range in seconds. For a week from the 3rd to the
     * 9th, startTime is the start of the 3rd and endTime is the end of the 9th, each in
     * milliseconds divided by 1000.
     */
    void updateRange(final CalendarDay firstViewDay, final CalendarDay lastViewDay) {
        MethodBeat.i(45286);
        calendar.set(firstViewDay.getYear(), firstViewDay.getMonth(), firstViewDay.getDay());
        startTime = CalendarUtils.startOfDay(calendar) / 1000;

        // Clears every field before the second date is set, so nothing left from the first
        // computation carries into endTime.
        calendar.clear();
        calendar.set(lastViewDay.getYear(), lastViewDay.getMonth(), lastViewDay.getDay());
        endTime = CalendarUtils.endOfDay(calendar) / 1000;

        // The load is posted. Several range updates in one pass each post a load, and every load
        // reads the latest startTime and endTime.
        mViewPager.post(() -> refreshEvents());
        MethodBeat.o(45286);
    }

    private void refreshEvents() {
        MethodBeat.i(45289);
        if (mViewPager == null) {
            MethodBeat.o(45289);
            return;
        }
        if (presenter == null) {
            MethodBeat.o(45289);
            return;
        }
        presenter.loadEvents(gid, startTime, endTime, getCalendarKey(), getCalendarTypeKey(), false, hasCalendarType());
        MethodBeat.o(45289);
    }

    /**
     * Returns the type's id only when it is a calendar type. Otherwise it returns null.
     */
    protected String getCalendarTypeKey() {
        MethodBeat.i(45287);
        String key = null;
        if (calendarType != null && calendarType.isMeeting()) {
            key = calendarType.getId();
        }
        MethodBeat.o(45287);
        return key;
    }

    /**
     * Defaults to the current account name. A user-type participant replaces it with that
     * participant's id.
     */
    protected String getCalendarKey() {
        MethodBeat.i(45288);
        String calendarKey = currentUid;
        if (calendarType != null && calendarType.isMember()) {
            calendarKey = calendarType.getId();
        }
        MethodBeat.o(45288);
        return calendarKey;
    }

    protected boolean hasCalendarType() {
        return calendarType != null;
    }
}
