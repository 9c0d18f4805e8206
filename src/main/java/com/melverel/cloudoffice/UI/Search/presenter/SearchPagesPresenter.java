package com.melverel.cloudoffice.UI.Search.presenter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.ValueHolder;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Activity.TaskSearchActivity;
import com.melverel.cloudoffice.UI.Search.Adapter.SearchResultFragmentPageAdapter;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchResultChildFragment;
import com.melverel.cloudoffice.UI.Search.Model.SearchHeader;
import com.melverel.cloudoffice.UI.Search.controller.SearchDispatcher;
import com.melverel.cloudoffice.UI.Search.event.CategoryEvent;
import com.melverel.cloudoffice.UI.Search.event.SearchResponse;
import com.melverel.cloudoffice.UI.Search.views.SearchResultViews;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the tab pager for one search; the host activity is taken when constructed and cast to
 * TaskSearchActivity.
 */
public class SearchPagesPresenter extends ValueHolder<SearchResultViews> implements SearchPagesView {
    private String queryString;

    private SearchDispatcher searchHelper;

    private TaskSearchActivity activity;

    private SearchResultFragmentPageAdapter pageAdapter;


    public SearchPagesPresenter(SearchResultViews value) {
        super(value);
        MethodBeat.i(70433);
        activity = ((TaskSearchActivity) value.getResultFragment().getActivity());
        MethodBeat.o(70433);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        MethodBeat.i(70434);
        value.getContentView().setVisibility(View.VISIBLE);
        searchHelper = new SearchDispatcher(activity);
        pageAdapter = new SearchResultFragmentPageAdapter(value.getResultFragment().getChildFragmentManager());
        if (savedInstanceState == null) {
            queryString = value.getResultFragment().getArguments().getString("queryString");
        } else {
            queryString = savedInstanceState.getString("queryString");
        }
        // The first load always asks for the combined result; the category tabs are built from its
        // groups.
        searchHelper.fetchSuggestions(queryString);//第一次进入默认搜索全部

        MethodBeat.o(70434);
    }

    @Override
    public void showSearchResult(SearchResponse response) {
        MethodBeat.i(70435);
        value.refresh();

        value.getContentView().setVisibility(View.GONE);
        // Tabs are built only once, while the pager is empty; later responses refresh only page 0.
        if (response.getItems().size() > 0 && response.getState() == 1) {
            if (pageAdapter.getCount() == 0)
                showCategories(response.getGroups());
            value.getTabStrip().setVisibility(View.VISIBLE);

            //首页为全部
            SearchResultChildFragment all = (SearchResultChildFragment) FragmentUtils.getPageFragment(value.getViewPager(), 0);
            all.showSearchResults(response.getItems());
            value.getCountView().setVisibility(View.GONE);
        } else {
            // With no "all" page, tabs were never built, so the empty state and server error are
            // shown; otherwise only a network toast.
            SearchResultChildFragment all = (SearchResultChildFragment) FragmentUtils.getPageFragment(value.getViewPager(), 0);
            if (all != null) {
                all.stopRefreshing();
                ToastUtils.showNoNetwork(activity);
            } else {
                value.getTabStrip().setVisibility(View.GONE);
                value.getCountView().setVisibility(View.VISIBLE);
                value.getCountView().setText(activity.getString(R.string.cqk, queryString));
                ToastUtils.showError(activity, response.getCode(), response.getMessage());
            }
        }
        MethodBeat.o(70435);
    }


    public void showCategories(List<SearchHeader> groups) {
        MethodBeat.i(70436);
        List<Fragment> childFragments = new ArrayList<>();
        // The "all" tab has type -1, which makes its list reload through fetchSuggestions.
        SearchResultChildFragment searchResultFragment = SearchResultChildFragment.newInstance(0, "全部", queryString, "", -1);
        childFragments.add(searchResultFragment);

        for (int i = 0; i < groups.size(); i++) {
            SearchHeader header = groups.get(i);
            // Groups with a count of 2 or fewer get no tab; the tab's index is still the group
            // position i.
            if (header.getCount() > 2) {
                childFragments.add(SearchResultChildFragment.newInstance(i, header.getName(), queryString, header.getItemUrl(), header.getType()));
            }
        }
        pageAdapter.setFragments(childFragments);
        // Every page is kept alive, so FragmentUtils.getPageFragment can reach any tab.
        value.getViewPager().setOffscreenPageLimit(pageAdapter.getCount());
        value.getViewPager().setAdapter(pageAdapter);
        value.getTabStrip().setViewPager(value.getViewPager());
        MethodBeat.o(70436);
    }

    @Override
    public void refreshPage(int page) {
        MethodBeat.i(70437);
        // Assumes the fragment for this page exists; a null here throws.
        SearchResultChildFragment result = (SearchResultChildFragment) FragmentUtils.getPageFragment(value.getViewPager(), page);
        result.refreshData();
        MethodBeat.o(70437);
    }

    @Override
    public void saveState(Bundle outState) {
        MethodBeat.i(70438);
        outState.putString("queryString", queryString);
        MethodBeat.o(70438);
    }

    @Override
    public void onCategorySelected(CategoryEvent event) {
        MethodBeat.i(70439);
        // Does not stop at the first match, so if several tabs share a type, the last one is
        // selected.
        for (int i = 0; i < pageAdapter.getFragments().size(); i++) {
            if (pageAdapter.getType(i) == event.getCategoryId()) {
                value.getViewPager().setCurrentItem(i, false);
            }
        }
        MethodBeat.o(70439);
    }
}
