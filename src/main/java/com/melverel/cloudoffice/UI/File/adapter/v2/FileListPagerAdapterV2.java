package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileChoiceParams;
import com.melverel.cloudoffice.UI.File.callback.FileListConfig;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileTab2;
import com.melverel.cloudoffice.UI.File.fragment.FileChoiceFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileListFragment;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件夹列表Adapter，用于Tab页切换
 */

public class FileListPagerAdapterV2 extends FragmentStatePagerAdapter {
    private Context context;
    private FragmentManager fragmentManager;
    private FileListFragment.FileListCallback fragmentListener;
    private FileListConfig callback;
    private FileChoiceParams options;
    private List<FileTab2> tabs = new ArrayList<>();
    private boolean hasFavoriteTab;
    private final boolean singleTab;
    private boolean showSubfolders;
    private String folderId = "";
    private FileListParams queryParams;

    private boolean allowMultiple;

    public FileListPagerAdapterV2(Context context, FragmentManager fm, boolean singleTab, FileListParams queryParams, boolean hasFavoriteTab,
                                  String folderId, boolean showSubfolders, boolean allowMultiple, FileChoiceParams options) {
        super(fm);
        this.context = context;
        this.fragmentManager = fm;
        this.singleTab = singleTab;
        this.showSubfolders = showSubfolders;
        this.queryParams = queryParams;
        this.hasFavoriteTab = hasFavoriteTab;
        this.folderId = folderId;
        this.allowMultiple = allowMultiple;
        this.options = options;
    }

    public FileListFragment getFragment(int position) {
        MethodBeat.i(48865);
        FileListFragment fragment = tabs.get(position).getFragment();
        MethodBeat.o(48865);
        return fragment;
    }

    public void initTabs() {
        MethodBeat.i(48867);
        buildTabs();
        MethodBeat.o(48867);
    }

    /**
     * The normal tab is always first. The favorites tab is added second, only when hasFavoriteTab
     * is set. Calling this again appends duplicate tabs.
     */
    public void buildTabs() {
        MethodBeat.i(48868);
        FileListParams normalQueryParams = new FileListParams();
        normalQueryParams.setShowSysdir(1);
        applyCurrentFolder(normalQueryParams, 0);
        // The normal tab is built with false and the favorites tab with true. Both receive the
        // same callback and data source.
        FileListFragment normalFragment = FileChoiceFragment.newStarInstance(folderId, normalQueryParams, false);//选择
        normalFragment.setListener(fragmentListener);
        normalFragment.setFileDataSource(callback);
        tabs.add(new FileTab2(R.id.tag_normal_file, context.getString(R.string.b3_), normalFragment));

        if (hasFavoriteTab) {
            FileListParams favQueryParams = new FileListParams();
            favQueryParams.setStar(true);
            favQueryParams.setFolderName(context.getString(R.string.b61));
            favQueryParams.setShowSysdir(1); // 始终显示系统目录
            applyCurrentFolder(favQueryParams, 1);
            FileListFragment favFragment = FileChoiceFragment.newStarInstance(folderId, favQueryParams, true);//选择
            favFragment.setListener(fragmentListener);
            favFragment.setFileDataSource(callback);
            tabs.add(new FileTab2(R.id.tag_fav_file, context.getString(R.string.b61), favFragment));
        }
        MethodBeat.o(48868);
    }

    /**
     * Reuses the caller's cid only for tab 0, only when tab 0 was the last tab used by the current
     * user, and only when isSaveLastCid is set. Otherwise the params keep their default folder.
     */
    private void applyCurrentFolder(FileListParams params, int currentTabIndex) {
        MethodBeat.i(48869);
        if (params != null && this.queryParams != null) {
            int lastTabIndex = SettingManager.getInstance().getFileSettings()
                    .getContact(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
            if (lastTabIndex == currentTabIndex && this.options != null && this.options.isSaveLastCid() && currentTabIndex == 0) {
                params.setCid(queryParams.getCid());
            }
        }
        MethodBeat.o(48869);
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(48870);
        FileListFragment fragment = tabs.get(position).getFragment();
        MethodBeat.o(48870);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(48871);
        int fragmentsCount = tabs.size();
        MethodBeat.o(48871);
        return fragmentsCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(48872);
        String pageTitle = tabs.get(position).getTitle();
        MethodBeat.o(48872);
        return pageTitle;
    }

    /**
     * Tab ids are used as bundle keys, so the tabs must be built before this runs. Tabs with no
     * saved fragment keep the ones built in buildTabs.
     */
    public void restoreFragments(Bundle savedInstanceState) {
        MethodBeat.i(48873);
        int tabCount = tabs.size();
        for (int index = 0; index < tabCount; index++) {
            int tabId = tabs.get(index).getTabId();
            Fragment fragment =
                    fragmentManager.getFragment(savedInstanceState, "" + tabId);
            if (null != fragment) {
                tabs.get(index).setFragment((FileListFragment) fragment);
            }
        }
        notifyDataSetChanged();
        MethodBeat.o(48873);
    }

    public void saveFragments(Bundle outState) {
        MethodBeat.i(48874);
        try {
            // A single-tab pager saves only tab 0.
            if (!singleTab) {
                int count = getCount();
                for (int i = 0; i < count; i++) {
                    fragmentManager
                            .putFragment(outState, "" + tabs.get(i).getTabId(), getItem(i));
                }
            } else {
                fragmentManager
                        .putFragment(outState, "" + tabs.get(0).getTabId(), getItem(0));
            }
        } catch (IllegalStateException e) {

        }
        MethodBeat.o(48874);
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces every page to be recreated on notifyDataSetChanged, so the fragments restored in
        // restoreFragments replace the stale ones.
        return POSITION_NONE;
    }
}
