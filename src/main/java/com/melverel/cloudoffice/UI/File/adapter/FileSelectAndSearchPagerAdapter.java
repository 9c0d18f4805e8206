package com.melverel.cloudoffice.UI.File.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.MainDownloadFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.fragment.FileGroupMainListFragment;
import com.melverel.cloudoffice.UI.File.fragment.FileMainListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择文件的Pager
 *
 */
public class FileSelectAndSearchPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    String keyword;

    /**
     * Titles and fragments are added in the same order and must stay in step: getCount uses the
     * titles list while getItem indexes the fragments list, so four of each are needed.
     */
    public FileSelectAndSearchPagerAdapter(FragmentManager fm) {
        super(fm);
        MethodBeat.i(48767);
        titles.add(YYWCloudOfficeApplication.getInstance().getString(R.string.b3_));
        titles.add(YYWCloudOfficeApplication.getInstance().getString(R.string.b61));
        titles.add(YYWCloudOfficeApplication.getInstance().getString(R.string.d2p));
        titles.add(YYWCloudOfficeApplication.getInstance().getString(R.string.fm));


        FileListParams params1 = new FileListParams();
        params1.setShowSysdir(1);
        // Index 0 is the plain list, index 1 the starred folder; the first argument matches the
        // page position.
        fragments.add(FileMainListFragment.newInstance(0, null, params1,true));

        //收藏文件夹
        FileListParams params2 = new FileListParams();
        params2.setStar(true);
        params2.setFolderName(YYWCloudOfficeApplication.getInstance().getString(R.string.b61));
        params2.setShowSysdir(1);
        fragments.add(FileMainListFragment.newInstance(1, null, params2,true));

        new FileListParams();
        FileListParams params3 = new FileListParams();
        params3.setFolderName(com.android.ResourceHelper.getString(R.string.d2p));
        // The third page lists the group root with cid "-1" and sysdir 3.
        params3.setCid("-1");
        params3.setSysdir(3);
        fragments.add(FileGroupMainListFragment.newInstance(2, null, params3));

        fragments.add(new MainDownloadFragment());
        MethodBeat.o(48767);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public Fragment getItem(int i) {
        MethodBeat.i(48768);
        Fragment fragment = fragments.get(i);
        MethodBeat.o(48768);
        return fragment;
    }

    @Override
    public int getCount() {
        MethodBeat.i(48769);
        int size = titles.size();
        MethodBeat.o(48769);
        return size;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(48770);
        CharSequence title = titles.get(position);
        MethodBeat.o(48770);
        return title;
    }
}
