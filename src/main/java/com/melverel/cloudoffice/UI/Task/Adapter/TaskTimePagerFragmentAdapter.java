package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two time-sorted task lists, sort modes 0 and 2, labelled by the two titles.
 */
public class TaskTimePagerFragmentAdapter extends BaseFragmentPagerAdapter {

    private List<String> titles;

    String groupId;

    private boolean multiSelect = false;

    public TaskTimePagerFragmentAdapter(FragmentManager fm, Context context, boolean multiSelect) {
        super(fm);
        MethodBeat.i(81066);
        this.titles = new ArrayList<String>();
        this.multiSelect = multiSelect;
        titles.add(context.getResources().getString(R.string.czl));
        titles.add(context.getResources().getString(R.string.czk));
        MethodBeat.o(81066);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(81067);
        CharSequence charSequence = titles.get(position);
        MethodBeat.o(81067);
        return charSequence;
    }

    /**
     * Must be called before initFragments; the fragments take the group id at creation.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void initFragments() {
        MethodBeat.i(81068);
        TaskListFragment fragment = TaskListFragment.newInstanceWithSort(3, false, groupId, 0);
        // Both pages receive the same multi-select flag given to the constructor.
        fragment.setSubTab(multiSelect);
        addFragment(fragment);

        TaskListFragment taskListFragment = TaskListFragment.newInstanceWithSort(3, false, groupId, 2);
        taskListFragment.setSubTab(multiSelect);
        addFragment(taskListFragment);
        MethodBeat.o(81068);
    }

    /**
     * Page count follows the titles list, so it stays at two.
     */
    @Override
    protected int getPageCount() {
        MethodBeat.i(81069);
        int size = titles.size();
        MethodBeat.o(81069);
        return size;
    }

    @Override
    protected String getTagPrefix() {
        return "TaskTimePagerFragmentAdapter:";
    }
}
