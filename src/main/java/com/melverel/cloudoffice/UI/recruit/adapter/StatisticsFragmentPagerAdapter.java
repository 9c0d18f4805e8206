package com.melverel.cloudoffice.UI.recruit.adapter;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.StatisticsFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskTab;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：统计使用的ViewPager
 */

public class StatisticsFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<TaskTab> items = new ArrayList<>();

    private Context context;

    private FragmentManager fragmentManager;

    private String titleSuffix;

    private boolean showGroupTab;

    private AccountManager2.AccountGroup account;


    /**
     * The fragment manager is kept so saveFragments and restoreFragments can store and look up tab
     * fragments under the same keys.
     */
    public StatisticsFragmentPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        MethodBeat.i(39349);
        this.context = context;
        this.fragmentManager = fm;
        MethodBeat.o(39349);
    }

    public List<TaskTab> getItems() {
        return items;
    }

    public void setItems(List<TaskTab> items) {
        this.items = items;
    }

    /**
     * Reads the current group and the tab permission afresh. addSelfTab and reload call this
     * first, so URLs and the group tab follow the signed-in state at that moment.
     */
    public void loadSettings() {
        MethodBeat.i(39350);
        account = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup();
        showGroupTab = ContactAuthorityUtil.hasAccountPermission(1024);
        MethodBeat.o(39350);
    }

    @Override
    public int getCount() {
        MethodBeat.i(39351);
        int itemCount = items.size();
        MethodBeat.o(39351);
        return itemCount;
    }

    /**
     * Only tabs whose id is the group statistics id are matched. The pager is notified afterwards
     * so a removed page disappears.
     */
    public void removeGroupTabs() {
        MethodBeat.i(39352);
        Stream.of(items)
                .filter(tab -> tab.getTabId() == R.id.sub_tag_statistic_group)
                .findFirst()
                .ifPresent(tab -> items.remove(tab));

        notifyDataSetChanged();

        MethodBeat.o(39352);
    }


    /**
     * Settings are reloaded before the tabs are rebound, so every URL uses the current group name,
     * or the session uid when there is no group.
     */
    public void reload() {
        MethodBeat.i(39353);
        loadSettings();
        Optional.ofNullable(items)
                .ifPresent(list -> updateTabs(list));
        MethodBeat.o(39353);
    }

    private void updateTabs(List<TaskTab> tabs) {
        MethodBeat.i(39362);
        Stream.of(tabs)
                .forEach(tab -> bindFragmentUrl(tab));
        MethodBeat.o(39362);
    }

    /**
     * Each existing fragment is pointed at a new URL instead of being replaced. Tabs that match
     * neither id are left as they are.
     */
    private void bindFragmentUrl(TaskTab tab) {
        MethodBeat.i(39363);
        StatisticsFragment statisticsFragment = (StatisticsFragment) tab.getFragment();
        // The base address is the fixed host, then a string resource, then a fixed suffix.
        // addSelfTab builds the same value, and both must stay in step.
        final String currentServer = "https://yun.cloudwork.example/" + context.getString(R.string.cr4) + "26.0.0";

        if (tab.getTid() == R.id.sub_tag_statistic_self) {
            statisticsFragment.loadUrl(adjustUrl(
                    currentServer + String.format("/%s/statistics/personal", account == null ? AccountUtil.getSessionUid() : account.getName())));

        } else if (tab.getTid() == R.id.sub_tag_statistic_group) {
            statisticsFragment.loadUrl(adjustUrl(
                    currentServer + String.format("/%s/statistics/organizational", account == null ? AccountUtil.getSessionUid() : account.getName())
            ));
        }
        MethodBeat.o(39363);
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(39354);
        Fragment fragment = items.get(position).getFragment();
        MethodBeat.o(39354);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(39355);
        String title = items.get(position).getTitle();
        MethodBeat.o(39355);
        return title;
    }


    public String getTitleSuffix() {
        return titleSuffix;
    }

    /**
     * Stores the suffix already formatted. Empty or null gives "", "abc" gives "(abc)", and
     * "abcdefgh" gives "(abcde…)": five characters and then an ellipsis.
     */
    public void setTitleSuffix(String titleSuffix) {
        MethodBeat.i(39356);
        StringBuilder titleBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(titleSuffix)) {
            titleBuilder.append("(");
            if (titleSuffix.length() > 5) {
                titleBuilder.append(titleSuffix.substring(0, 5));
                titleBuilder.append("…");
            } else {
                titleBuilder.append(titleSuffix);
            }
            titleBuilder.append(")");
        }
        this.titleSuffix = titleBuilder.toString();
        MethodBeat.o(39356);
    }

    /**
     * The personal tab is always added first. The organizational tab follows only when permission
     * 1024 is held, so the group tab is always at position 1 when it exists.
     */
    public void addSelfTab() {
        MethodBeat.i(39357);
        loadSettings();

        final String currentServer = "https://yun.cloudwork.example/" + context.getString(R.string.cr4) + "26.0.0";
        final StatisticsFragment statisticsSelfFragment = StatisticsFragment.newInstance(
                adjustUrl(currentServer + String.format("/%s/statistics/personal", account == null ? AccountUtil.getSessionUid() : account.getName()))
        );
        // Only the personal page allows pull-to-refresh; addGroupTab turns it off for the
        // organizational page.
        statisticsSelfFragment.setCanPullRefresh(true);
        TaskTab selfTab = new TaskTab(R.id.sub_tag_statistic_self,
                context.getResources().getString(R.string.bnx), 0, false, statisticsSelfFragment);
        items.add(selfTab);

        if (showGroupTab) {
            addGroupTab(currentServer);
        }

        notifyDataSetChanged();
        MethodBeat.o(39357);
    }


    private void addGroupTab(String currentServer) {
        MethodBeat.i(39358);
        StatisticsFragment statisticsOrganizationalFragment = StatisticsFragment.newInstance(adjustUrl(currentServer
                + String.format("/%s/statistics/organizational", account == null ? AccountUtil.getSessionUid() : account.getName())));
        statisticsOrganizationalFragment.setCanPullRefresh(false);
        TaskTab organizationalTab = new TaskTab(R.id.sub_tag_statistic_group,
                context.getResources().getString(R.string.bb6), 0, false, statisticsOrganizationalFragment);
        items.add(organizationalTab);
        MethodBeat.o(39358);
    }

    /**
     * When the configure setting is enabled, the host is swapped and https is downgraded to http.
     * Empty or null URLs are returned unchanged.
     */
    private String adjustUrl(String url) {
        MethodBeat.i(39359);
        if (SettingManager.getInstance().getConfigureSettings().isEnabled() && !TextUtils.isEmpty(url)) {
            url = url.replace("cloudwork.example", "cloudworkrc.example");
            if (url.startsWith("https://")) {
                url = url.replace("https://", "http://");
            }
        }
        MethodBeat.o(39359);
        return url;
    }

    /**
     * Fragments are looked up under the tab id as the key, which matches the key used by
     * saveFragments. Tabs with no saved fragment keep their current one.
     */
    public void restoreFragments(Bundle state) {
        MethodBeat.i(39360);
        int tabLens = items.size();
        for (int i = 0; i < tabLens; i++) {
            int tid = items.get(i).getTabId();
            Fragment f = fragmentManager.getFragment(state, "" + tid);

            if (null != f)
                items.get(i).setFragment(f);
        }

        notifyDataSetChanged();
        MethodBeat.o(39360);
    }

    /**
     * Each page's fragment is stored under its tab id. An IllegalStateException stops the loop,
     * and the rest of the tabs are not stored.
     */
    public void saveFragments(Bundle outState) {
        MethodBeat.i(39361);
        try {
            int count = getCount();
            for (int i = 0; i < count; i++) {
                fragmentManager.putFragment(outState, "" + items.get(i).getTabId(), getItem(i));
            }
        } catch (IllegalStateException e) {
        }
        MethodBeat.o(39361);
    }

}
