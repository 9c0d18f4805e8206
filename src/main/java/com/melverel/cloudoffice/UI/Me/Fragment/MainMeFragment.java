package com.melverel.cloudoffice.UI.Me.Fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.app.fragment.AppFragment;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.SettingActivity;
import com.melverel.cloudoffice.UI.Me.Adapter.FragmentMeTabPager;
import com.melverel.cloudoffice.Util.ViewPagerUtil;
import com.melverel.cloudoffice.Util.WebUtils;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;

/**
 * Hosts two tab pages in a ViewPager kept in step with a two-button segmented control.
 */
public class MainMeFragment extends BaseBackFragment implements AdapterView.OnItemClickListener
{

    /**
     * The order of ids gives the page index: the first button maps to page 0, the second to page
     * 1.
     */
    @InjectViews({2131624630, 2131624631})
    List check_radiobuttons;

    @InjectView(R.id.me_list_fragment)
    ViewPager me_list_fragment;

    @InjectView(R.id.rl_title_bar)
    View rl_title_bar;

    @InjectView(R.id.sg_me_choose)
    SegmentedGroup sg_me_choose;


    private FragmentMeTabPager tabPager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        tabPager = new FragmentMeTabPager(getActivity(), getChildFragmentManager());

        // On a fresh start the default pages are added; after recreation the child fragments saved
        // under "TabFragmentMe:" plus index are restored instead.
        if (savedInstanceState == null)
            tabPager.addDefaultFragments();
        else
        {
            for (int i = 0; i < check_radiobuttons.size(); i++)
            {
                Fragment fragment = getChildFragmentManager().
                        getFragment(savedInstanceState, "TabFragmentMe:" + i);
                tabPager.addFragment(fragment);

            }
            // Falls back to defaults when nothing was restored, so the pager is never left empty.
            if (tabPager.getCount() == 0)
                tabPager.addDefaultFragments();

        }


        // Page swipes check the matching radio button, and button changes set the page; each
        // direction relies on the id-to-index order above.
        me_list_fragment.setAdapter(tabPager);

        me_list_fragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {

                ((RadioButton) check_radiobuttons.get(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });


        sg_me_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Ids other than the two tab buttons are ignored.
                switch (checkedId)
                {

                    case 2131624630:
                        me_list_fragment.setCurrentItem(0);

                        break;
                    case 2131624631:
                        me_list_fragment.setCurrentItem(1);

                        break;

                }
            }
        });


    }

    @Override
    public int getLayoutId()
    {
        return 2130903277;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {

    }


    @OnClick(R.id.me_setting)
    public void onSettingClick()
    {
        SettingActivity.launch(getActivity());
    }


    @OnClick(R.id.me_help)
    public void onHelpClick()
    {
        WebUtils.openWebPageWithTitle(getActivity(), "http://help.docs.example/officeandroid", getString(2131165551));
    }


    /**
     * Reapplies theme colours to the title bar, segmented control and both pages; page 1 must be a
     * MeChildFragment and page 0 an AppFragment or the casts fail.
     */
    public void updateTheme()
    {
        TypedValue bg = new TypedValue();
        getActivity().getTheme().resolveAttribute(2130771996, bg, true);
        rl_title_bar.setBackgroundColor(getResources().getColor(bg.resourceId));

        //segment_color
        TypedValue bg2 = new TypedValue();
        getActivity().getTheme().resolveAttribute(2130771986, bg2, true);

        TypedValue tv = new TypedValue();
        getActivity().getTheme().resolveAttribute(2130771985, tv, true);
        sg_me_choose.setTintColor(getResources().getColor(bg2.resourceId), getResources().getColor(tv.resourceId));


        //我的里面的控件
        ((MeChildFragment) ViewPagerUtil.getPagerFragment(me_list_fragment, 1)).initData();
        AppFragment tuanFragment = (AppFragment) ViewPagerUtil.getPagerFragment(me_list_fragment, 0);
        tuanFragment.initData();


    }


    /**
     * Checking the button triggers the checked-change listener, which moves the pager to page 1.
     */
    public void selectSecondTab()
    {
        ((RadioButton) check_radiobuttons.get(1)).setChecked(true);
    }

}
