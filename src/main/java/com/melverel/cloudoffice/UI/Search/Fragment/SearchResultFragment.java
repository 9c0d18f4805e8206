package com.melverel.cloudoffice.UI.Search.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Activity.TaskSearchActivity;
import com.melverel.cloudoffice.UI.Search.event.CategoryEvent;
import com.melverel.cloudoffice.UI.Search.event.SearchResponse;
import com.melverel.cloudoffice.UI.Search.presenter.SearchPagesPresenter;
import com.melverel.cloudoffice.UI.Search.presenter.SearchPagesView;
import com.melverel.cloudoffice.UI.Search.views.SearchResultViews;
import com.melverel.cloudoffice.View.PagerSlidingTabStrip;

import de.greenrobot.event.EventBus;

/**
 * 搜索结果fragment
 */
public class SearchResultFragment extends BaseFragment implements ViewPager.OnPageChangeListener, SearchResultViews {
    @BindView(R.id.tv_search_result_page_indicator)
    PagerSlidingTabStrip tv_search_result_page_indicator;
    @BindView(R.id.search_result_view_pager)
    ViewPager search_result_view_pager;
    @BindView(R.id.loading_view)
    View loading_view;
    @BindView(R.id.tv_empty_view)
    TextView tv_empty_view;

    private SearchPagesView presenter;

    /**
     * The query is passed only through arguments under queryString; the presenter reads it during
     * initialize.
     */
    public static SearchResultFragment newInstance(String query) {
        MethodBeat.i(70601);
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString("queryString", query);
        fragment.setArguments(args);
        MethodBeat.o(70601);
        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(70602);
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before the event bus registration, since events delivered
        // afterwards are passed straight to it.
        presenter = new SearchPagesPresenter(this);
        presenter.initialize(savedInstanceState);
        EventBus.getDefault().register(this);
        // The page change listener goes through the tab strip, not directly to the pager.
        getTabStrip().setOnPageChangeListener(this);
        MethodBeat.o(70602);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aon;
    }

    @Override
    public SearchResultFragment getResultFragment() {
        return this;
    }


    public void onEventMainThread(SearchResponse response) {
        MethodBeat.i(70603);
        presenter.showSearchResult(response);
        MethodBeat.o(70603);
    }


    public void onEventMainThread(CategoryEvent event) {
        MethodBeat.i(70604);
        presenter.onCategorySelected(event);
        MethodBeat.o(70604);
    }

    @Override
    public void refresh() {
        MethodBeat.i(70605);
        // Only TaskSearchActivity hosts get the search fragment hidden; any other host is left
        // unchanged.
        if (getActivity() != null && getActivity() instanceof TaskSearchActivity) {
            TaskSearchActivity activity = (TaskSearchActivity) getActivity();
            activity.hideSearchFragment();
        }
        MethodBeat.o(70605);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(70606);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(70606);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(70607);
        // Presenter state goes into the bundle before the base class saves its state.
        presenter.saveState(outState);
        super.onSaveInstanceState(outState);
        MethodBeat.o(70607);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        MethodBeat.i(70608);
        // Selecting a page reloads it and then hides the keyboard; the cast fails if the host is
        // not a BaseActivity.
        presenter.refreshPage(position);
        ((BaseActivity) getActivity()).hideSoftInput();
        MethodBeat.o(70608);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public PagerSlidingTabStrip getTabStrip() {
        return tv_search_result_page_indicator;
    }

    @Override
    public ViewPager getViewPager() {
        return search_result_view_pager;
    }

    @Override
    public View getContentView() {
        return loading_view;
    }

    @Override
    public TextView getCountView() {
        return tv_empty_view;
    }
}
