package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskPagerFragment;

/**
 * Two-tab pager for tasks; the tab count comes from titleIds, not from how many fragments were
 * added.
 */
public class FragmentTaskTabPager extends BaseFragmentPagerAdapter {
    Context context;
    /**
     * Order must match addPages: title index 0 labels TaskPagerFragment 0, index 1 labels
     * TaskPagerFragment 1.
     */
    public static final int[] titleIds = new int[]{R.string.c9g, R.string.c9f};

    public FragmentTaskTabPager(Context context, Fragment fragment) {
        // Uses the host fragment's child manager, so the pages live and die with that fragment.
        super(fragment.getChildFragmentManager());
        MethodBeat.i(81016);
        this.context = context;
        MethodBeat.o(81016);
    }

    /**
     * Call once; each call appends two more fragments.
     */
    public void addPages() {
        MethodBeat.i(81017);
        this.addFragment(TaskPagerFragment.newInstance(0));
        this.addFragment(TaskPagerFragment.newInstance(1));
        MethodBeat.o(81017);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(81018);
        String title = getStringRes(titleIds[position]);
        MethodBeat.o(81018);
        return title;
    }

    @Override
    protected int getPageCount() {
        return titleIds.length;
    }

    @Override
    protected String getTagPrefix() {
        return "FragmentTaskTabPager:";
    }

    /**
     * POSITION_NONE makes every page be rebuilt on notifyDataSetChanged instead of reused.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
