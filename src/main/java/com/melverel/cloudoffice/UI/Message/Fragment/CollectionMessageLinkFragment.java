package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.event.CountHolder;
import com.melverel.cloudoffice.UI.Message.Adapter.CollectionMessageListAdapter;
import com.melverel.cloudoffice.UI.Message.activity.ChatCollectDetailActivity;
import com.melverel.cloudoffice.UI.Message.activity.ChatMergeMultiChatDetailActivity;
import com.melverel.cloudoffice.UI.Message.activity.SearchCollectMessageActivity;
import com.melverel.cloudoffice.UI.Message.presenter2.CollectSearchContract;
import com.melverel.cloudoffice.UI.Message.model.CollectSearchResult;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.model.CollectLocalDataSource;
import com.melverel.cloudoffice.UI.Message.model.CollectRemoteDataSource;
import com.melverel.cloudoffice.UI.Message.model.CollectSearchPresenter;
import com.melverel.cloudoffice.UI.Message.model.CollectSearchRepository;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.model.MessageFileHelper;
import com.melverel.cloudoffice.Util.AccountHelper;
import com.melverel.cloudoffice.Util.BrowserUtils;
import com.melverel.cloudoffice.Util.EventBusUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.cloudoffice.push.event.NetworkChangeEvent;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;

/**
 * Fragment that searches collected link messages by keyword and contact id, pages results 20 at a
 * time and reacts to refresh, count and network events.
 */
public class CollectionMessageLinkFragment extends BaseFragment {

    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter listView;
    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout scrollBackLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(android.R.id.progress)
    LoadingImageView progress;
    @BindView(R.id.loading_view)
    RelativeLayout loadingView;

    private CollectSearchRepository model;
    private CollectionMessageListAdapter adapter;

    private String keyword;
    private RequestParams params;
    /**
     * Page size sent as "limit"; a response of exactly this many items is taken as a sign that
     * another page may exist.
     */
    private int pageSize = 20;
    private MessageFileHelper fileHelper;
    Unbinder unbinder;
    private CollectSearchPresenter searchPresenter;
    private String contactId;

    public CollectionMessageLinkFragment() {
        MethodBeat.i(60176);
        MethodBeat.o(60176);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(60177);
        // The view handed to ButterKnife is a different inflation from the one returned below, but
        // BaseFragment.onCreateView binds the fields again to each inflation, so they end up in the
        // displayed one.
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        View view = super.onCreateView(inflater, container, savedInstanceState);
        MethodBeat.o(60177);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(60178);
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, before the bound views are nulled.
        EventBusUtils.register(this);
        initData();
        initView();
        MethodBeat.o(60178);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(60179);
        super.onDestroy();
        MethodBeat.o(60179);
    }

    public void initData() {
        MethodBeat.i(60180);
        // Repository and presenter must exist before any load; initView's refresh handler and
        // search() both reach searchPresenter.
        model = new CollectSearchRepository(new CollectRemoteDataSource(getActivity()), new CollectLocalDataSource(getActivity()));
        searchPresenter = new CollectSearchPresenter(searchCallback, model);
        MethodBeat.o(60180);
    }

    public void initView() {
        MethodBeat.i(60181);
        fileHelper = new MessageFileHelper();
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(59307);
                loadData((RequestParams) null);
                MethodBeat.o(59307);
            }
        });
        // The adapter takes keyword at creation; later searches update it through setKeyword in
        // loadData.
        adapter = new CollectionMessageListAdapter(getActivity(), keyword);
        listView.setAdapter(adapter);
        listView.setState(ListViewExtensionFooter.State.HIDE);
        listView.setOnListViewLoadMoreListener(this::onLoadMore);

        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnLinkClickListener(this::onLinkClick);
        // This second setOnItemClickListener call runs after the first, so whichever listener the
        // adapter keeps last handles item clicks.
        adapter.setOnItemClickListener(this::onItemContentClick);

        // Guarded as optional, unlike the other bound views used here without a check.
        if (scrollBackLayout != null) {
            scrollBackLayout.setupScrollBack();
        }
        MethodBeat.o(60181);
    }

    private void onLoadMore() {
        MethodBeat.i(60197);
        this.listView.setState(ListViewExtensionFooter.State.LOADING);
        loadNextPage();
        MethodBeat.o(60197);
    }

    private CollectSearchContract.SearchView searchCallback = new CollectSearchContract.SimpleSearchView() {
        @Override
        public void onSearchFailed() {
        }

        @Override
        public void onSearchResult(CollectSearchResult result, boolean isRefresh) {
            MethodBeat.i(60055);
            // Lets the hosting search screen end its own searching state whenever results arrive.
            if (getActivity() instanceof SearchCollectMessageActivity) {
                ((SearchCollectMessageActivity) getActivity()).delayHideInput();
            }
            if (listView == null) {
                MethodBeat.o(60055);
                return;
            }
            hideLoading();
            showState(0);
            swipeRefreshLayout.setRefreshing(false);
            // An empty or missing list on a next-page request keeps what is shown; on a first page
            // it clears the list and shows the no-result state.
            if (result.getList() == null || result.getList().size() <= 0) {
                if (!isRefresh) {
                    adapter.clearItems();
                    showState(2);
                }
                listView.setState(ListViewExtensionFooter.State.HIDE);
            } else {

                // Here isRefresh is the nextPage flag passed to the presenter, so true appends and
                // false replaces.
                if (isRefresh) {
                    adapter.addItems(result.getList());
                } else {
                    adapter.replaceItems(result.getList());
                }
                // a full page means more results may follow
                if (result.getList().size() == pageSize) {
                    listView.setState(ListViewExtensionFooter.State.RESET);
                } else {
                    listView.setState(ListViewExtensionFooter.State.HIDE);
                }
            }
            MethodBeat.o(60055);
        }
    };

    private void onItemClick(View view, int position, DetailedMessage item) {
        MethodBeat.i(60196);
        // Type 7 opens the collect detail screen with the item id as a string; every other type
        // opens the merged chat detail.
        if (item.getCard().getCardType() == 7) {
            ChatCollectDetailActivity.start(getActivity(), item, true, String.valueOf(item.getId()));
        } else {
            ChatMergeMultiChatDetailActivity.launch(getActivity(), item, false);
        }
        MethodBeat.o(60196);
    }

    private void onLinkClick(View view, int position, DetailedMessage item) {
        MethodBeat.i(60195);
        // Link opening needs the network, so the click only shows a no-network toast when offline.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(60195);
            return;
        }

        // Link type 5 opens a stored file by id in the current group; any other type opens the
        // attachment url in a browser.
        if (item.getCard().getAttachType() == 5) {
            String fid=item.getCard().getSubject();
            fileHelper.openFile(AccountHelper.getCurrentGroupId(),fid);
        } else {
            String url=item.getCard().getContent();
            BrowserUtils.openUrl(getActivity(), url);
        }
        MethodBeat.o(60195);
    }

    private void onItemContentClick(View view, int position, DetailedMessage item) {
        MethodBeat.i(60194);
        if (item.getCard().getCardType() == 7) {
            ChatCollectDetailActivity.start(getActivity(), item, true, String.valueOf(item.getId()));
        } else {
            ChatMergeMultiChatDetailActivity.launch(getActivity(), item, false);
        }
        MethodBeat.o(60194);
    }

    /**
     * Null checks let this run before the view exists or after it is unbound.
     */
    public void clearSearch() {
        MethodBeat.i(60182);
        keyword = null;
        if (adapter != null) {
            adapter.clearItems();
        }
        if (listView != null) {
            listView.setState(ListViewExtensionFooter.State.HIDE);
            showState(0);
        }
        MethodBeat.o(60182);
    }

    public void search(String query, String gid) {
        MethodBeat.i(60183);
        // Clearing first means a failed network check still leaves an empty list and no stale
        // keyword.
        clearSearch();
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(60183);
            return;
        }
        startSearch(query, gid);
        MethodBeat.o(60183);
    }

    // 0: list, 1: no network, 2: no search result
    public void showState(int type) {
        MethodBeat.i(60184);
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        switch (type) {
            case 0:
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                break;
            case 1:
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setIcon(R.mipmap.ic_no_network);
                emptyView.setText(getResources().getString(R.string.network_unavailable));
                break;
            case 2:
                emptyView.setVisibility(View.VISIBLE);

                // With no keyword the no-result state shows nothing rather than an empty-result
                // message.
                if (TextUtils.isEmpty(keyword)) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText(getString(R.string.search_empty_result, keyword));
                    emptyView.setIcon(R.mipmap.ic_empty_search);
                }

                break;
        }
        MethodBeat.o(60184);
    }

    public void startSearch(String keyword, String gid) {
        MethodBeat.i(60185);
        // An empty keyword starts nothing; the loading indicator is shown only when a search will
        // run.
        if (!TextUtils.isEmpty(keyword)) {
            showLoading();
            showState(0);
            doSearch(keyword, gid);
        }
        MethodBeat.o(60185);
    }

    protected void doSearch(String query, String gid) {
        MethodBeat.i(60186);
        keyword = query;
        contactId = gid;
        showState(0);
        refresh();
        MethodBeat.o(60186);
    }

    public void refresh() {
        MethodBeat.i(60187);
        loadData((RequestParams) null);
        MethodBeat.o(60187);
    }

    public void loadData(RequestParams receiver) {
        MethodBeat.i(60188);
        loadData(receiver, false);
        MethodBeat.o(60188);
    }

    /**
     * receiver null builds fresh params each call, so values from the last request never carry
     * over.
     */
    private void loadData(RequestParams receiver, boolean nextPage) {
        MethodBeat.i(60189);
        if (receiver == null) {
            params = new RequestParams();
        } else {
            params = receiver;
        }
        // Offline with items already listed only toasts, keeping the list; with nothing listed it
        // shows the no-network state.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(false);
            if (adapter.getCount() > 0) {
                ToastUtils.showNetworkError(getActivity());
            } else {
                showState(1);
            }
            MethodBeat.o(60189);
            return;
        } else {
            showState(0);
        }
        // No request without a keyword; the toast appears only when this fragment is the one
        // visible in the search screen.
        if (TextUtils.isEmpty(keyword)) {
            if (getActivity() instanceof SearchCollectMessageActivity && ((SearchCollectMessageActivity) getActivity()).isCurrentFragment(this)) {
                ToastUtils.show(getActivity(), getResources().getString(R.string.search_keyword_empty));
            }
            swipeRefreshLayout.setRefreshing(false);
            MethodBeat.o(60189);
            return;
        }
        params.put("keyword", keyword);
        // type is always 3 for this fragment.
        params.put("type", 3);
        params.put("contact_id", contactId);
        // Offset is the current item count when paging, e.g. after 40 items the next request uses
        // start 40 and limit 20.
        params.put("start", nextPage ? adapter.getCount() : 0);
        params.put("limit", pageSize);
        searchPresenter.search(params, nextPage);
        if (params != null && params.containsKey("keyword")) {
            // The adapter gets the keyword after the request is issued, so highlighting follows
            // the query just sent.
            adapter.setSearchKeyword((String) params.get("keyword"));
        }
        MethodBeat.o(60189);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(60190);
        super.onDestroyView();
        EventBusUtils.unregister(this);
        unbinder.unbind();
        MethodBeat.o(60190);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_message_link;
    }

    public void onEventMainThread(CountHolder event) {
        MethodBeat.i(60191);
        // The count is read right after starting an asynchronous load, so it reflects the list
        // before the reload.
        if (event.getCount() == 1) {
            loadData((RequestParams) null);
            if (adapter.getCount() == 0) {
                adapter.clearItems();
                showState(2);
            } else {
                showState(0);
            }
        }
        MethodBeat.o(60191);
    }

    public void onEventMainThread(NetworkChangeEvent event) {
        MethodBeat.i(60192);
        // Reconnecting reloads the first page; disconnecting with items listed only toasts.
        if (event.isConnected()) {
            loadData((RequestParams) null);
        } else if (adapter.getCount() > 0) {
            ToastUtils.showNetworkError(getActivity());
        } else {
            hideLoading();
            showState(1);
        }
        MethodBeat.o(60192);
    }

    public void loadNextPage() {
        MethodBeat.i(60193);
        loadData(null, true);
        MethodBeat.o(60193);
    }
}
