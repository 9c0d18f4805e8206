package com.melverel.cloudoffice.UI.Me.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragmentPagerAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.DevicesLoginLogsFragment;
import com.melverel.cloudoffice.UI.Me.Fragment.DevicesLoginManageListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two fixed pages: the device manage list and the login logs for userId and gid.
 */
public class DevicesLoginAndLatelyManageAdapter extends BaseFragmentPagerAdapter {

    List<Fragment> fragments;

    List<String> titles;

    private final Context context;

    private String userId;

    private String gid;

    public DevicesLoginAndLatelyManageAdapter(Context context, FragmentManager fragmentManager, String userId, String gid) {
        super(fragmentManager);
        MethodBeat.i(76825);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
        this.context = context;
        this.userId = userId;
        this.gid = gid;
        refresh();
        MethodBeat.o(76825);
    }

    /**
     * Both lists are cleared and rebuilt in the same order, keeping page titles aligned with
     * fragments.
     */
    void initPages() {
        MethodBeat.i(76826);
        this.fragments.clear();
        this.titles.clear();
        this.fragments.add(new DevicesLoginManageListFragment());
        this.fragments.add(DevicesLoginLogsFragment.newInstance(this.userId, this.gid));
        this.titles.add(this.context.getString(R.string.avc));
        this.titles.add(this.context.getString(R.string.bit));
        MethodBeat.o(76826);
    }

    @Override
    public Fragment getItem(int i) {
        MethodBeat.i(76827);
        Fragment fragment = this.fragments.get(i);
        MethodBeat.o(76827);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        MethodBeat.i(76828);
        CharSequence charSequence = this.titles.get(i);
        MethodBeat.o(76828);
        return charSequence;
    }

    @Override
    public int getCount() {
        MethodBeat.i(76829);
        int size = this.fragments.size();
        MethodBeat.o(76829);
        return size;
    }

    /**
     * refresh rebuilds the fragment instances. Because getItemPosition reports every item as
     * changed, the pager drops its old fragments once it is notified of the change.
     */
    public void refresh() {
        MethodBeat.i(76830);
        initPages();
        MethodBeat.o(76830);
    }

    @Override
    protected int getFragmentCount() {
        MethodBeat.i(76831);
        int size = this.fragments.size();
        MethodBeat.o(76831);
        return size;
    }

    @Override
    protected String getTagPrefix() {
        return "DevicesLoginAndLatelyManageAdapter";
    }

    @Override
    public int getItemPosition(Object obj) {
        // Every page is recreated whenever the data set is said to have changed.
        return POSITION_NONE;
    }
}
