package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.NewGroupChatListFragment;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over up to three group lists: all groups always, then created and managed groups only when
 * those lists are non-empty.
 */
public class NewGroupChatListAdapter extends BaseFragmentPagerAdapter {
    private FragmentManager fragmentManager2;
    private final Context context;
    private List<Tgroup> createGroups, manageGroups, allGroups;
    List<NewGroupChatListFragment> fragments = new ArrayList<>();
    private List<String> pageTitles;

    public NewGroupChatListAdapter(Context context, List<Tgroup> allGroups, List<Tgroup> createGroups, List<Tgroup> manageGroups, FragmentManager fm) {
        super(fm);
        MethodBeat.i(57642);
        pageTitles = new ArrayList<>();
        this.allGroups = allGroups;
        this.manageGroups = manageGroups;
        this.createGroups = createGroups;
        this.context = context;
        this.fragmentManager2 = fm;
        refreshFragments();
        MethodBeat.o(57642);
    }

    /**
     * Rebuilds pages and titles together so index i of fragments matches index i of pageTitles;
     * both are cleared first so repeated calls do not append duplicates.
     */
    public void refreshFragments() {
        MethodBeat.i(57643);
        fragments.clear();
        pageTitles.clear();
        // Fragments already held by the manager are reused by position instead of creating new
        // ones, which keeps the first page tied to index 0.
        List<Fragment> mfragments = fragmentManager2.getFragments();
        pageTitles.add(context.getResources().getString(R.string.ahx));
        if (mfragments != null && mfragments.size() > 0) {
            // The cast assumes every fragment in the manager is a NewGroupChatListFragment; any
            // other fragment there throws ClassCastException.
            fragments.add((NewGroupChatListFragment) mfragments.get(0));
        } else {
            fragments.add(NewGroupChatListFragment.newInstance(allGroups, "allGroup"));
        }
        if (createGroups != null && createGroups.size() > 0) {
            pageTitles.add(context.getResources().getString(R.string.ahz));
            if (mfragments != null && mfragments.size() > 1) {
                fragments.add((NewGroupChatListFragment) mfragments.get(1));
            } else {
                fragments.add(NewGroupChatListFragment.newInstance(createGroups, "createGroup"));
            }
        }
        if (manageGroups != null && manageGroups.size() > 0) {
            pageTitles.add(context.getResources().getString(R.string.ai0));
            // When the manager already holds fragments, the managed page is taken from index 2 if
            // a created page sits at 1, otherwise from index 1. If that index does not exist, a new
            // managed page is created so titles and pages stay in step.
            int manageIndex = (createGroups != null && createGroups.size() > 0) ? 2 : 1;
            if (mfragments != null && mfragments.size() > manageIndex) {
                fragments.add((NewGroupChatListFragment) mfragments.get(manageIndex));
            } else {
                fragments.add(NewGroupChatListFragment.newInstance(manageGroups, "manageGroup"));
            }
        }
        MethodBeat.o(57643);
    }


    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(57644);
        Fragment fragment = fragments.get(position);
        MethodBeat.o(57644);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(57645);
        CharSequence charSequence = pageTitles.get(position);
        MethodBeat.o(57645);
        return charSequence;
    }

    @Override
    public int getCount() {
        MethodBeat.i(57646);
        int count = fragments.size();
        MethodBeat.o(57646);
        return count;
    }

    @Override
    protected int getPageCount() {
        MethodBeat.i(57647);
        int pageCount = fragments.size();
        MethodBeat.o(57647);
        return pageCount;
    }

    /**
     * Returns the live list, so callers' changes alter what the pager shows.
     */
    public List<NewGroupChatListFragment> getFragments2() {
        return fragments;
    }

    @Override
    protected String getTagPrefix() {
        return "NewGroupChatListAdapter";
    }

}
