package com.melverel.cloudoffice.UI.Task.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskNoticeNewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Both fragments are created once in the constructor, and getItem returns those same instances.
 */
public class TaskNoticePagerAdapter extends FragmentStatePagerAdapter {
    List<Fragment> fragments;

    public TaskNoticePagerAdapter(FragmentManager fm, int type, int status) {
        super(fm);
        MethodBeat.i(81247);
        fragments = new ArrayList<>();
        fragments.add(TaskNoticeNewFragment.newInstance(type, status, false));
        fragments.add(TaskNoticeNewFragment.newInstance(type, status, true));
        MethodBeat.o(81247);
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(81248);
        Fragment fragment = fragments.get(position);
        MethodBeat.o(81248);
        return fragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of fragments added in the constructor.
        return 2;
    }
}
