package com.melverel.cloudoffice.UI.Calendar.Fragment.meeting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarMeetingUseDayPagerAdapter;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment;
import com.melverel.cloudoffice.UI.Calendar.listener.CalendarItemListener;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.ParticipantModel;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * Shows days in a ViewPager that starts at the adapter's centre page, taken as today. A page
 * change reaches the parent only after it has settled.
 */
public class CalendarMeetingUsePagerFragment2 extends AbsCalendarFragment {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private CalendarMeetingUseDayPagerAdapter dayPagerAdapter;
    private ParticipantModel calendarType;
    private CalendarItemListener parentCallback;

    /**
     * Set while the pager is moved by code, so that onPageSelected ignores that move.
     */
    private boolean ignorePageChange;
    private DelayedDayScroll pendingDayScroll = null;

    private boolean editMode = false; // 是编辑时间安排

    public static CalendarMeetingUsePagerFragment2 newInstance(String gid, ParticipantModel calendarType, boolean isEditCalendar) {
        MethodBeat.i(44808);
        Bundle bundle = new Bundle();
        bundle.putString("key_gid", gid);
        bundle.putParcelable("key_calendar_type", calendarType);
        bundle.putBoolean("key_edit_calendar", isEditCalendar);
        CalendarMeetingUsePagerFragment2 fragment = new CalendarMeetingUsePagerFragment2();
        fragment.setArguments(bundle);
        MethodBeat.o(44808);
        return fragment;
    }

    @Override
    protected boolean usesPresenter() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(44809);
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            calendarType = bundle.getParcelable("key_calendar_type");
            editMode = bundle.getBoolean("key_edit_calendar");
        }
        MethodBeat.o(44809);
    }


    @Override
    protected BaseView getCalendarCallback() {
        return null;
    }

    public void loadData() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44810);
        super.onActivityCreated(savedInstanceState);

        if (calendarType != null) {
            setupViewPager(calendarType);
        }
        EventBusUtil.register(this);
        MethodBeat.o(44810);
    }

    private void setupViewPager(ParticipantModel calendarType) {
        MethodBeat.i(44811);
        dayPagerAdapter = new CalendarMeetingUseDayPagerAdapter(gid, getChildFragmentManager(),
                calendarType);
        // The centre position stands for today, which is the anchor for the date offsets.
        dayPagerAdapter.setCalendarSource(CalendarDay.today());
        // Edit mode is passed to the adapter as its show-all flag.
        dayPagerAdapter.setShowAll(editMode);
        viewPager.setAdapter(dayPagerAdapter);
        viewPager.setCurrentItem(dayPagerAdapter.getCenterPosition(), false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MethodBeat.i(44861);
                // 防止手指快速滑动从多个页面滑过
                if (ignorePageChange) {
                    MethodBeat.o(44861);
                    return;
                }
                // Each new page cancels the previous pending report, so a quick fling across
                // several pages reports only the last one.
                if (pendingDayScroll != null) {
                    viewPager.removeCallbacks(pendingDayScroll);
                    pendingDayScroll = null;
                }

                pendingDayScroll = new DelayedDayScroll(dayPagerAdapter.getDateAt(position));
                // The 230 ms delay is the settle window. A page that stays selected that long is
                // the one reported.
                viewPager.postDelayed(pendingDayScroll, 230);
                MethodBeat.o(44861);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // If the parent does not implement CalendarItemListener, page changes are never reported.
        if (getParentFragment() instanceof CalendarItemListener) {
            parentCallback = (CalendarItemListener) getParentFragment();
        }
        MethodBeat.o(44811);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(44812);
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(44812);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.j4;
    }

    /**
     * Moves the pager with no animation and no callback to the parent, because the flag stays set
     * only during the synchronous setCurrentItem. It assumes setupViewPager has already created
     * the adapter.
     */
    public void setSelectedDate(CalendarDay date) {
        MethodBeat.i(44813);
        if (viewPager != null) {
            int current = viewPager.getCurrentItem();
            // The offset is counted from the current page. For example, if the current page is 500
            // and the date is 3 days later, the pager moves to page 503.
            int offset = dayPagerAdapter.getOffsetFromDate(date, current);
            int offsetDate = current + offset;
            if (offsetDate != current) {
                ignorePageChange = true;
                viewPager.setCurrentItem(offsetDate, false);
                ignorePageChange = false;
            }
        }
        MethodBeat.o(44813);
    }

    public void onEventMainThread(CalendarChangeEvent event) {
        MethodBeat.i(44814);
        if (viewPager != null && dayPagerAdapter != null) {
            dayPagerAdapter.clearSelectedDate();
        }
        MethodBeat.o(44814);
    }

    class DelayedDayScroll implements Runnable {

        private CalendarDay day;

        public DelayedDayScroll(CalendarDay day) {
            this.day = day;
        }

        @Override
        public void run() {
            MethodBeat.i(44787);
            // The runnable can fire after the view has been destroyed, so it checks first that the
            // pager is still bound.
            if (viewPager == null) {
                MethodBeat.o(44787);
                return;
            }
            if (parentCallback != null) {
                // The value 2 is passed with every page change reported from this pager.
                parentCallback.onCalendarItemChanged(day, 2);
            }
            MethodBeat.o(44787);
        }
    }
}
