package com.melverel.cloudoffice.UI.Search.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Model.SearchItem;
import com.melverel.cloudoffice.UI.Search.event.QueryChangedEvent;
import com.melverel.cloudoffice.UI.Search.presenter.SearchListPresenter;
import com.melverel.cloudoffice.UI.Search.presenter.SearchListView;
import com.melverel.cloudoffice.UI.Search.views.SearchChildViews;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.event.DetailEvent;
import com.melverel.cloudoffice.UI.Task.event.ScheduleEvent;
import com.melverel.cloudoffice.UI.Task.event.ScheduleEvent2;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.view.ptr.SwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * One page of search results; list work is delegated to the presenter, which posts messages back
 * through handler.
 */
public class SearchResultChildFragment extends BaseFragment implements SearchChildViews, ListViewExtensionFooter.LoadMoreListener {


    @BindView(R.id.loading_view)
    View loadingView;

    @BindView(R.id.list_view_extension)
    ListViewExtensionFooter listViewExtensionFooter;

    @BindView(R.id.pull_to_refresh_view)
    @Nullable
    SwipeRefreshLayout pull_to_refresh_view;
    private SearchListView presenter;
    private Handler handler;

    public SearchResultChildFragment() {
        MethodBeat.i(70538);
        // The handler is created in the constructor so getHandler never returns null, even before
        // the view exists.
        handler = new FragmentHandler(this);
        MethodBeat.o(70538);
    }


    public static SearchResultChildFragment newInstance(int position, String title, String query, String itemUrl, int moduleType) {
        MethodBeat.i(70539);
        SearchResultChildFragment fragment = new SearchResultChildFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("title", title);
        args.putString("queryString", query);
        args.putString("item_url", itemUrl);
        args.putInt("type", moduleType);
        fragment.setArguments(args);
        MethodBeat.o(70539);
        return fragment;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(70540);
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy; subscribing twice without an unregister
        // would deliver events twice.
        EventBusUtil.register(this);
        presenter = new SearchListPresenter(this);
        // The footer's load-more listener is set before the presenter initializes, so a load-more
        // request during restore reaches onLoadNext.
        getFooter().setOnListViewLoadMoreListener(this);
        presenter.initialize(savedInstanceState);
        listViewExtensionFooter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MethodBeat.i(70531);
                ((BaseActivity) getActivity()).hideSoftInput();
                MethodBeat.o(70531);
                return false;
            }
        });
        MethodBeat.o(70540);
    }

    public void refreshData() {
        MethodBeat.i(70541);
        presenter.refresh();
        MethodBeat.o(70541);
    }

    public void onEventMainThread(QueryChangedEvent event) {
        MethodBeat.i(70542);
        presenter.onQueryChanged(event);
        MethodBeat.o(70542);
    }

    public void onEventMainThread(ScheduleEvent event) {
        MethodBeat.i(70543);
        // Events without a schedule are ignored.
        if (event.getSchedule() == null) {
            MethodBeat.o(70543);
            return;
        }
        // Removal runs 400 ms later on a new Handler, which is bound to the main thread looper
        // since this method runs on the main thread.
        new Handler().postDelayed(() -> refreshTask(event), 400);
        MethodBeat.o(70543);
    }

    private void refreshTask(ScheduleEvent event) {
        MethodBeat.i(70553);
        presenter.onTaskRemoved(event.getSchedule());
        MethodBeat.o(70553);
    }

    public void onEventMainThread(DetailEvent event) {
        MethodBeat.i(70544);
        if (event.getSchedule() == null) {
            MethodBeat.o(70544);
            return;
        }
        TaskDetail detail = event.getSchedule();
        presenter.onTaskAdded(detail);
        MethodBeat.o(70544);
    }

    public void onEventMainThread(ScheduleEvent2 event) {
        MethodBeat.i(70545);
        presenter.onTaskUpdated(event.schedule);
        MethodBeat.o(70545);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aom;
    }

    @Override
    public SearchResultChildFragment getChildFragment() {
        return this;
    }

    public void showSearchResults(List<SearchItem> items) {
        MethodBeat.i(70546);
        presenter.showResults(items);
        MethodBeat.o(70546);
    }

    public void stopRefreshing() {
        MethodBeat.i(70547);
        // pull_to_refresh_view is optional in the binding, so this throws if the layout has no
        // refresh view.
        pull_to_refresh_view.setRefreshing(false);
        MethodBeat.o(70547);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(70548);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(70548);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(70549);
        // Presenter state is written before the base class saves its own.
        presenter.saveState(outState);
        super.onSaveInstanceState(outState);
        MethodBeat.o(70549);
    }

    @Override
    public void onLoadNext() {
        MethodBeat.i(70550);
        presenter.loadMore();
        MethodBeat.o(70550);
    }


    @Override
    public Activity getHostActivity() {
        MethodBeat.i(70551);
        FragmentActivity activity = getActivity();
        MethodBeat.o(70551);
        return activity;
    }

    @Override
    public View getContentView() {
        return loadingView;
    }

    @Override
    public ListViewExtensionFooter getFooter() {
        return listViewExtensionFooter;
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return pull_to_refresh_view;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    private void handleMessage(Message msg) {
        MethodBeat.i(70552);
        presenter.handleMessage(msg);
        MethodBeat.o(70552);
    }


    /**
     * Holds the fragment weakly, so pending messages do not keep a destroyed fragment alive;
     * messages go to the presenter.
     */
    private static class FragmentHandler extends WeakHandler<SearchResultChildFragment> {

        public FragmentHandler(SearchResultChildFragment referenceFragment) {
            super(referenceFragment);
        }

        @Override
        public void handleRef(Message msg, SearchResultChildFragment searchResultChildFragment) {
            MethodBeat.i(70623);
            searchResultChildFragment.handleMessage(msg);
            MethodBeat.o(70623);
        }
    }
}
