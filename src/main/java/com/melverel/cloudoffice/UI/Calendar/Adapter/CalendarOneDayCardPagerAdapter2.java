package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.UI.Calendar.Fragment.CalendarOneDayCardFragment2;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CalendarOneDayCardPagerAdapter2 extends FragmentPagerAdapter {

    private CalendarDay startDay;
    private String groupId;
    private CloudContact contact;
    private ScheduleTypeList filter;
    /**
     * This position stands for startDay, the middle of about 200 years of pages, so the pager can
     * scroll roughly 100 years each way.
     */
    private int todayPosition = 100 * 365;
    private boolean showDetail = false;

    /**
     * Weak references let destroyed fragments be collected; the map is used only to push
     * updateGroupId to live pages.
     */
    HashMap<Integer, WeakReference<CalendarOneDayCardFragment2>> fragments = new HashMap<>();

    public CalendarOneDayCardPagerAdapter2(FragmentManager fm) {
        super(fm);
        MethodBeat.i(43685);
        MethodBeat.o(43685);
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(43686);
        CalendarOneDayCardFragment2 fragment = CalendarOneDayCardFragment2.newInstance(getDayAt(position), groupId, contact, filter, showDetail);
        MethodBeat.o(43686);
        return fragment;
    }

    @Override
    public int getCount() {
        return 100 * 365 * 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MethodBeat.i(43687);
        // Fragments restored by the FragmentManager skip getItem, so the group id is set again
        // here.
        CalendarOneDayCardFragment2 obj = (CalendarOneDayCardFragment2) super.instantiateItem(container, position);
        obj.setGid(this.groupId);
        fragments.put(position, new WeakReference<>(obj));
        MethodBeat.o(43687);
        return obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        MethodBeat.i(43688);
        fragments.remove(position);
        super.destroyItem(container, position, object);
        MethodBeat.o(43688);
    }

    public void setStartDay(CalendarDay startDay) {
        this.startDay = startDay;
    }

    /**
     * Each page's day is startDay shifted by position minus todayPosition; for example, position
     * 36501 is the day after startDay. Without startDay, every page shows today.
     */
    public CalendarDay getDayAt(int position) {
        MethodBeat.i(43689);
        if (this.startDay != null) {
            if (position == todayPosition) {
                MethodBeat.o(43689);
                return startDay;
            }
            Calendar cal = Calendar.getInstance();
            this.startDay.copyTo(cal);
            cal.add(Calendar.DATE, position - todayPosition);
            CalendarDay day = CalendarDay.from(cal);
            MethodBeat.o(43689);
            return day;
        } else {
            CalendarDay day = CalendarDay.today();
            MethodBeat.o(43689);
            return day;
        }

    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setContact(CloudContact contact) {
        this.contact = contact;
    }

    public void setFilter(ScheduleTypeList filter) {
        this.filter = filter;
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    public int getOffsetDays(CalendarDay day, int currentItem) {
        MethodBeat.i(43690);
        if (this.startDay == null) {
            MethodBeat.o(43690);
            return 0;
        }
        long delta = day.getDate().getTime() - getDayAt(currentItem).getDate().getTime();
        // Rounding to the nearest day absorbs the hour a DST change adds or removes (for example
        // 23 hours counts as one day).
        int deltaDays = (int) Math.round(delta / (24 * 60 * 60 * 1000.0));
        MethodBeat.o(43690);
        return deltaDays;
    }

    /**
     * Pushes the new group id to every fragment still alive; entries whose referent was collected
     * are skipped.
     */
    public void updateGroupId(String groupId) {
        MethodBeat.i(43691);
        this.groupId = groupId;
        for (Map.Entry<Integer, WeakReference<CalendarOneDayCardFragment2>> entry : this.fragments.entrySet()) {
            CalendarOneDayCardFragment2 ref = entry.getValue().get();
            if (ref != null) {
                ref.setGid(groupId);
            }
        }
        MethodBeat.o(43691);
    }
}
