package com.melverel.cloudoffice.UI.File.adapter.v2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.callback.FileTab2;
import com.melverel.cloudoffice.UI.File.fragment.FileListFragment;

import java.util.List;

/**
 * 文件夹列表Adapter，用于Tab页切换
 */

public class FileListContainerAdapter extends FragmentStatePagerAdapter {

    private List<FileTab2> tabs;

    /**
     * The FragmentManager is null and tabs are never assigned here, so the getters only work once
     * both are supplied elsewhere.
     */
    protected FileListContainerAdapter() {
        super(null);
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(49041);
        FileListFragment fragment = tabs.get(position).getFragment();
        MethodBeat.o(49041);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(49042);
        int fragmentsCount = tabs.size();
        MethodBeat.o(49042);
        return fragmentsCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(49043);
        String pageTitle = tabs.get(position).getTitle();
        MethodBeat.o(49043);
        return pageTitle;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so replaced
        // tab fragments show up.
        return POSITION_NONE;
    }
}
