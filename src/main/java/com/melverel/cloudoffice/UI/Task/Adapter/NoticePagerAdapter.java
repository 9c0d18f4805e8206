package com.melverel.cloudoffice.UI.Task.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskNoticeFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskNoticeListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * State pager with three fixed pages built up front: a TaskNoticeFragment, then list pages for 1
 * and 0.
 */
public class NoticePagerAdapter extends FragmentStatePagerAdapter {
    List<BaseFragment> fragments;

    public NoticePagerAdapter(FragmentManager fm) {
        super(fm);
        MethodBeat.i(81019);
        // Capacity 3 matches the three fragments added below.
        fragments = new ArrayList<>(3);
        fragments.add(TaskNoticeFragment.newInstance(0, null, 0));
        fragments.add(TaskNoticeListFragment.newInstance(1));
        fragments.add(TaskNoticeListFragment.newInstance(0));
        MethodBeat.o(81019);
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(81022);
        // Returns the prebuilt instance, so the pager gets the same object each time rather than a
        // fresh one.
        BaseFragment fragment = getFragment(position);
        MethodBeat.o(81022);
        return fragment;
    }

    /**
     * Lets callers reach a page directly; position must be 0 to 2.
     */
    public BaseFragment getFragment(int position) {
        MethodBeat.i(81020);
        BaseFragment fragment = fragments.get(position);
        MethodBeat.o(81020);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(81021);
        int size = fragments.size();
        MethodBeat.o(81021);
        return size;
    }
}
