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

import java.util.ArrayList;

public class CalendarOneDayCardPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Integer> timestamps;
    private String groupId;
    private CloudContact contact;
    private ScheduleTypeList filter;

    public CalendarOneDayCardPagerAdapter(FragmentManager fm, ArrayList<Integer> timestamps) {
        super(fm);

        MethodBeat.i(43723);

        // Keeps its own copy so later changes to the caller's list cannot change getCount behind
        // the pager.
        this.timestamps = new ArrayList<>();
        this.timestamps.addAll(timestamps);

        MethodBeat.o(43723);
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(43724);

        // groupId, contact and filter are read only when a page is created, so setters called
        // afterwards do not reach fragments that already exist.
        CalendarOneDayCardFragment2 fragment = CalendarOneDayCardFragment2.newInstance(getDay(position), groupId, contact, filter, true);

        MethodBeat.o(43724);

        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(43725);

        int size = timestamps.size();

        MethodBeat.o(43725);

        return size;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MethodBeat.i(43726);
        Object obj = super.instantiateItem(container, position);
        MethodBeat.o(43726);
        return obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        MethodBeat.i(43727);
        super.destroyItem(container, position, object);
        MethodBeat.o(43727);
    }

    public CalendarDay getDay(int position) {
        MethodBeat.i(43728);

        // The stored values are seconds; the widening to long before multiplying by 1000 avoids
        // int overflow.
        CalendarDay day = CalendarDay.from(((long) timestamps.get(position)) * 1000);

        MethodBeat.o(43728);

        return day;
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
}
