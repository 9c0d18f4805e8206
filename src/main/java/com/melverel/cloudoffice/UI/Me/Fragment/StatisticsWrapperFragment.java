package com.melverel.cloudoffice.UI.Me.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.Me.event.OwnerInfo;
import com.melverel.cloudoffice.UI.Me.event.TextEvent2;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.recruit.adapter.StatisticsFragmentPagerAdapter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;

/**
 * 统计封装Fragment,用于处理多个tab页的情况以及选择用户的操作
 */

public class StatisticsWrapperFragment extends BaseBackFragment {


    /**
     * Holds one tab for the viewed user, or two when the account has permission 1024;
     * needsTabRebuild and rebuildTabs rely on the count being exactly 1 or 2.
     */
    com.melverel.cloudoffice.UI.recruit.adapter.StatisticsFragmentPagerAdapter pagerAdapter;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs_view)
    PagerSlidingTabStripWithRedDot mIndicator;
    /**
     * Cached result of the permission 1024 check; written only by refreshIndicator and
     * needsTabRebuild, so it can lag the account until one of them runs.
     */
    private boolean indicatorEnabled;
    /**
     * Sign sent with the contact picker; ContactSelection events whose sign differs are ignored,
     * so a selection made for another screen never changes this one.
     */
    private final String tag = getClass().getSimpleName();

    public static StatisticsWrapperFragment newInstance() {
        MethodBeat.i(77584);
        StatisticsWrapperFragment fragment = new StatisticsWrapperFragment();
        MethodBeat.o(77584);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(77585);
        super.onCreate(savedInstanceState);
        MethodBeat.o(77585);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(77586);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(77586);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(77587);
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered only in onDestroy, so events keep arriving after the
        // view is destroyed; handlers that touch mIndicator or viewPager assume the view still
        // exists.
        EventBusUtil.register(this);
        initTabs(savedInstanceState);
        refreshIndicator();
        MethodBeat.o(77587);
    }

    private void initTabs(Bundle savedInstanceState) {
        MethodBeat.i(77588);
        if (null == pagerAdapter) {
            pagerAdapter = new com.melverel.cloudoffice.UI.recruit.adapter.StatisticsFragmentPagerAdapter(getActivity(), getChildFragmentManager());
        }

        // A fresh start shows only the self tab, titled with the current contact's name, or with
        // an empty suffix when there is no current contact.
        if (null == savedInstanceState) {
            pagerAdapter.addSelfTab();
            pagerAdapter.setTitleSuffix(AccountUtil.getCurrentContact() != null ? AccountUtil.getCurrentContact().getUserName(): "");
        } else {
            // Restores what onSaveInstanceState wrote under "tabs" and "key_select_user_name"; the
            // keys must stay identical in both places.
            ArrayList tabsList = savedInstanceState.getParcelableArrayList("tabs");
            if (null == tabsList) {
                pagerAdapter.addSelfTab();
            } else {
                pagerAdapter.setItems(tabsList);
                pagerAdapter.restoreFragments(savedInstanceState);
            }
            pagerAdapter.setTitleSuffix(savedInstanceState.getString("key_select_user_name"));
        }
        if (viewPager != null && mIndicator != null) {
            viewPager.setAdapter(pagerAdapter);
            // Limit 2 keeps both tabs' fragments alive while paging, so switching tabs does not
            // recreate them.
            viewPager.setOffscreenPageLimit(2);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    MethodBeat.i(77638);
                    refreshVisiblePage();
                    MethodBeat.o(77638);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            mIndicator.setViewPager(viewPager);
        }
        // Called outside the null check above, so a null mIndicator throws here.
        mIndicator.setOnSelectMemberListener(()-> this.selectMember());

        MethodBeat.o(77588);
    }

    private void selectMember() {
        MethodBeat.i(77613);
        // The member picker applies only to the first tab; from any other tab the call just jumps
        // back to tab 0, and a second tap opens the picker.
        if (viewPager.getCurrentItem() != 0){
            viewPager.setCurrentItem(0);
            MethodBeat.o(77613);
            return;
        }
        // 选择统计用户
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        builder.setGid(AccountUtil.getSessionUid());
        builder.setChoiceMode(0).setChoiceConfig(null)
                .setToolBarTitle((String) null).setFilterAccounts((ArrayList) null).setFilterEmptyGroup(false).setShowChatGroup(false).setShowCloudGroup(false)
                .setCanSwitchGroup(false).setEventBusFlag(tag).setShowContactCombine(false).setShowCrossGroup(false)
                .setActivityClass(SingleContactChoiceMainActivity.class);
        builder.start();
        MethodBeat.o(77613);
    }

    private void refreshIndicator() {
        MethodBeat.i(77589);
        indicatorEnabled = ContactAuthorityUtil.hasAccountPermission(1024);
        Optional.ofNullable(mIndicator).ifPresent(indicator->setIndicatorVisible(indicator));
        MethodBeat.o(77589);
    }

    private void setIndicatorVisible(PagerSlidingTabStripWithRedDot indicator) {
        MethodBeat.i(77612);
        indicator.setVisibility(indicatorEnabled ? View.VISIBLE : View.GONE);
        MethodBeat.o(77612);
    }

    /**
     * what 1 resets the red dots and reloads the tab fragments; what 2 rebuilds the tabs to match
     * the current permission. Both run on the thread that created the fragment.
     */
    Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MethodBeat.i(77472);
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Optional.ofNullable(mIndicator)
                            .ifPresent(indicator -> resetIndicator(indicator));
                    refreshTabFragments();
                    break;
                case 2:
                    rebuildTabs();
                    break;
            }
            MethodBeat.o(77472);
        }

        private void resetIndicator(PagerSlidingTabStripWithRedDot indicator) {
            MethodBeat.i(77473);
            indicator.resetRedDots();
            indicator.notifyDataSetChanged();
            MethodBeat.o(77473);
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(77590);
        super.onSaveInstanceState(outState);
        // Saves the child fragments before the tab list so restoreFragments can match them to the
        // items restored in initTabs.
        pagerAdapter.saveFragments(outState);
        outState.putParcelableArrayList("tabs", (ArrayList) pagerAdapter.getItems());
        outState.putString("key_select_user_name", pagerAdapter.getTitleSuffix());
        MethodBeat.o(77590);
    }


    public void onEventMainThread(AccountEvent event) {
        MethodBeat.i(77591);
        handler2.sendEmptyMessage(2);
        MethodBeat.o(77591);
    }

    public void onEventMainThread(OwnerInfo object) {
        MethodBeat.i(77592);
        if (object != null) {
            handler2.sendEmptyMessage(2);
        }
        MethodBeat.o(77592);
    }

    public void onEventMainThread(TextEvent2 textEvent) {
        MethodBeat.i(77593);
        // Acts only when the event text equals the current user code, meaning this user's
        // permissions changed.
        if (null != textEvent && YYWCloudOfficeApplication.getInstance().getCurrentUserCode().equals(textEvent.getText())) {
            // 当前用户权限发生了变化
            mIndicator.postDelayed(()-> refreshTabsIfNeeded(), 500L);
        }
        MethodBeat.o(77593);
    }

    private void refreshTabsIfNeeded() {
        MethodBeat.i(77611);
        if (getActivity()==null||getActivity().isFinishing()){
            MethodBeat.o(77611);
            return;
        }
        if (needsTabRebuild()) {
            handler2.sendEmptyMessage(2);
        }
        MethodBeat.o(77611);
    }

    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(77594);
        if (selection!=null && tag.equalsIgnoreCase(selection.sign)) {
            // Only the first choice is read; the picker is opened with multiChoice(false), and an
            // empty choice list would throw.
            pagerAdapter.setTitleSuffix(selection.getChoices().get(0).getChoiceName());
            ((StatisticsFragment)
                    pagerAdapter.getItem(0)).loadStatisticsUid(selection.getChoices().get(0).getChoiceId());
            mIndicator.notifyDataSetChanged();
        }
        MethodBeat.o(77594);
    }

    public void refreshCurrentUser() {
        MethodBeat.i(77595);
        if (AccountUtil.getCurrentContact() != null) {
            pagerAdapter.setTitleSuffix(AccountUtil.getCurrentContact().getUserName());
        }
        ((StatisticsFragment) pagerAdapter.getItem(0)).loadStatisticsUid(AccountUtil.getCurrentUid());
        // Redraws the tab titles so the new suffix is shown.
        mIndicator.notifyDataSetChanged();
        ((StatisticsFragment)
                pagerAdapter.getItem(0)).getRefreshLayout().setRefreshing(false);
        MethodBeat.o(77595);
    }

    boolean userVisible = false;
    /**
     * Cleared nowhere in this class and set back to true after every visibility change, so only a
     * subclass can skip a single refresh.
     */
    protected boolean refreshOnVisible = true;

    protected boolean needsTabRebuild() {
        MethodBeat.i(77596);
        indicatorEnabled = ContactAuthorityUtil.hasAccountPermission(1024);
        // A rebuild is needed only when the tab count does not match the permission: 2 tabs when
        // permitted, 1 otherwise. For example, permitted with 1 tab returns true.
        if (indicatorEnabled && pagerAdapter.getCount() == 2) {
            MethodBeat.o(77596);
            return false;
        } else if (!indicatorEnabled && pagerAdapter.getCount() == 1) {
            MethodBeat.o(77596);
            return false;
        }
        MethodBeat.o(77596);
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        MethodBeat.i(77597);
        super.setUserVisibleHint(isVisibleToUser);
        // Hints can arrive before the fragment is attached; no state is stored until there is an
        // activity.
        if (getActivity() == null) {
            MethodBeat.o(77597);
            return;
        }
        userVisible = isVisibleToUser;
        if (refreshOnVisible && userVisible && pagerAdapter != null) {
            refreshVisiblePage();
        }
        refreshOnVisible = true;
        MethodBeat.o(77597);
    }

    public void refreshVisiblePage() {
        MethodBeat.i(77598);
        Optional.ofNullable(viewPager)
                .ifPresent(group -> resetWebViewScroll(group));

        Optional.ofNullable(viewPager)
                .ifPresent(pager->showRefreshing(pager));

        MethodBeat.o(77598);
    }

    private void resetWebViewScroll(ViewPager pager) {
        MethodBeat.i(77609);
        // Assumes every page is a StatisticsFragment; any other fragment type throws
        // ClassCastException.
        Optional.ofNullable(pagerAdapter.getItem(pager.getCurrentItem()))
                .map(fragment-> (StatisticsFragment)fragment)
                .map(statisticsFragment-> statisticsFragment.mWebView)
                .ifPresent(webView-> StatisticsWrapperFragment.scrollToTop(webView));
        MethodBeat.o(77609);
    }

    private static void scrollToTop(com.melverel.cloudoffice.UI.Task.View.CustomWebView webView) {
        MethodBeat.i(77610);
        webView.scrollTo(0, 0);
        MethodBeat.o(77610);
    }

    private void showRefreshing(ViewPager pager) {
        MethodBeat.i(77607);
        Optional.ofNullable(pagerAdapter.getItem(pager.getCurrentItem()))
                .map(fragment-> (StatisticsFragment) fragment)
                .map(statisticsFragment-> statisticsFragment.pull_to_refresh_view)
                .ifPresent(refreshLayout-> StatisticsWrapperFragment.startRefreshing(refreshLayout));
        MethodBeat.o(77607);
    }

    private static void startRefreshing(SwipeRefreshLayout refreshLayout) {
        MethodBeat.i(77608);
        refreshLayout.setRefreshing(true);
        MethodBeat.o(77608);
    }

    private void rebuildTabs() {
        MethodBeat.i(77599);
        refreshIndicator();
        if (indicatorEnabled) {
            int count = pagerAdapter.getCount();
            if (count == 2) {
                //已经建好了
                pagerAdapter.reload();
            } else if (count == 1) {
                viewPager.removeAllViewsInLayout();
                pagerAdapter = null;
                initTabs(null);
                refreshIndicator();
            }
        } else {
            int count = pagerAdapter.getCount();
            if (count == 2) {
                //需要remove掉
                pagerAdapter.removeGroupTabs();
                pagerAdapter.reload();
                // After the group tabs are removed only index 0 is left, so the indicator moves
                // there.
                mIndicator.setCurrentItem(0);
            } else if (count == 1) {
                pagerAdapter.reload();
            }
        }
        // Runs after every rebuild, so the rebuilt tabs load their data again.
        refreshTabFragments();
        MethodBeat.o(77599);
    }

    @Override
    public void initData() {
        MethodBeat.i(77600);
        handler2.sendEmptyMessage(1);
        MethodBeat.o(77600);
    }

    private static void reloadFragment(StatisticsFragment fragment) {
        MethodBeat.i(77605);
        fragment.initData();
        MethodBeat.o(77605);
    }

    private static StatisticsFragment getFirstFragment(com.melverel.cloudoffice.UI.recruit.adapter.StatisticsFragmentPagerAdapter adapter) {
        MethodBeat.i(77606);
        StatisticsFragment fragment = (StatisticsFragment) adapter.getItem(0);
        MethodBeat.o(77606);
        return fragment;
    }

    private void refreshTabFragments() {
        MethodBeat.i(77601);
        Optional.ofNullable(pagerAdapter)
                .map(adapter->getFirstFragment(adapter))
                .ifPresent(fragment-> reloadFragment(fragment));
        Optional.ofNullable(pagerAdapter)
                .filter(adapter-> hasTwoTabs(adapter))
                .ifPresent(adapter-> StatisticsWrapperFragment.reloadSecondFragment(adapter));
        MethodBeat.o(77601);
    }


    /**
     * Gates the reload of index 1, which only exists when there are two tabs.
     */
    private static boolean hasTwoTabs(com.melverel.cloudoffice.UI.recruit.adapter.StatisticsFragmentPagerAdapter input) {
        MethodBeat.i(77604);
        boolean hasTwo = input.getCount() == 2;
        MethodBeat.o(77604);
        return hasTwo;
    }

    private static void reloadSecondFragment(com.melverel.cloudoffice.UI.recruit.adapter.StatisticsFragmentPagerAdapter adapter) {
        MethodBeat.i(77602);
        Optional.ofNullable(adapter.getItem(1))
                .map(statisticsFragment-> asStatisticsFragment(statisticsFragment))
                .ifPresent(fragment-> reloadStatistics(fragment));
        MethodBeat.o(77602);
    }

    private static void reloadStatistics(StatisticsFragment fragment) {
        MethodBeat.i(77603);
        fragment.initData();
        MethodBeat.o(77603);
    }

    private static StatisticsFragment asStatisticsFragment(Fragment fragment) {
        return (StatisticsFragment)fragment;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.qx;
    }
}
