package com.melverel.cloudoffice.UI.News.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Activity.NewsDetailActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsListByTopicActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsMainActivity;
import com.melverel.cloudoffice.UI.News.Adapter.NewsMainListAdapter;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.callback.NewsChildView;
import com.melverel.cloudoffice.UI.News.callback.NewsSearchView;
import com.melverel.cloudoffice.UI.News.event.NewsItemHolder;
import com.melverel.cloudoffice.UI.News.event.NewsItemTextEvent;
import com.melverel.cloudoffice.UI.News.event.NewsJsonHolder;
import com.melverel.cloudoffice.UI.News.event.NewsTypeEvent;
import com.melverel.cloudoffice.UI.News.model.NewsItem;
import com.melverel.cloudoffice.UI.News.model.NewsListResponse;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrHandler;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * This is a paged news list for a single category or a single topic. It loads 20 items per request
 * and supports pull to refresh, load more and sorting.
 */
public class NewsListFragment extends NewsBaseFragment implements NewsChildView, NewsSearchView, SwipeRefreshLayout.OnRefreshListener {
    protected NewsMainListAdapter adapter;
    @BindView(R.id.no_network)
    LinearLayout noNetwork;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.list)
    FloatingActionListViewExtensionFooter mListView;
    @BindView(R.id.empty_view)
    View emptyView;
    @Nullable
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;

    protected Parcelable listState;
    public boolean needsReload;
    public boolean hasMultipleItems = false;
    /**
     * The sort mode only ever flips between 0 and 1, in toggleSortMode.
     */
    protected int sortMode = 0;
    private String categoryId = null;
    private String topicId = null;
    private boolean allowLoad = true;
    /**
     * The offset of the next request. It is 0 on a refresh, which replaces the list, and it is the
     * current item count when loading more, which appends.
     */
    protected int loadOffset;
    private int scrollState = 0;
    public String activityTag = "NewsMyListActivity";

    /**
     * The gid and the category id travel in the arguments, so they are still there after the
     * fragment is recreated.
     */
    public static NewsListFragment newInstanceByCategory(String gid, String cateId) {
        MethodBeat.i(72210);
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", gid);
        bundle.putString("cateId", cateId);
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(bundle);
        MethodBeat.o(72210);
        return fragment;
    }

    public static NewsListFragment newInstanceByTopic(String gid, String topicId) {
        MethodBeat.i(72211);
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", gid);
        bundle.putString("topicId", topicId);
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(bundle);
        MethodBeat.o(72211);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adj;
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    protected int getListViewId() {
        return R.id.list;
    }

    @Override
    protected NewsBaseView getDataSource() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(72212);
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            categoryId = arguments.getString("cateId");
            topicId = arguments.getString("topicId");
        }
        MethodBeat.o(72212);
    }

    /**
     * This sets up the adapter, the listeners and the event bus. It loads at once only when no
     * category is given.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(72213);
        super.onActivityCreated(savedInstanceState);
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        }
        this.adapter = new NewsMainListAdapter(getActivity(), categoryId);
        // When the adapter asks for a refresh, the list scrolls to the top and the refresh
        // indicator is scheduled.
        this.adapter.setOnRefreshListener(this::resetAndScheduleRefresh);
        mListView.setAdapter(this.adapter);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mListView.setOnListViewLoadMoreListener(this::onLoadMore);
        mListView.setOnExtensionScrollListnter(new android.widget.AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                MethodBeat.i(72155);
                scrollState = i;
                // The list position is captured each time the scroll state changes, so that
                // onSaveInstanceState can store it.
                listState = absListView.onSaveInstanceState();
                MethodBeat.o(72155);
            }
        });

        mRefreshLayout.setPtrHandler(new com.melverel.view.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(72378);
                NewsListFragment.this.onRefresh();
                MethodBeat.o(72378);
            }
        });

        if (getActivity() instanceof NewsMainActivity) {
            NewsMainActivity mainActivity = (NewsMainActivity) this.getActivity();
            // The floating button is bound only when this fragment is the main activity's current
            // page.
            if (mainActivity.getCurrentFragment() == this) {
                mListView.bindButton(mainActivity.getFloatingActionButton());
            }
        }

        // When a category is given, no load starts here. Later calls, such as autoRefresh, are
        // left to start it.
        if (TextUtils.isEmpty(categoryId)) {
            onRefresh();
        }

        // Registered here and unregistered in onDestroyView, so events only arrive while the views
        // exist.
        EventBusUtil.register(this);

        // Item clicks are throttled to one per second
        RxAdapterView.itemClickEvents(mListView).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(event -> onItemClick(event));

        if (autoScrollBackLayout != null) {
            this.autoScrollBackLayout.setup();
        }
        MethodBeat.o(72213);
    }

    /**
     * A click is ignored when its position is past the end of the adapter, when the adapter is
     * enabled, or when the item is flagged.
     */
    private void onItemClick(AdapterViewItemClickEvent event) {
        MethodBeat.i(72244);
        int position = event.position();
        if ((position < this.adapter.getCount()) && (!this.adapter.enabled)) {
            NewsItem news = this.adapter.getItem(position);
            if (news.isFlagged()) {
                MethodBeat.o(72244);
                return;
            }

            this.adapter.clearNewIcon(event.clickedView(), position);
            if (NetworkUtils.isNetworkConnected(getContext())) {
                // The last argument is 1 when the list is filtered by category and 0 otherwise.
                NewsDetailActivity.startNewsDetailWithCate(getActivity(), news.getGid(), news.getNewsId(), false, !TextUtils.isEmpty(categoryId) ? 1 : 0);
            } else {
                ToastUtils.showDefaultError(getContext());
            }

        } else {
            Logger.debug("position is larger than adapter count!,position = " + position);
        }

        MethodBeat.o(72244);
    }

    @Override
    public void onNewsListLoaded(NewsListResponse response) {
        MethodBeat.i(72214);
        hideLoading();

        // A pending reload empties the adapter and scrolls to the top after 200 ms, so the scroll
        // runs after the new rows are laid out.
        if (this.needsReload) {

            if (adapter != null) {
                adapter.clearItems();
            }

            this.needsReload = false;
            mListView.postDelayed(()->scrollListToTop(), 200L);
        }

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

        // At offset 0 the rows are replaced and otherwise they are appended. For example, with 20
        // rows shown, load more requests offset 20 and appends to them.
        if (this.loadOffset == 0) {
            this.adapter.replaceItems(response.getNewsList());
        } else {
            this.adapter.addAll(response.getNewsList());
        }

        // The footer stays able to load more while the rows shown are fewer than the server's
        // total. For example, 40 of 55 leaves it active, and 55 of 55 hides it.
        if (this.adapter.getCount() < response.getCount()) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }

        updateEmptyView();
        // The topic activity rebuilds its options menu, which can depend on this flag.
        hasMultipleItems = this.adapter.getCount() >= 2;
        if ((getActivity() instanceof NewsListByTopicActivity)) {
            getActivity().invalidateOptionsMenu();
        }

        MethodBeat.o(72214);
    }

    private void scrollListToTop() {
        MethodBeat.i(72243);
        if ((this.mListView != null) && (this.adapter != null)) {
            this.mListView.setSelection(0);
        }
        MethodBeat.o(72243);
    }

    public void resetScrollState() {
        MethodBeat.i(72215);
        ListScrollHelper.scrollListToTop(this.mListView);
        MethodBeat.o(72215);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(72216);
        outState.putParcelable("testPos", this.listState);
        super.onSaveInstanceState(outState);
        MethodBeat.o(72216);
    }

    @Override
    public void onLoadFailed(int code, String message) {
        MethodBeat.i(72217);
        hideLoading();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (this.loadOffset != 0) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        }

        // A code of 0 shows a fixed string resource. Any other code shows the message from the
        // server.
        if (code == 0) {
            ToastUtils.showResString(getActivity(), R.string.bt_, new Object[0]);
        } else {
            ToastUtils.show(getActivity(), message);
        }

        MethodBeat.o(72217);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(72218);
        FragmentActivity activity = getActivity();
        MethodBeat.o(72218);
        return activity;
    }

    /**
     * Always asks for the first page of 20, even when offline. Offline, it only stops the spinner
     * first.
     */
    @Override
    public void onRefresh() {
        MethodBeat.i(72219);
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
        }

        loadOffset = 0;
        if (presenter != null) {
            presenter.loadNews(gid, categoryId, topicId, loadOffset, 20, sortMode, allowLoad);
        }

        MethodBeat.o(72219);
    }

    public void setAllowLoad(boolean allowLoad) {
        this.allowLoad = allowLoad;
    }

    public int toggleSortMode() {
        MethodBeat.i(72220);
        showLoading();
        // Flips between 0 and 1, then reloads from the first page in the new order.
        this.sortMode = ((this.sortMode == 0) ? 1 : 0);
        onRefresh();
        int mode = this.sortMode;
        MethodBeat.o(72220);
        return mode;
    }

    public void autoRefresh() {
        MethodBeat.i(72221);
        if (this.adapter == null) {
            MethodBeat.o(72221);
            return;
        }
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(72221);
            return;
        }

        // The load itself is not started here. Turning on the refresh indicator after 200 ms is
        // expected to trigger onRefresh through the pull-to-refresh handler.
        Optional.ofNullable(mRefreshLayout).ifPresent(layout -> postRefreshDelayed(layout));
        MethodBeat.o(72221);
    }

    private static void postRefreshDelayed(SwipeRefreshLayout layout) {
        MethodBeat.i(72240);
        layout.postDelayed(()->startRefreshing(layout), 200L);
        MethodBeat.o(72240);
    }

    private static void startRefreshing(SwipeRefreshLayout layout) {
        MethodBeat.i(72241);
        Optional.ofNullable(layout).ifPresent(refreshLayout -> showRefreshing(refreshLayout));
        MethodBeat.o(72241);
    }

    private static void showRefreshing(SwipeRefreshLayout layout) {
        MethodBeat.i(72242);
        layout.setRefreshing(true);
        MethodBeat.o(72242);
    }

    public void refreshIfPending() {
        MethodBeat.i(72222);
        // This acts only while the adapter is enabled. The 200 ms delay lets the list scroll to
        // the top before refreshing begins.
        if ((this.adapter != null) && (this.adapter.enabled)) {
            if (mRefreshLayout == null) {
                MethodBeat.o(72222);
                return;
            }

            mRefreshLayout.postDelayed(()->beginRefresh(), 200L);
        }
        MethodBeat.o(72222);
    }

    private void beginRefresh() {
        MethodBeat.i(72239);
        if (this.mRefreshLayout != null) {
            ListScrollHelper.scrollListToTop(this.mListView);
            this.mRefreshLayout.setRefreshing(true);
        }
        MethodBeat.o(72239);
    }

    protected void onLoadMore() {
        MethodBeat.i(72223);
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        // The next page starts right after the rows already shown.
        this.loadOffset = this.adapter.getCount();
        this.presenter.loadNews(this.gid, this.categoryId, this.topicId, this.loadOffset, 20, this.sortMode, this.allowLoad);
        MethodBeat.o(72223);
    }

    protected void updateEmptyView() {
        MethodBeat.i(72224);
        if (this.adapter.getCount() > 0) {
            this.emptyView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(72224);
    }

    public void attachFloatingButton(FloatingActionButton button) {
        MethodBeat.i(72225);
        if (this.mListView != null) {
            this.mListView.bindButton(button);
        }
        if (this.autoScrollBackLayout != null) {
            this.autoScrollBackLayout.setup();
        }
        MethodBeat.o(72225);
    }

    public void scheduleRefresh() {
        MethodBeat.i(72226);
        if (this.mRefreshLayout == null) {
            MethodBeat.o(72226);
            return;
        }
        // The 500 ms delay is followed by a check that the fragment is visible to the user, so a
        // hidden page does not begin refreshing.
        this.mRefreshLayout.postDelayed(()->showRefreshIfVisible(), 500L);
        MethodBeat.o(72226);
    }

    private void showRefreshIfVisible() {
        MethodBeat.i(72238);
        if ((this.mRefreshLayout != null) && (getUserVisibleHint())) {
            this.mRefreshLayout.setRefreshing(true);
        }
        MethodBeat.o(72238);
    }

    public void resetAndScheduleRefresh() {
        MethodBeat.i(72227);
        ListScrollHelper.scrollListToTop(this.mListView);
        scheduleRefresh();
        MethodBeat.o(72227);
    }

    @Override
    public void onPause() {
        MethodBeat.i(72228);
        super.onPause();
        MethodBeat.o(72228);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(72229);
        super.onDetach();
        MethodBeat.o(72229);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(72230);
        super.onDestroyView();
        EventBusUtil.unregister(this);
        MethodBeat.o(72230);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(72231);
        super.onDestroy();
        MethodBeat.o(72231);
    }

    public void onEventMainThread(NewsTypeEvent typeEvent) {
        MethodBeat.i(72232);
        // A type-one event removes at most one row, the first whose news id matches the event
        // text. A type-two event forces a full reload.
        if ((typeEvent != null) && (typeEvent.isTypeOne())) {
            if ((this.mRefreshLayout != null) && (this.adapter != null) && (this.adapter.getCount() > 0) && (!this.adapter.enabled)) {
                Iterator<NewsItem> iterator = this.adapter.getItems().iterator();
                while (iterator.hasNext()) {
                    NewsItem item = iterator.next();
                    if (item.getNewsId().equals(typeEvent.getText())) {
                        this.adapter.removeItem(item);
                        updateEmptyView();
                        break;
                    }
                }
            }
        } else if ((typeEvent != null) && (typeEvent.isTypeTwo())) {
            this.needsReload = true;
            scheduleRefresh();
        }
        MethodBeat.o(72232);
    }

    public void onEventMainThread(NewsJsonHolder holder) {
        MethodBeat.i(72233);
        // Events that arrive while the activity is finishing are dropped, so no refresh is
        // scheduled for a screen that is closing.
        if (getActivity().isFinishing()) {
            MethodBeat.o(72233);
            return;
        }
        this.needsReload = true;
        scheduleRefresh();
        MethodBeat.o(72233);
    }

    public boolean isReady() {
        if ((this.mRefreshLayout == null) || (this.adapter == null)) {
            return false;
        }
        return true;
    }

    public void onEventMainThread(NewsItemTextEvent textEvent) {
        MethodBeat.i(72234);
        // The event is handled only when its text matches this class's identity string. Only the
        // subject of the matching row is updated, and the loop stops at the first match.
        if (IdentityUtils.identityString(NewsListFragment.class.getName()).equals(textEvent.getText())) {
            NewsItem changedItem = textEvent.getItem();
            for (int i = 0; ; i++) {
                if (i >= this.adapter.getCount()) {
                    break;
                }
                if ((!this.adapter.isEmpty()) && ((this.adapter.getItem(i) instanceof NewsItem))) {
                    NewsItem item = this.adapter.getItem(i);
                    if (item.getNewsId().equals(changedItem.getNewsId())) {
                        item.setSubject(changedItem.getSubject());
                        this.adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
        MethodBeat.o(72234);
    }

    public void onEventMainThread(NewsItemHolder itemHolder) {
        MethodBeat.i(72235);
        if (this.adapter == null) {
            MethodBeat.o(72235);
            return;
        }
        // The holder carries the removed news' detail; the list row with the same news id goes.
        String newsId = itemHolder.getItem().getNewsId();
        for (int i = 0; i < this.adapter.getCount(); i++) {
            NewsItem item = this.adapter.getItem(i);
            if (item != null && newsId != null && newsId.equals(item.getNewsId())) {
                this.adapter.removeItem(item);
                break;
            }
        }
        MethodBeat.o(72235);
    }

    public void updateCategory(String gid, String categoryId) {
        MethodBeat.i(72236);
        if (!updateArguments(gid, categoryId)) {
            MethodBeat.o(72236);
            return;
        }
        if (this.mListView == null) {
            MethodBeat.o(72236);
            return;
        }

        // The result of this call is not used, so this method has no effect beyond
        // updateArguments.
        TextUtils.isEmpty(categoryId);
        MethodBeat.o(72236);
    }

    /**
     * Returns false for a null gid or category, or when nothing has changed. Only a change of gid
     * marks the list for a full reload, not a change of category alone.
     */
    public boolean updateArguments(String gid, String categoryId) {
        MethodBeat.i(72237);
        if ((gid == null) || (categoryId == null)) {
            MethodBeat.o(72237);
            return false;
        }
        if ((gid.equals(this.gid)) && (categoryId.equals(this.categoryId))) {
            MethodBeat.o(72237);
            return false;
        }
        if (!gid.equals(this.gid)) {
            this.needsReload = true;
        }
        this.gid = gid;
        this.categoryId = categoryId;
        // The arguments are updated too, so a recreated fragment keeps the new gid and category.
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putString("key_common_gid", gid);
            arguments.putString("cateId", categoryId);
        }
        MethodBeat.o(72237);
        return true;
    }
}
