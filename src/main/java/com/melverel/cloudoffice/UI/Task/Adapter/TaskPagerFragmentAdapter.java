package com.melverel.cloudoffice.UI.Task.Adapter;

import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.SelectAndSearchTaskFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskListFragment;
import com.melverel.cloudoffice.View.MainNavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of two task pages whose titles can carry a live count; navigation-bar tab events are
 * forwarded to the page at the selected index.
 */
public class TaskPagerFragmentAdapter extends BaseFragmentPagerAdapter implements MainNavigationBar.NavigationListener {
    List<String> titles;

    public TaskPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
        MethodBeat.i(81117);
        titles = new ArrayList<>();
        titles.add(YYWCloudOfficeApplication.getInstance().getString(R.string.cya));
        titles.add(YYWCloudOfficeApplication.getInstance().getString(R.string.cr8));
        MethodBeat.o(81117);
    }

    /**
     * Only the first title changes. A count of zero or less shows the bare title, so "(0)" is
     * never displayed; a count of 5 shows the title followed by "(5)".
     */
    public void updateTaskCount(int taskCount) {
        MethodBeat.i(81118);
        if (taskCount > 0) {
            titles.set(0, YYWCloudOfficeApplication.getInstance().getString(R.string.cya) + "(" + taskCount + ")");
        } else {
            titles.set(0, YYWCloudOfficeApplication.getInstance().getString(R.string.cya));
        }
        // Needed so the tab strip re-reads getPageTitle and shows the new count.
        notifyDataSetChanged();
        MethodBeat.o(81118);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(81119);
        CharSequence sequence = titles.get(position);
        MethodBeat.o(81119);
        return sequence;
    }

    /**
     * Order must match the titles list: index 0 is the list fragment, index 1 the
     * select-and-search fragment.
     */
    public void initFragments() {
        MethodBeat.i(81120);
        addFragment(TaskListFragment.newInstance(0));
        addFragment(new SelectAndSearchTaskFragment());
        MethodBeat.o(81120);
    }

    @Override
    public void onTabUnselected(MainNavigationBar.NavigationItem item, int selected) {
        MethodBeat.i(81121);
        // Pages that do not implement NavigationListener silently ignore the event.
        if (getItem(selected) instanceof MainNavigationBar.NavigationListener) {
            ((MainNavigationBar.NavigationListener) getItem(selected)).onTabUnselected(item, selected);
        }
        MethodBeat.o(81121);
    }

    @Override
    public void onTabSelected(MainNavigationBar.NavigationItem old, int selected) {
        MethodBeat.i(81122);
        if (getItem(selected) instanceof MainNavigationBar.NavigationListener) {
            ((MainNavigationBar.NavigationListener) getItem(selected)).onTabSelected(old, selected);
        }
        MethodBeat.o(81122);
    }

    @Override
    public void onTabReselected(MainNavigationBar.NavigationItem item, int selected) {
        MethodBeat.i(81123);
        if (getItem(selected) instanceof MainNavigationBar.NavigationListener) {
            ((MainNavigationBar.NavigationListener) getItem(selected)).onTabReselected(item, selected);
        }
        MethodBeat.o(81123);
    }

    @Override
    protected String getTagPrefix() {
        return "TaskPagerFragmentAdapter:";
    }

    @Override
    protected int getPageCount() {
        // Fixed at two; titles and initFragments must stay at two entries to keep indexes in
        // range.
        return 2;
    }
}
