package com.melverel.cloudoffice.UI.Me.Fragment.file;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melverel.cloudoffice.Base.BaseRefreshFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.FileListActivity;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.Me.Adapter.FilePageTabs;
import com.melverel.cloudoffice.UI.Me.event.FileFilterEvent;
import com.melverel.cloudoffice.UI.Me.event.FileFinishEvent;
import com.melverel.cloudoffice.UI.Me.helper.FileChoiceHelper;
import com.melverel.cloudoffice.UI.Me.view.ChangeViewPager;
import com.melverel.cloudoffice.Util.ViewPagerUtils;
import com.melverel.cloudoffice.View.PagerSlidingTabStrip;

import de.greenrobot.event.EventBus;

/**
 * Hosts the tabbed file pages and forwards FileFilterEvent to whichever page is showing.
 */
public class FileMainFragment extends BaseRefreshFragment {
    @InjectView(R.id.tab_layout)
    RelativeLayout tabLayout;
    @InjectView(R.id.indicator_tab_strip)
    PagerSlidingTabStrip mIndicator;
    @InjectView(R.id.view_pager)
    ChangeViewPager mViewPager;

    private String eventFlag;
    private FilePageTabs pagerAdapter;
    private String gid;
    private int choiceMode = 0;
    @Override
    public int getLayout() {
        return R.layout.fragment_file_main;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gid = getArguments().getString("key_common_gid");
        choiceMode = getArguments().getInt("choiceMode", 0);
        eventFlag = getArguments().getString("eventBusFlag");
        // The choice mode is set globally before the adapter is built, so the pages see it when
        // they are created.
        FileChoiceHelper.setChoiceMode(choiceMode);
        // Registration is paired with the unregister in onDestroyView. Registering twice without
        // that would throw in EventBus.
        EventBus.getDefault().register(this);
        pagerAdapter = new FilePageTabs(getActivity(),getChildFragmentManager(), gid, choiceMode, eventFlag);
        // Keeping every tab off-screen stays alive, so switching tabs does not rebuild pages.
        mViewPager.setOffscreenPageLimit(FilePageTabs.TABS.length);
        // On a fresh start new pages are made; otherwise the ones saved in onSaveInstanceState are
        // restored, which avoids duplicate child fragments.
        if(savedInstanceState == null) {
            pagerAdapter.initFragments();
        } else {
            pagerAdapter.restoreFragments(savedInstanceState);
        }
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mIndicator.setViewPager(mViewPager);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter may be null if state is saved before onActivityCreated has run.
        if(pagerAdapter != null) {
            pagerAdapter.saveFragments(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void refreshCurrent() {
        BaseRefreshFragment f = getCurrentFragment();
        // The current page is assumed to be a BaseRefreshFragment. If the lookup returns null,
        // this throws.
        f.refreshCurrent();
    }

    @OnClick(R.id.iv_favorite)
    public void onClick(View v) {
        // The starred files of the group, listed by the file list screen.
        FileListParams params = new FileListParams();
        params.setStar(true);
        params.setFolderName(getString(R.string.file_star_title));
        FileListActivity.launch(getActivity(), gid, params);
    }

    /**
     * Turns off swiping and hides the tabs so the user stays on one page, for example during a
     * selection.
     */
    public void lockPaging() {
        if (mViewPager != null) {
            mViewPager.setScanScroll(false);
        }
        if (tabLayout != null) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    public void unlockPaging() {
        if (mViewPager != null) {
            mViewPager.setScanScroll(true);
        }
        if (tabLayout != null) {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    final BaseRefreshFragment getCurrentFragment() {
        return (BaseRefreshFragment) ViewPagerUtils.getFragment(mViewPager, mViewPager.getCurrentItem());
    }

    /**
     * Only the visible page gets the sort change, and only if it is an AbsFileFragment.
     */
    public void onEventMainThread(FileFilterEvent g) {
        if(g != null) {
            BaseRefreshFragment fragment = getCurrentFragment();
            if(fragment instanceof AbsFileFragment) {
                AbsFileFragment fa = (AbsFileFragment)fragment;
                fa.onSortChanged(g);
            }
        }
    }


    /**
     * Any FileFinishEvent closes the host activity.
     */
    public void onEventMainThread(FileFinishEvent filterFileEvent) {
        if (filterFileEvent != null) {
            getActivity().finish();
        }
    }
}
