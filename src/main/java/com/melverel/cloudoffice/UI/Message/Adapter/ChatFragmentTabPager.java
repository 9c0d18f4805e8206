package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Fragment.CRMDynamicListFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.CalendarMainFragmentV2;
import com.melverel.cloudoffice.UI.Message.Fragment.DynamicMainFragmentV2;
import com.melverel.cloudoffice.UI.Message.Fragment.MemberMainFragmentV2;
import com.melverel.cloudoffice.UI.Message.Fragment.NewsMainFragmentV2;
import com.melverel.cloudoffice.UI.Message.Fragment.RecentContactsFragment;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.FloatingActionCardView;
import com.melverel.cloudoffice.View.MainNavigationBar;

public class ChatFragmentTabPager extends BaseFragmentPagerAdapter implements OnModeChangeListener, MainNavigationBar.NavigationListener {

    /**
     * Positions index both TAB_TITLE_RES_IDS and the fragment order in populateFragments, so all
     * three must change together.
     */
    public static final int TAB_RECENT_POSITION = 0;
    public static final int TAB_MEMBER_POSITION = 1;
    public static final int TAB_DYNAMIC_POSITION = 2;
    /**
     * Position 3 has no constant; it holds the NewsMainFragmentV2 page added fourth in
     * populateFragments.
     */
    public static final int TAB_CALENDAR_POSITION = 4;

    public static final int[] TAB_TITLE_RES_IDS = {
            R.string.cxt,
            R.string.cxs,
            R.string.cxr,
            R.string.cxu,
            R.string.cxq};

    private Context context;

    private CRMDynamicListFragment.ListUpdateCallback listener;

    public ChatFragmentTabPager(FragmentManager fm, Context context, CRMDynamicListFragment.ListUpdateCallback listener) {
        super(fm);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected String getTagPrefix() {
        return "ChatFragmentTabPager:";
    }

    /**
     * Badge counts shown in the tab titles; zero or negative hides the badge.
     */
    private int calendarCount = 0;
    private int dynamicCount = 0;

    /**
     * Caps the badge at 99, so 150 shows as "(99)". Values below 100, negatives included, are
     * stored unchanged.
     */
    public void setCalendarCount(int calendarCount) {
        if (calendarCount > 99) {
            this.calendarCount = 99;
        } else {
            this.calendarCount = calendarCount;
        }
    }

    public void setDynamicCount(int dynamicCount) {
        if (dynamicCount > 99) {
            this.dynamicCount = 99;
        } else {
            this.dynamicCount = dynamicCount;
        }
    }

    /**
     * Add order must match the TAB_*_POSITION constants, because getters cast getItem(position) to
     * a fixed fragment type.
     */
    public void populateFragments() {
        MethodBeat.i(58055);
        addFragment(new RecentContactsFragment());
        addFragment(new MemberMainFragmentV2());
        addFragment(DynamicMainFragmentV2.newInstance(AccountUtil.getSessionUid(), listener));
        addFragment(NewsMainFragmentV2.newInstance(context, AccountUtil.getSessionUid(), null));
        addFragment(new CalendarMainFragmentV2());
        MethodBeat.o(58055);
    }

    @Override
    protected int getPageCount() {
        // Page count comes from the title table, so adding a fragment without a title leaves it
        // unreachable.
        return TAB_TITLE_RES_IDS.length;
    }

    @Override
    public int getCount() {
        return TAB_TITLE_RES_IDS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(58056);
        // Only the dynamic and calendar tabs carry a count, for example "title(12)".
        if (position == TAB_CALENDAR_POSITION && calendarCount > 0) {
            String sb = context.getString(TAB_TITLE_RES_IDS[position]) + "(" + calendarCount + ")";
            MethodBeat.o(58056);
            return sb;
        }
        if (position == TAB_DYNAMIC_POSITION && dynamicCount > 0) {
            String sb = context.getString(TAB_TITLE_RES_IDS[position]) + "(" + dynamicCount + ")";
            MethodBeat.o(58056);
            return sb;
        }
        String string = context.getString(TAB_TITLE_RES_IDS[position]);
        MethodBeat.o(58056);
        return string;
    }

    /**
     * getItem is given the recent-contacts slot, and a different fragment there makes this cast
     * throw ClassCastException.
     */
    public RecentContactsFragment getRecentContactsFragment() {
        MethodBeat.i(58057);
        RecentContactsFragment item = (RecentContactsFragment) getItem(TAB_RECENT_POSITION);
        MethodBeat.o(58057);
        return item;
    }

    @Override
    public void onNavigationItemSelected(MainNavigationBar.NavigationItem item, int position) {
        MethodBeat.i(58058);
        Fragment fragment = getItem(position);
        if (fragment instanceof MainNavigationBar.NavigationListener) {
            ((MainNavigationBar.NavigationListener) fragment).onNavigationItemSelected(item, position);
        }
        MethodBeat.o(58058);
    }

    @Override
    public void onNavigationItemReselected(MainNavigationBar.NavigationItem item, int position) {
        MethodBeat.i(58059);
        Fragment fragment = getItem(position);
        if (fragment instanceof MainNavigationBar.NavigationListener) {
            ((MainNavigationBar.NavigationListener) fragment).onNavigationItemReselected(item, position);
        }
        MethodBeat.o(58059);
    }

    @Override
    public void onNavigationItemUnselected(MainNavigationBar.NavigationItem item, int position) {
        MethodBeat.i(58060);
        Fragment fragment = getItem(position);
        if (fragment instanceof MainNavigationBar.NavigationListener) {
            ((MainNavigationBar.NavigationListener) fragment).onNavigationItemUnselected(item, position);
        }
        MethodBeat.o(58060);
    }

    public void refreshRecentContacts() {
        MethodBeat.i(58061);
        // The getter is called twice; both calls must give the same fragment for the null check to
        // cover the second.
        if (getRecentContactsFragment() != null) {
            getRecentContactsFragment().refreshContacts();
        }
        MethodBeat.o(58061);
    }

    public void resumeRecentContacts() {
        MethodBeat.i(58062);
        if (getRecentContactsFragment() != null) {
            getRecentContactsFragment().reloadContacts();
        }
        MethodBeat.o(58062);
    }

    public void pauseRecentContacts() {
        MethodBeat.i(58063);
        if (getRecentContactsFragment() != null) {
            getRecentContactsFragment().pauseContacts();
        }
        MethodBeat.o(58063);
    }

    public void destroyRecentContacts() {
        MethodBeat.i(58064);
        if (getRecentContactsFragment() != null) {
            getRecentContactsFragment().destroyContacts();
        }
        MethodBeat.o(58064);
    }

    public void bindFloatingView(FloatingActionCardView floatingView) {
        MethodBeat.i(58065);
        if (getRecentContactsFragment() != null) {
            getRecentContactsFragment().bindFloatingView(floatingView);
        }
        MethodBeat.o(58065);
    }

    public CalendarMainFragmentV2 getCalendarFragment() {
        MethodBeat.i(58066);
        CalendarMainFragmentV2 item = (CalendarMainFragmentV2) getItem(TAB_CALENDAR_POSITION);
        MethodBeat.o(58066);
        return item;
    }

    public MemberMainFragmentV2 getMemberFragment() {
        MethodBeat.i(58067);
        MemberMainFragmentV2 item = (MemberMainFragmentV2) getItem(TAB_MEMBER_POSITION);
        MethodBeat.o(58067);
        return item;
    }

    @Override
    public void onModeChanged(int newMode) {
        MethodBeat.i(58068);
        // Without network the mode change is dropped and a toast is shown; no page is notified.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showNoNetwork(context);
            MethodBeat.o(58068);
            return;
        }
        Fragment fragment = getItem(newMode);
        if (fragment instanceof OnModeChangeListener) {
            ((OnModeChangeListener) fragment).onModeChanged(newMode);
        }
        MethodBeat.o(58068);
    }
}
