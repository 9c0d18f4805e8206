/*
 * Pages the news home screen by category, one NewsListFragment per category, built from the group
 * id and that category's id. setCategories replaces the list and forgets the tracked pages;
 * because getItemPosition always answers POSITION_NONE, the pager then drops every page and builds
 * fresh ones. instantiateItem and destroyItem keep a position-to-fragment map, so callers can
 * reach a live page through getFragmentAt.
 */
package com.melverel.cloudoffice.UI.News.Adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melverel.cloudoffice.UI.News.Fragment.NewsListFragment;
import com.melverel.cloudoffice.UI.News.model.NewsCategoryList;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯首页的分类分页：每个分类一页 NewsListFragment，分类 id 为 0 的页显示全部资讯。
 */
public class NewsMainPagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<NewsCategoryList.NewsCategory> categories = new ArrayList<>();
    /**
     * Holds only pages that are currently instantiated; getFragmentAt returns null for any other
     * position.
     */
    private final SparseArray<NewsListFragment> fragments = new SparseArray<>();
    /**
     * Passed to every page; it stays null until the first setCategories call.
     */
    private String gid;

    public NewsMainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setCategories(List<NewsCategoryList.NewsCategory> types, String gid) {
        this.gid = gid;
        categories.clear();
        if (types != null) {
            categories.addAll(types);
        }
        // Cleared because the old positions now point at different categories.
        fragments.clear();
        notifyDataSetChanged();
    }

    public ArrayList<NewsCategoryList.NewsCategory> getCategories() {
        return categories;
    }

    /**
     * 按分类 id 查位置，找不到时为 -1
     */
    public int indexOfCategory(NewsCategoryList.NewsCategory category) {
        if (category == null) {
            return -1;
        }
        for (int i = 0; i < categories.size(); i++) {
            // Matched by id, not identity, so a category object taken from another list still
            // finds its page.
            if (categories.get(i).cate_id == category.cate_id) {
                return i;
            }
        }
        return -1;
    }

    public NewsListFragment getFragmentAt(int position) {
        return fragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        int cateId = categories.get(position).cate_id;
        // Category id 0 becomes a null category, the all-news page; id 12, for example, is passed
        // as "12".
        return NewsListFragment.newInstanceByCategory(gid, cateId == 0 ? null : String.valueOf(cateId));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // Records whichever fragment the base class returns, whether newly made through getItem or
        // restored; the cast assumes every page is a NewsListFragment.
        fragments.put(position, (NewsListFragment) item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).name;
    }
}
