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
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicShowMapViewActivity;
import com.melverel.cloudoffice.UI.CRM.event.CountHolder;
import com.melverel.cloudoffice.UI.Message.Adapter.CollectionMessageListAdapter;
import com.melverel.cloudoffice.UI.Message.activity.ChatCollectDetailActivity;
import com.melverel.cloudoffice.UI.Message.activity.ChatMergeMultiChatDetailActivity;
import com.melverel.cloudoffice.UI.Message.activity.SearchCollectMessageActivity;
import com.melverel.cloudoffice.UI.Message.model.DetailRemoteRepository;
import com.melverel.cloudoffice.UI.Message.api.proxy.stub.EmptyContactLoader;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.presenter2.ContactContract;
import com.melverel.cloudoffice.UI.Message.presenter3.DualSourceRepository;
import com.melverel.cloudoffice.UI.Message.presenter3.ViewBoundPresenter;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrHandler;

/**
 * Fragment that searches collected messages by keyword and optional contact, showing results in a
 * paged list with pull-to-refresh and load-more. Nothing is requested while the keyword is empty.
 */
public class CollectionMessageLocalFragment extends BaseFragment {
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

    private CollectionMessageListAdapter adapter;

    private RequestParams params;
    private String keyword;
    private String contactId;

    private DualSourceRepository presenter;
    private ViewBoundPresenter loader;

    /**
     * Page size for each request; it also serves as the "more pages exist" test, since a full page
     * keeps the load-more footer active.
     */
    private int pageSize = 20;

    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.qz;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(60580);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here and released in onDestroyView, so view fields are only usable
        // between those two callbacks.
        unbinder = ButterKnife.bind(this, view);
        MethodBeat.o(60580);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(60568);
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events only arrive while the
        // bound views exist.
        EventBusUtil.register(this);
        initPresenters();
        initView();
        MethodBeat.o(60568);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(60581);
        super.onDestroyView();
        unbinder.unbind();
        EventBusUtil.unregister(this);
        MethodBeat.o(60581);
    }


    @Override
    public void onDestroy() {
        MethodBeat.i(60569);
        super.onDestroy();
        MethodBeat.o(60569);
    }

    /**
     * 初始化数据加载类
     */
    public void initPresenters() {
        MethodBeat.i(60570);
        presenter = new DualSourceRepository(
                new DetailRemoteRepository(getActivity()),
                new EmptyContactLoader(getActivity())
        );
        // The loader reports back through loadCallback, which is therefore a field initialised
        // before this method runs.
        loader = new ViewBoundPresenter(loadCallback, presenter);
        MethodBeat.o(60570);
    }

    /**
     * 初始化View
     */
    public void initView() {
        MethodBeat.i(60571);
        swipeRefreshLayout.setPtrHandler(new com.melverel.view.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(59191);
                loadData(null);
                MethodBeat.o(59191);
            }
        });

        adapter = new CollectionMessageListAdapter(getActivity(), keyword);
        listView.setAdapter(adapter);
        listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        // Load-more shows the loading footer first, then requests the next page starting at the
        // current item count.
        listView.setOnListViewLoadMoreListener(() -> onLoadMore());
        adapter.setLocationClickListener((view, position, item) -> {
            openLocation(view, position, item);
        });

        adapter.setGroupClickListener((view, position, item) -> {
            onItemClick(view, position, item);
        });

        if (scrollBackLayout != null) {
            scrollBackLayout.setup();
        }
        MethodBeat.o(60571);
    }

    private void onLoadMore() {
        MethodBeat.i(60587);
        listView.setState(ListViewExtensionFooter.FooterState.LOADING);
        loadNextPage();
        MethodBeat.o(60587);
    }

    @SuppressWarnings("unused")
    private void openLocation(View view, int position, DetailedMessage item) {
        MethodBeat.i(60586);
        try {
            MessageCard card = item.getMessageCard();
            String avatar = card.getAvatar();
            if (!TextUtils.isEmpty(avatar)) {
                // The avatar field of a location card holds "first,second" coordinates; the second
                // part is passed first, so "120.1,30.2" opens the map at 30.2 and 120.1. Any other
                // part count is ignored.
                String[] location = avatar.split(",");
                if (location.length == 2) {
                    DynamicShowMapViewActivity.startWithAddress(getActivity(),
                            card.getName(), card.getName(),
                            Double.parseDouble(location[1]),
                            Double.parseDouble(location[0]),
                            card.getUrl());
                }
            }
        } catch (Exception e) {
            // 坐标格式错误时忽略
        }
        MethodBeat.o(60586);
    }

    private void onItemClick(View view, int position, DetailedMessage item) {
        MethodBeat.i(60585);
        // Card type 7 opens the collected-item detail screen; every other type opens the merged
        // multi-chat detail screen.
        if (item.getMessageCard().getCardType() == 7) {
            ChatCollectDetailActivity.start(getActivity(), item, true, String.valueOf(item.getType()));
        } else {
            ChatMergeMultiChatDetailActivity.start(getActivity(), item, false);
        }
        MethodBeat.o(60585);
    }

    public void resetList() {
        MethodBeat.i(60572);
        // Clearing the keyword makes a later refresh stop before sending a request until search
        // supplies a new keyword.
        keyword = null;
        if (adapter != null) {

            adapter.clearItems();
        }

        if (listView != null) {
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }

        showState(0);
        MethodBeat.o(60572);
    }

    /**
     * 函数：开始搜索，会先调用resetList函数
     */
    public void startSearch(String keyword, String contactId) {
        MethodBeat.i(60573);
        // The list is reset even when offline, so old results never stay next to the no-network
        // hint.
        resetList();
        if (!NetworkChecker.isConnected(getActivity())) {
            ToastUtils.showNoNetworkHint(getActivity());
            MethodBeat.o(60573);
            return;
        }
        search(keyword, contactId);
        MethodBeat.o(60573);
    }

    /**
     * 显示各种状态
     */
    public void showState(int state) {
        MethodBeat.i(60574);
        // Both views are hidden first, so an unknown state value leaves both hidden. State 0 shows
        // the list, 1 shows the network-error empty view, and 2 shows the "no results for keyword"
        // view.
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        switch (state) {
            case 0:
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                break;
            case 1:
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setIcon(R.mipmap.zj);
                emptyView.setText(getResources().getString(R.string.b1p));
                break;
            case 2:
                //关键字无搜索结果
                emptyView.setVisibility(View.VISIBLE);
                // With no keyword there is nothing to report, so state 2 hides the empty view as
                // well.
                if (TextUtils.isEmpty(keyword)) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText(getString(R.string.cqk, keyword));
                    emptyView.setIcon(R.mipmap.gn);
                }
                break;
        }
        MethodBeat.o(60574);
    }

    public void search(final String keyword, String contactId) {
        MethodBeat.i(60575);
        // An empty keyword is ignored here, which keeps the list reset and stops any request.
        if (!TextUtils.isEmpty(keyword)) {
            showLoadingView();
            showState(0);
            applySearchParams(keyword, contactId);
        }
        MethodBeat.o(60575);
    }

    protected void applySearchParams(String keyword, String contactId) {
        MethodBeat.i(60576);
        this.keyword = keyword;
        this.contactId = contactId;
        refresh();
        MethodBeat.o(60576);
    }

    public void refresh() {
        MethodBeat.i(60577);
        loadData(null);
        MethodBeat.o(60577);
    }

    /**
     * 加载第一页
     */
    public void loadData(RequestParams params) {
        MethodBeat.i(60578);
        requestCollections(params, false);
        MethodBeat.o(60578);
    }

    private void requestCollections(RequestParams p, boolean append) {
        MethodBeat.i(60579);
        // Passing null always starts from fresh parameters, so nothing from an earlier page or
        // search carries over.
        if (p == null) {
            params = new RequestParams();
        } else {
            params = p;
        }

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }

            // When offline with items already listed, a toast is shown and the list is kept. With
            // an empty list, the error state replaces it.
            if (adapter.getCount() > 0) {
                ToastUtils.showNetworkError(getActivity());
                MethodBeat.o(60579);
                return;
            } else {
                showState(1);
                MethodBeat.o(60579);
                return;
            }
        }

        showState(0);

        if (TextUtils.isEmpty(keyword)) {
            // The "enter a keyword" hint only appears when this fragment is the visible page of
            // the search screen, which avoids duplicate toasts from sibling pages.
            if (getActivity() instanceof SearchCollectMessageActivity && ((SearchCollectMessageActivity) getActivity()).isCurrentFragment(this)) {
                ToastUtils.show(getActivity(), getResources().getString(R.string.a85));
            }
            swipeRefreshLayout.setRefreshing(false);
            MethodBeat.o(60579);
            return;
        }

        params.put("keyword", keyword);
        params.putInt("type", 4);
        params.put("contact_id", contactId);
        // For an append, the offset is the number of items already loaded. With 40 items loaded,
        // the next page starts at 40 and asks for 20 more.
        params.putInt("start", append ? adapter.getCount() : 0);
        params.putInt("limit", pageSize);

        // The keyword is handed to the adapter after the request is issued, but before results
        // arrive, so highlighting uses the new term.
        loader.load(params, append);

        if (params != null && params.has("keyword")) {
            adapter.setSearchKeyword((String) params.get("keyword"));
        }
        MethodBeat.o(60579);

    }

    private ContactContract.ContactView loadCallback = new ContactContract.ContactProxy() {
        @Override
        public void showContacts(MessageListResponse2 result, boolean isAppend) {
            MethodBeat.i(60231);

            if (getActivity() instanceof SearchCollectMessageActivity) {
                ((SearchCollectMessageActivity) getActivity()).delayHideInput();
            }

            hideLoadingView();

            showState(0);

            swipeRefreshLayout.setRefreshing(false);

            // An empty page while appending only hides the footer. An empty first page clears the
            // list and shows the no-results state.
            if (result.getList() != null && result.getList().size() > 0) {
                if (isAppend) {
                    adapter.addItems(result.getList());
                } else {
                    adapter.replaceItems(result.getList());
                }

                // A full page of exactly pageSize keeps the footer ready for more results; a short
                // page means the end was reached.
                if (result.getList().size() == pageSize) {
                    listView.setState(ListViewExtensionFooter.FooterState.RESET);

                } else {
                    listView.setState(ListViewExtensionFooter.FooterState.HIDE);
                }
            } else {
                if (!isAppend) {
                    adapter.clearItems();
                    showState(2);
                }
                listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }

            MethodBeat.o(60231);

        }

        @Override
        public void refresh() {

        }

    };

    public void onEventMainThread(CountHolder event) {
        MethodBeat.i(60582);
        // A count of 1 triggers a reload. The empty or list state below is chosen from the
        // adapter's current count, before the reload returns.
        if (event.getCount() == 1) {
            loadData(null);
            if (adapter.getCount() == 0) {
                adapter.clearItems();
                showState(2);
            } else {
                showState(0);
            }
        }
        MethodBeat.o(60582);
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(60583);
        // A true flag reloads the list. A false flag means no network: it shows a toast if items
        // are listed, or otherwise the error state.
        if (event.getFlag()) {
            loadData(null);
        } else if (adapter.getCount() > 0) {
            ToastUtils.showNetworkError(getActivity());
        } else {
            hideLoadingView();
            showState(1);
        }
        MethodBeat.o(60583);
    }

    public void loadNextPage() {
        MethodBeat.i(60584);
        requestCollections(null, true);
        MethodBeat.o(60584);
    }
}
