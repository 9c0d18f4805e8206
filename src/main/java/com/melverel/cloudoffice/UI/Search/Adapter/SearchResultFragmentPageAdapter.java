package com.melverel.cloudoffice.UI.Search.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchResultChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of search result tabs; each held fragment's arguments hold the title, query, URL and type
 * of one tab.
 */
public class SearchResultFragmentPageAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public SearchResultFragmentPageAdapter(FragmentManager fm) {
        super(fm);
        MethodBeat.i(70505);
        fragments = new ArrayList<>();
        MethodBeat.o(70505);
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MethodBeat.i(70506);
        // Each held fragment must carry arguments with these keys, or this throws a
        // NullPointerException.
        String title = fragments.get(position).getArguments().getString("title");
        MethodBeat.o(70506);
        return title;
    }


    public CharSequence getQueryString(int position) {
        MethodBeat.i(70507);
        String queryString = fragments.get(position).getArguments().getString("queryString");
        MethodBeat.o(70507);
        return queryString;

    }

    public CharSequence getItemUrl(int position) {
        MethodBeat.i(70508);
        String itemUrl = fragments.get(position).getArguments().getString("item_url");
        MethodBeat.o(70508);
        return itemUrl;
    }

    @Override
    public int getCount() {
        MethodBeat.i(70509);
        int size = fragments.size();
        MethodBeat.o(70509);
        return size;
    }

    /**
     * The category id is the "position" argument the tab was built with.
     */
    public int getCategoryId(int position) {
        return fragments.get(position).getArguments().getInt("position");
    }

    public int getType(int position) {
        MethodBeat.i(70510);
        int type = fragments.get(position).getArguments().getInt("type");
        MethodBeat.o(70510);
        return type;
    }

    /**
     * Builds a new child fragment from the held fragment's arguments rather than returning the
     * held fragment.
     */
    @Override
    public Fragment getItem(int position) {
        MethodBeat.i(70511);
        SearchResultChildFragment searchResultChildFragment = SearchResultChildFragment.newInstance(position,
                getPageTitle(position).toString(),
                getQueryString(position).toString(),
                getItemUrl(position).toString(),
                getType(position));
        MethodBeat.o(70511);
        return searchResultChildFragment;
    }

    /**
     * POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so new tabs
     * replace the old ones.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Copies into the adapter's own list; later edits to the list passed in are not seen.
     */
    public void setFragments(List<Fragment> newFragments) {
        MethodBeat.i(70512);
        fragments.clear();
        fragments.addAll(newFragments);
        notifyDataSetChanged();
        MethodBeat.o(70512);
    }
}
