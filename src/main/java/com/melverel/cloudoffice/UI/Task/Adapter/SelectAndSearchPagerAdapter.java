package com.melverel.cloudoffice.UI.Task.Adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskListFragment;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 事项Activity ViewPager Adapter
 */
public class SelectAndSearchPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Always four titles. getCount returns their size, so getItem only handles 0 to 3.
     */
    List<String> titles;
    List<Fragment> fragments;
    String searchKey;

    public SelectAndSearchPagerAdapter(FragmentManager fm) {
        super(fm);
        MethodBeat.i(81059);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add(YYWCloudOfficeApplication.getInstance().getString(R.string.cz4));
        titles.add(YYWCloudOfficeApplication.getInstance().getString(R.string.cyy));
        titles.add(YYWCloudOfficeApplication.getInstance().getString(R.string.czo));
        titles.add(YYWCloudOfficeApplication.getInstance().getString(R.string.cz1));
        MethodBeat.o(81059);
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public void setSearchKey(String s) {
        searchKey = s;
    }

    @Override
    public Fragment getItem(int i) {
        MethodBeat.i(81060);
        // Used for index 0 and any unmatched index. searchKey is read at creation, so setSearchKey
        // only affects pages created afterwards.
        TaskListFragment fragment = TaskListFragment.newInstanceWithGid(5, true, searchKey);
        switch (i) {
            case 0:
                break;
            case 1:
                fragment = TaskListFragment.newInstanceWithGid(2, true, searchKey);
                break;
            case 2:
                fragment = TaskListFragment.newInstanceWithGid(3, true, searchKey);
                break;
            case 3:
                fragment = TaskListFragment.newInstanceWithGid(4, true, searchKey);
                break;
        }
        Logger.debug("position:" + i);
        // Appended on every call; destroyItem removes it again when the page is destroyed.
        fragments.add(fragment);
        MethodBeat.o(81060);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragments.remove(object);
    }

    @Override
    public int getCount() {
        MethodBeat.i(81061);
        int size = titles.size();
        MethodBeat.o(81061);
        return size;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(81062);
        CharSequence charSequence = titles.get(position);
        MethodBeat.o(81062);
        return charSequence;
    }
}
