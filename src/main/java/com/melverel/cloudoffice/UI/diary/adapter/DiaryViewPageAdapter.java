package com.melverel.cloudoffice.UI.diary.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.UI.diary.fragment.DiaryScrollFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Endless-style pager: the count is basePosition * 2 = 6000 pages, so it can start in the middle
 * at 3000 and swipe both ways.
 */
public class DiaryViewPageAdapter extends FragmentPagerAdapter {
    private int basePosition = 3000;
    private CalendarDay calendarDay;
    /**
     * Weak references let fragments the manager drops be collected, and the keys are removed again
     * in destroyItem.
     */
    private HashMap<Integer, WeakReference<DiaryScrollFragment>> fragments = new HashMap<>();

    DiaryScrollFragment currentFragment;

    public DiaryViewPageAdapter(FragmentManager fm) {
        super(fm);
        MethodBeat.i(88403);
        MethodBeat.o(88403);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MethodBeat.i(88404);
        DiaryScrollFragment scrollFragment = (DiaryScrollFragment) super.instantiateItem(container, position);
        // The superclass may return a fragment it already holds instead of calling getItem, so
        // pages are recorded here rather than there.
        this.fragments.put(position, new WeakReference<>(scrollFragment));
        MethodBeat.o(88404);
        return scrollFragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        MethodBeat.i(88405);
        this.fragments.remove(position);
        super.destroyItem(container, position, object);
        MethodBeat.o(88405);
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(88406);
        // While currentFragment is null, each page gets a new fragment for calendarDay; once it is
        // set, that one instance is reloaded and returned for every page.
        if (currentFragment == null) {
            Fragment fragment = DiaryScrollFragment.newInstance(calendarDay);
            MethodBeat.o(88406);
            return fragment;
        }

        currentFragment.loadDate(calendarDay);
        {
            DiaryScrollFragment diaryScrollFragment = currentFragment;
            MethodBeat.o(88406);
            return diaryScrollFragment;
        }
    }

    @Override
    public int getCount() {
        return basePosition * 2;
    }
}
