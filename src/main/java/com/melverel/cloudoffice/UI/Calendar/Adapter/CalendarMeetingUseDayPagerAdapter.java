package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.UI.Calendar.Fragment.meeting.CalendarMeetingUseFragment2;
import com.melverel.cloudoffice.UI.Calendar.model.ParticipantModel;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Effectively endless day pager: page centerPosition shows calendarSource, and every other page is
 * that day plus (position - centerPosition) days.
 */
public class CalendarMeetingUseDayPagerAdapter extends FragmentPagerAdapter {

    ParticipantModel meetingInfo;
    // The middle page shows calendarSource; each page step is one day.
    private final int centerPosition = 36500;
    private String groupId;
    private CalendarDay calendarSource;

    /**
     * Live fragments keyed by page; weak references so that dropped fragments can be collected.
     */
    HashMap<Integer, WeakReference<CalendarMeetingUseFragment2>> fragmentRefs;
    private boolean showAll = false;

    public CalendarMeetingUseDayPagerAdapter(String gid, FragmentManager fragmentManager, ParticipantModel meetingInfo) {
        super(fragmentManager);
        MethodBeat.i(43713);
        this.groupId = gid;
        // A null meetingInfo leaves the field null, and newInstance then receives null.
        if (meetingInfo != null) {
            this.meetingInfo = meetingInfo;
        }
        fragmentRefs = new HashMap<>();
        MethodBeat.o(43713);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MethodBeat.i(43714);
        CalendarMeetingUseFragment2 fragment = (CalendarMeetingUseFragment2) super.instantiateItem(container, position);
        // Also runs when the fragment manager hands back an existing fragment, so the map always
        // holds the current one.
        fragmentRefs.put(position, new WeakReference<>(fragment));
        MethodBeat.o(43714);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        MethodBeat.i(43715);
        fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
        MethodBeat.o(43715);
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(43716);
        Fragment fragment = CalendarMeetingUseFragment2.newInstance(groupId, meetingInfo, getDateAt(position), showAll);
        MethodBeat.o(43716);
        return fragment;
    }

    @Override
    public int getCount() {
        return centerPosition * 2;
    }

    public void setCalendarSource(CalendarDay calendarSource) {
        this.calendarSource = calendarSource;
    }

    /**
     * For example, position 36501 gives the day after calendarSource. Without a source every page
     * is today.
     */
    public CalendarDay getDateAt(int position) {
        MethodBeat.i(43717);
        if (calendarSource != null) {
            if (position == centerPosition) {
                MethodBeat.o(43717);
                return calendarSource;
            }
            Calendar c = Calendar.getInstance();
            calendarSource.copyTo(c);
            int offset = position - centerPosition;
            c.add(Calendar.DATE, offset);
            CalendarDay day = CalendarDay.from(c);
            MethodBeat.o(43717);
            return day;
        }
        CalendarDay day = CalendarDay.today();
        MethodBeat.o(43717);
        return day;
    }

    /**
     * Whole days from the date at position to the date passed in; for example, two days ahead
     * gives 2. Truncation toward zero means a DST-short day can come out one less.
     */
    public int getOffsetFromDate(CalendarDay date, int position) {
        MethodBeat.i(43718);
        if (calendarSource == null) {
            MethodBeat.o(43718);
            return 0;
        }
        long offset = date.getDate().getTime() - getDateAt(position).getDate().getTime();
        int days = (int) (offset / 86400000L);
        MethodBeat.o(43718);
        return days;
    }

    /**
     * Reaches only pages that are currently instantiated; null clears the selection.
     */
    public void updateSelectedDate(CalendarDay date) {
        MethodBeat.i(43719);
        for (Map.Entry<Integer, WeakReference<CalendarMeetingUseFragment2>> entry : fragmentRefs.entrySet()) {
            CalendarMeetingUseFragment2 fragment2 = entry.getValue().get();
            if (fragment2 != null) {
                fragment2.setSelectedDate(date);
            }
        }
        MethodBeat.o(43719);
    }

    public void clearSelectedDate() {
        MethodBeat.i(43720);
        updateSelectedDate(null);
        MethodBeat.o(43720);
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public int getCenterPosition() {
        return centerPosition;
    }
}
