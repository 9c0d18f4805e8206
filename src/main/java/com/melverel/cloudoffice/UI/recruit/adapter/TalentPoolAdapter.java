package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.fragment.TalentStartResumeFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.TalentStartYunResumeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two fixed pages share one group id and one search key. Position 0 is the resume list and
 * position 1 is the cloud resume list, with titles in the same order.
 */
public class TalentPoolAdapter extends FragmentStatePagerAdapter {
    private String groupId;
    private String searchKey;
    private Context context;

    ArrayList<BaseFragment> fragments;
    List<String> titles;


    public TalentPoolAdapter(Context context, FragmentManager fm, String groupId,String searchKey) {
        super(fm);
        MethodBeat.i(39621);
        fragments = new ArrayList<>(2);
        titles = new ArrayList<>();
        this.context = context;
        this.groupId = groupId;
        this.searchKey=searchKey;
        // Tabs are built in the constructor, so getCount is always 2 from the start.
        initTabs();
        MethodBeat.o(39621);
    }

    private void initTabs() {
        MethodBeat.i(39622);
        // Clearing first keeps both lists at exactly two entries, so fragment and title indexes
        // stay paired.
        titles.clear();
        fragments.clear();
        titles.add(context.getResources().getString(R.string.cwo));
        titles.add(context.getResources().getString(R.string.cwp));

        fragments.add(TalentStartResumeFragment.newInstance(groupId,searchKey));
        fragments.add(TalentStartYunResumeFragment.newInstance(groupId,searchKey));
        MethodBeat.o(39622);
    }


    /**
     * Passes the keyword to both pages by fixed index. The instanceof checks skip a page whose
     * type differs.
     */
    public void setKeyword(String keyword) {
        MethodBeat.i(39623);
        if (fragments.get(0) instanceof TalentStartResumeFragment){
            ((TalentStartResumeFragment)fragments.get(0)).setKeyword(keyword);
        }

        if (fragments.get(1) instanceof TalentStartYunResumeFragment){
            ((TalentStartYunResumeFragment)fragments.get(1)).setKeyword(keyword);
        }
        MethodBeat.o(39623);
    }

    /**
     * Asks both pages to hide their current results. The lists themselves are not rebuilt.
     */
    public void refreshFragments() {
        MethodBeat.i(39624);
        if (fragments.get(0) instanceof TalentStartResumeFragment){
            ((TalentStartResumeFragment)fragments.get(0)).hideList();
        }

        if (fragments.get(1) instanceof TalentStartYunResumeFragment){
            ((TalentStartYunResumeFragment)fragments.get(1)).hideResults();
        }
        MethodBeat.o(39624);
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(39625);
        Fragment fragment = fragments.get(position);
        MethodBeat.o(39625);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(39626);
        int fragmentsSize = fragments.size();
        MethodBeat.o(39626);
        return fragmentsSize;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(39627);
        CharSequence pageTitle = titles.get(position);
        MethodBeat.o(39627);
        return pageTitle;
    }
}
