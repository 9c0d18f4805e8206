package com.melverel.cloudoffice.UI.Task.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskListFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskTimeWrapperFragment;
import com.melverel.cloudoffice.Util.Logger;

import java.util.List;

/**
 * 事项Activity ViewPager Adapter
 */
public class TaskListPagerAdapter extends FragmentStatePagerAdapter {

    List<String> titles;
    List<Fragment> fragments;
    String searchKey;

    /**
     * This passes a null FragmentManager and leaves titles and fragments unset. Both must be
     * assigned before getCount or getItem runs.
     */
    protected TaskListPagerAdapter() {
        super(null);
    }

    @Override
    public Fragment getItem(int i) {
        MethodBeat.i(81206);
        // Index 0 and any index above 4 use this default; index 3 uses a wrapper fragment instead.
        BaseBackFragment fragment = TaskListFragment.newInstanceWithGid(0, false, searchKey);
        switch (i) {
            case 1:
                fragment = TaskListFragment.newInstanceWithGid(5, true, searchKey);
                break;
            case 2:
                fragment = TaskListFragment.newInstanceWithFlags(2, true, searchKey, true);
                break;
            case 3:
                fragment = TaskTimeWrapperFragment.newInstance(3, true, searchKey, false);
                break;
            case 4:
                fragment = TaskListFragment.newInstanceWithFlags(4, true, searchKey, true);
                break;
        }
        Logger.error("position:" + i);
        // Appended on every call, including recreation of the same page.
        fragments.add(fragment);
        MethodBeat.o(81206);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(81207);
        int size = titles.size();
        MethodBeat.o(81207);
        return size;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(81208);
        CharSequence charSequence = titles.get(position);
        MethodBeat.o(81208);
        return charSequence;
    }
}
