package com.melverel.cloudoffice.UI.Search.MVP.Presenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.melverel.cloudoffice.Base.BasePresenterImpl;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Adapter.SearchResultFragmentPageAdapter;
import com.melverel.cloudoffice.UI.Search.controller.SearchController;
import com.melverel.cloudoffice.UI.Search.event.SearchChooseCategoryEvent;
import com.melverel.cloudoffice.UI.Search.event.SearchGetDataEvent;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchResultChildFragment;
import com.melverel.cloudoffice.UI.Search.MVP.View.SearchResultFragmentView;
import com.melverel.cloudoffice.UI.Search.Model.SearchHeader;
import com.melverel.cloudoffice.Util.ViewPagerUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the overall search and builds the tabs from its category headers.
 */
public class SearchResultFragmentPresenterImpl extends BasePresenterImpl<SearchResultFragmentView>
        implements SearchResultFragmentPresenter {
    private SearchController controller;
    private SearchResultFragmentPageAdapter pageAdapter;
    private String queryString;
    private Activity activity;

    public SearchResultFragmentPresenterImpl(SearchResultFragmentView view) {
        super(view);
        activity = view.getFragment().getActivity();
    }

    @Override
    public void initFromBundle(Bundle savedInstanceState) {
        view.getLoadingView().setVisibility(View.VISIBLE);
        controller = new SearchController(activity);
        pageAdapter = new SearchResultFragmentPageAdapter(view.getFragment().getChildFragmentManager());

        if (savedInstanceState == null) {
            queryString = view.getFragment().getArguments().getString("queryString");
        } else {
            queryString = savedInstanceState.getString("queryString");
        }
        controller.search(queryString);
    }

    @Override
    public void onSearchData(SearchGetDataEvent event) {
        view.getLoadingView().setVisibility(View.GONE);
        // Both results and state 1 are needed; anything else hides the tabs and shows the empty
        // toast.
        if (event.getModels().size() > 0 && event.getState() == 1) {
            // Tabs are built only once, so a later search keeps the first tab set.
            if (pageAdapter.getCount() == 0) {
                setupTabs(event.getItems());
            }
            view.getTabStrip().setVisibility(View.VISIBLE);
            // Page 0 is the "all" tab, which gets the combined results directly.
            SearchResultChildFragment fragment= (SearchResultChildFragment) ViewPagerUtil.getPagerFragment(view.getViewPager(), 0);
            fragment.showSearchResults(event.getModels());

        } else {
            view.getTabStrip().setVisibility(View.GONE);
            ToastUtils.show(view.getFragment().getActivity(), view.getFragment().getActivity().getString(R.string.search_result_null));
        }
    }

    /**
     * Builds the "all" tab plus one tab per category header.
     */
    public void setupTabs(List items) {
        List list = new ArrayList<>();
        list.add(SearchResultChildFragment.newInstance(0, "\u5168\u90e8", queryString, "", -1));
        for (int i = 0; i < items.size(); i++) {
            SearchHeader model = (SearchHeader) items.get(i);
            // Categories with two or fewer hits get no tab of their own.
            if (model.getCount() > 2) {
                // The header's list index becomes the category id, so ids can skip numbers when
                // small categories are dropped.
                list.add(SearchResultChildFragment.newInstance(i, model.getItemTitle(), queryString, model.getItemUrl(), model.getType()));
            }
        }
        pageAdapter.setFragments(list);
        // Keeps every tab alive so each child's loaded rows survive switching.
        view.getViewPager().setOffscreenPageLimit(pageAdapter.getCount());
        view.getViewPager().setAdapter(pageAdapter);
        view.getTabStrip().setViewPager(view.getViewPager());
    }

    @Override
    public void refreshTab(int index) {
        SearchResultChildFragment fragment= (SearchResultChildFragment) ViewPagerUtil.getPagerFragment(view.getViewPager(), index);
        fragment.refreshData();

    }

    @Override
    public void saveState(Bundle outState) {
        outState.putString("queryString", queryString);
    }


    @Override
    public void onChooseCategory(SearchChooseCategoryEvent chooseCategoryEvent) {
        // No match leaves the current page unchanged; the loop does not stop at the first match.
        for (int i = 0; i < pageAdapter.getFragments().size(); i++) {
            if (pageAdapter.getCategoryId(i) == chooseCategoryEvent.getCategoryId()) {
                view.getViewPager().setCurrentItem(i,false);
            }
        }
    }
}
