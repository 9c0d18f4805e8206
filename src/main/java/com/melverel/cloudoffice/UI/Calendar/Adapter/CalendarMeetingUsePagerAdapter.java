package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.UI.Calendar.Fragment.meeting.CalendarMeetingUseFragment;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList.ScheduleType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Pages schedule types three per page and keeps weak references to live pages so a selected date
 * can be pushed to them.
 */
public class CalendarMeetingUsePagerAdapter extends FragmentPagerAdapter {


    final int pageSize = 3;
    ScheduleTypeList typeList;
    int pageCount = 0;

    ArrayList<WeakReference<CalendarMeetingUseFragment>> fragmentRefs;

    public CalendarMeetingUsePagerAdapter(FragmentManager fragmentManager, ScheduleTypeList typeLists) {
        super(fragmentManager);
        MethodBeat.i(43658);
        if (typeLists != null) {
            this.typeList = typeLists;
            // Ceiling division: for example, 7 types give (7+2)/3 = 3 pages. With a null list
            // there are zero pages.
            pageCount = (typeList.getTypes().size() + 2) / pageSize;
        }
        fragmentRefs = new ArrayList<>();
        MethodBeat.o(43658);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MethodBeat.i(43659);
        CalendarMeetingUseFragment fragment = (CalendarMeetingUseFragment) super.instantiateItem(container, position);
        // A list rather than a map, so destroyItem has to search it by identity.
        fragmentRefs.add(new WeakReference<>(fragment));
        MethodBeat.o(43659);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        MethodBeat.i(43660);
        // Iterates backwards so that removing an entry does not skip the next one.
        for (int index = fragmentRefs.size() - 1; index >= 0; index--) {
            if (fragmentRefs.get(index).get() == object) {
                fragmentRefs.remove(index);
            }
        }
        super.destroyItem(container, position, object);
        MethodBeat.o(43660);
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(43661);
        Fragment fragment = CalendarMeetingUseFragment.newInstance(getPageItems(position));
        MethodBeat.o(43661);
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * Returns up to three items starting at page*3; a page past the end gives an empty list.
     */
    private ArrayList<ScheduleType> getPageItems(int pos) {
        MethodBeat.i(43662);
        ArrayList<ScheduleType> items = new ArrayList<>();
        pos = pageSize * pos;
        if (typeList != null && typeList.getTypes().size() > pos) {
            int size = typeList.getTypes().size();
            for (int i = pos, len = i + 3; i < len && size > i; i++) {
                items.add(typeList.getTypes().get(i));
            }
        }
        MethodBeat.o(43662);
        return items;
    }

    /**
     * An id that is not found, or a null list, gives page 0, the same as an id on the first page.
     */
    public int getPageForId(String typeId) {
        MethodBeat.i(43663);
        int p = 0;
        if (typeList != null) {
            int count = typeList.getTypes().size();
            for (int i = 0; i < count; i++) {
                if (typeList.getTypes().get(i).id.equals(typeId)) {
                    p = i;
                    break;
                }
            }
        }
        int page = p / pageSize;
        MethodBeat.o(43663);
        return page;
    }

    public void updateSelectedDate(CalendarDay date) {
        MethodBeat.i(43664);
        for (int i = 0; i < fragmentRefs.size(); i++) {
            WeakReference<CalendarMeetingUseFragment> ref = fragmentRefs.get(i);
            CalendarMeetingUseFragment fragment = ref.get();
            if (fragment != null) {
                fragment.setCalendarDate(date);
            }
        }
        MethodBeat.o(43664);
    }

    public void clearSelectedDate() {
        MethodBeat.i(43665);
        updateSelectedDate(null);
        MethodBeat.o(43665);
    }

}
