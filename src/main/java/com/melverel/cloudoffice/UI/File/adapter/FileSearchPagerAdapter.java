package com.melverel.cloudoffice.UI.File.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileTab;
import com.melverel.cloudoffice.UI.File.fragment.FileBaseFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileListFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileSearchFragment;
import com.melverel.cloudoffice.UI.File.fragment.MixSearchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 文件搜索Tab页
 */
public class FileSearchPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Tab数据集合
     */
    private List<FileTab> tabs = new ArrayList<FileTab>();

    private String keyword = "";
    private FileListParams params;
    private Context context;
    private FragmentManager fragmentManager;

    private int mode;

    public FileSearchPagerAdapter(Context context, FragmentManager fm, FileListParams params, String keyword,int mode) {
        super(fm);
        MethodBeat.i(48773);
        this.context = context;
        this.fragmentManager = fm;
        this.params = params;
        this.keyword = keyword;
        this.mode = mode;
        MethodBeat.o(48773);
    }

    public FileListFragment getListFragment(int pos){
        MethodBeat.i(48771);
        FileBaseFragment baseFragment = tabs.get(pos).getFragment();
        if (baseFragment instanceof FileListFragment){
            FileListFragment listFragment = (FileListFragment)baseFragment;
            MethodBeat.o(48771);
            return listFragment;
        }
        MethodBeat.o(48771);
        return null;
    }

    public MixSearchFragment getMixFragment(int pos){
        MethodBeat.i(48772);
        FileBaseFragment baseFragment = tabs.get(pos).getFragment();
        if (baseFragment instanceof MixSearchFragment){
            MixSearchFragment mixFragment = (MixSearchFragment)baseFragment;
            MethodBeat.o(48772);
            return mixFragment;
        }
        MethodBeat.o(48772);
        return null;
    }

    public List<FileTab> getTabs() {
        return tabs;
    }

    public void setTabs(List<FileTab> tabs) {
        this.tabs = tabs;
    }

    /**
     * 按模式生成搜索页
     */
    public void initTabs() {
        MethodBeat.i(48774);
        //清空Tab页数据集合
        tabs.clear();

        // Mode 0 builds three tabs (mixed search, company files, my files), mode 2 builds two, and
        // every other mode builds two marked-file tabs; tab ids must stay unique per mode because
        // saveState keys fragments by id.
        if (mode == 0){
            // Each tab gets its own copy of the params so clearing the cid or changing the group
            // for one tab does not leak into the others or into the shared field.
            FileListParams fileListParams = new FileListParams(this.params);
            fileListParams.setCid("");
            MixSearchFragment mixSearchFragment = MixSearchFragment.newInstance(keyword, fileListParams);
            tabs.add(new FileTab(R.id.tag_first, context.getString(R.string.b77), mixSearchFragment));

            FileListParams params2 = new FileListParams(this.params);
            params2.setAllGroup(true);
            params2.setCid("");
            params2.setGroupId("5");
            FileListFragment companyFileFragment = FileSearchFragment.newInstance(keyword, params2);
            tabs.add(new FileTab(R.id.tag_group_file,context.getString(R.string.d2p), companyFileFragment));

            // This tab reuses the shared params object itself, not a copy, so later changes to
            // params reach this fragment too.
            FileListFragment myFileFragment = FileSearchFragment.newInstance(keyword, params);
            tabs.add(new FileTab(R.id.tag_all,context.getString(R.string.b4a), myFileFragment));
        }else if (mode == 2){
            FileListParams params2 = new FileListParams(this.params);
            params2.setAllGroup(true);
            params2.setCid("");
            params2.setGroupId("5");
            FileListFragment companyFileFragment = FileSearchFragment.newInstance(keyword, params2);
            tabs.add(new FileTab(R.id.tag_first,context.getString(R.string.b77), companyFileFragment));

            FileListParams params3 = new FileListParams(this.params);
            // An empty group id falls back to the all-group search with group "5", the same as the
            // first tab of this mode.
            if (TextUtils.isEmpty(params3.getGroupId())) {
                params3.setAllGroup(true);
                params3.setGroupId("5");
            }
            FileListFragment groupFileFragment = FileSearchFragment.newInstance(keyword, params3);
            tabs.add(new FileTab(R.id.tag_group_file, context.getString(R.string.b4a), groupFileFragment));
        }else {
            FileListParams fileListParams = new FileListParams(this.params);
            fileListParams.setCid("");
            fileListParams.setMark(true);
            FileListFragment favFileFragment = FileSearchFragment.newInstance(keyword, fileListParams);
            tabs.add(new FileTab(R.id.tag_first,context.getString(R.string.b77), favFileFragment));

            FileListParams groupFileParams = new FileListParams(this.params);
            groupFileParams.setMark(true);
            FileListFragment groupFileFragment = FileSearchFragment.newInstance(keyword, groupFileParams);
            tabs.add(new FileTab(R.id.tag_all, context.getString(R.string.b4a), groupFileFragment));
        }
        MethodBeat.o(48774);
    }

    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(48775);
        FileBaseFragment fragment = tabs.get(position).getFragment();
        MethodBeat.o(48775);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(48776);
        int size = tabs.size();
        MethodBeat.o(48776);
        return size;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(48777);
        String title = tabs.get(position).getTitle();
        MethodBeat.o(48777);
        return title;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on
        // notifyDataSetChanged, which restoreState relies on to show the restored fragments.
        return POSITION_NONE;
    }

    /**
     * @brief 状态恢复
     */
    public void restoreState(Bundle bundle) {
        MethodBeat.i(48778);
        // Tabs must already be built by initTabs before this runs; an empty list restores nothing.
        // A missing entry in the bundle keeps the freshly created fragment for that tab.
        for (int i = 0, size = tabs.size(); i < size; ++i) {
            int id = tabs.get(i).getTabId();
            Fragment fragment = fragmentManager.getFragment(bundle, id + "");
            if(fragment != null) {
                tabs.get(i).setFragment((FileBaseFragment) fragment);
            }
        }
        notifyDataSetChanged();
        MethodBeat.o(48778);
    }

    /**
     * @brief 保存当前状态
     */
    public void saveState(Bundle bundle) {
        MethodBeat.i(48779);
        // putFragment throws IllegalStateException for a fragment not currently in the manager;
        // the exception is swallowed, so tabs after the failing one are not saved either.
        try {
            for (int i = 0, size = getCount(); i < size; ++i) {
                fragmentManager.putFragment(bundle, tabs.get(i).getTabId() + "", getItem(i));
            }
        } catch (IllegalStateException ise) {
        }
        MethodBeat.o(48779);
    }
}
