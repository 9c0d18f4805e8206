package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.NewTalkChatListFragment;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Same three-page layout as the group-chat pager, built from NewTalkChatListFragment pages and a
 * different first title.
 */
public class NewTalkChatListAdapter extends BaseFragmentPagerAdapter {
    private FragmentManager fragmentManager3;
    private final Context context;
    private List<Tgroup> createGroups, manageGroups, allGroups;
    List<NewTalkChatListFragment> fragments = new ArrayList<>();
    private List<String> pageTitles;

    public NewTalkChatListAdapter(Context context, List<Tgroup> allGroups, List<Tgroup> createGroups, List<Tgroup> manageGroups, FragmentManager fm) {
        super(fm);
        MethodBeat.i(58331);
        pageTitles = new ArrayList<>();
        this.allGroups = allGroups;
        this.manageGroups = manageGroups;
        this.createGroups = createGroups;
        this.context = context;
        this.fragmentManager3 = fm;
        refreshFragments();
        MethodBeat.o(58331);
    }

    /**
     * Clears pages and titles, then rebuilds them in step so a page and its title share an index;
     * repeated calls replace rather than append.
     */
    public void refreshFragments() {
        MethodBeat.i(58332);
        fragments.clear();
        pageTitles.clear();
        // Fragments the manager already holds are reused by position; every one is cast to
        // NewTalkChatListFragment, so a foreign fragment there throws.
        List<Fragment> mfragments = fragmentManager3.getFragments();
        pageTitles.add(context.getResources().getString(R.string.ahy));
        if (mfragments != null && mfragments.size() > 0) {
            fragments.add((NewTalkChatListFragment) mfragments.get(0));
        } else {
            fragments.add(NewTalkChatListFragment.newInstance(allGroups, "allGroup"));
        }
        if (createGroups != null && createGroups.size() > 0) {
            pageTitles.add(context.getResources().getString(R.string.ahz));
            if (mfragments != null && mfragments.size() > 1) {
                fragments.add((NewTalkChatListFragment) mfragments.get(1));
            } else {
                fragments.add(NewTalkChatListFragment.newInstance(createGroups, "createGroup"));
            }
        }
        if (manageGroups != null && manageGroups.size() > 0) {
            pageTitles.add(context.getResources().getString(R.string.ai0));
            // With existing fragments, the managed page comes from index 2 when a created page
            // occupies 1, else from index 1; if that index is absent a new page is created.
            int manageIndex = (createGroups != null && createGroups.size() > 0) ? 2 : 1;
            if (mfragments != null && mfragments.size() > manageIndex) {
                fragments.add((NewTalkChatListFragment) mfragments.get(manageIndex));
            } else {
                fragments.add(NewTalkChatListFragment.newInstance(manageGroups, "manageGroup"));
            }
        }
        MethodBeat.o(58332);
    }


    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(58333);
        Fragment fragment = fragments.get(position);
        MethodBeat.o(58333);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(58334);
        CharSequence charSequence = pageTitles.get(position);
        MethodBeat.o(58334);
        return charSequence;
    }

    @Override
    public int getCount() {
        MethodBeat.i(58335);
        int count = fragments.size();
        MethodBeat.o(58335);
        return count;
    }

    @Override
    protected int getPageCount() {
        MethodBeat.i(58336);
        int pageCount = fragments.size();
        MethodBeat.o(58336);
        return pageCount;
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<NewTalkChatListFragment> getFragments3() {
        return fragments;
    }

    @Override
    protected String getTagPrefix() {
        return "NewTalkChatListAdapter";
    }


}
