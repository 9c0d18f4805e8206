package com.melverel.cloudoffice.UI.Me.Adapter;

import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.RecycleNewsListFragment;
import com.melverel.cloudoffice.UI.Me.Fragment.RecycleTaskListFragment;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;

/**
 * Which tabs appear depends on the session user: admins, or users holding both permissions 64 and
 * 256, get both; holders of one permission get just that tab.
 */
public class RecycleManagerTabPager extends BaseFragmentPagerAdapter {

    private String gid;

    public static final int[] TITLES = {R.string.cya, R.string.btt};

    public RecycleManagerTabPager(String gid, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.gid = gid;
    }

    public void buildPages() {
        MethodBeat.i(76822);
        // Permission bits 64 and 256 decide whether the task tab and the news tab are shown.
        boolean isAdmin = AccountUtil.getAccountInfo(AccountUtil.getSessionUid()).isAdmin();
        boolean hasTaskPermission = ContactAuthorityUtil.hasPermission(AccountUtil.getSessionUid(), 64);
        boolean hasNewsPermission = ContactAuthorityUtil.hasPermission(AccountUtil.getSessionUid(), 256);
        if (isAdmin || (hasTaskPermission && hasNewsPermission)) {
            addFragment(RecycleTaskListFragment.newInstance(this.gid));
            addFragment(RecycleNewsListFragment.newInstance(this.gid));
        } else if (hasTaskPermission) {
            addFragment(RecycleTaskListFragment.newInstance(this.gid));
        } else if (hasNewsPermission) {
            addFragment(RecycleNewsListFragment.newInstance(this.gid));
        }
        MethodBeat.o(76822);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        MethodBeat.i(76823);
        // Titles are picked by position, so with one tab the title is always TITLES[0] even when
        // only the news tab was added.
        String stringRes = getStringRes(TITLES[i]);
        MethodBeat.o(76823);
        return stringRes;
    }

    @Override
    protected int getFragmentCount() {
        // Always reports both titles, whatever buildPages added.
        return TITLES.length;
    }

    @Override
    protected String getTagPrefix() {
        return "RecycleManagerTabPager:";
    }

    @Override
    public int getItemPosition(Object obj) {
        // POSITION_NONE forces every page to be rebuilt on each data change.
        return -2;
    }
}
