package com.melverel.cloudoffice.UI.recruit.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.fragment.PositionListFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitFirstPageFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitListFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.TalentPoolFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs are Home and Recruit list, then Position only when mode is above 1, then Talent pool. With
 * mode 1 that makes three tabs, and with mode 2 four.
 */
public class RecruitAdapter extends BaseFragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    private final Context context;

    private int mode;

    public RecruitAdapter(Context context, FragmentManager fm, int mode) {
        super(fm);
        this.context = context;
        this.mode = mode;
        refreshTabs();
    }

    /**
     * Fragment and title order must stay in step, because getPageTitle and getPageCount index
     * titles while the pages come from fragments.
     */
    void populateTabs() {
        fragments.clear();
        titles.clear();
        addFragment(RecruitFirstPageFragment.newInstance());
        addFragment(RecruitListFragment.showItemMenu(mode));
        titles.add(context.getResources().getString(R.string.recruit_tab_home));
        titles.add(context.getResources().getString(R.string.recruit_tab_recruit_list));
        if (mode > 1) {
            addFragment(new PositionListFragment());
            titles.add(context.getResources().getString(R.string.recruit_tab_position));
        }
        addFragment(new TalentPoolFragment());
        titles.add(context.getResources().getString(R.string.recruit_tab_talent_pool));

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Builds new fragment instances every time. Returning POSITION_NONE makes the pager drop the
     * old ones after notifyDataSetChanged.
     */
    public void refreshTabs() {
        populateTabs();
    }


    @Override
    protected int getPageCount() {
        return titles.size();
    }

    @Override
    protected String getTagPrefix() {
        // Fixed prefix that the base class uses to tag this pager's fragments.
        return "RecruitAdapter";
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
