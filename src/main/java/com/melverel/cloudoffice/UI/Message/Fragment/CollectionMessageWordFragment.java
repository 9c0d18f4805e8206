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
import com.melverel.cloudoffice.UI.Message.model.DetailRemoteRepository;
import com.melverel.cloudoffice.UI.Message.api.proxy.stub.EmptyContactLoader;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.presenter2.ContactContract;
import com.melverel.cloudoffice.UI.Message.presenter3.DualSourceRepository;
import com.melverel.cloudoffice.UI.Message.presenter3.ViewBoundPresenter;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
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
 * Search results over collected chat messages for one keyword, optionally narrowed to a contact,
 * loaded in pages of pageSize from the start offset.
 */
public class CollectionMessageWordFragment extends BaseFragment {
    private RequestParams requestParams;

    private CollectionMessageListAdapter adapter;

    private String keyword;

    private String contactId;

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

    private ViewBoundPresenter collectionModel;
    private DualSourceRepository presenter;
    Unbinder unbinder;

    private int pageSize = 20;

    public CollectionMessageWordFragment() {
        MethodBeat.i(59950);
        MethodBeat.o(59950);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(59951);
        // Binds views to the first inflated tree, then returns a second one from another call;
        // BaseFragment.onCreateView binds the fields again to that one, so they belong to the
        // displayed view.
        unbinder = ButterKnife.bind(CollectionMessageWordFragment.this, super.onCreateView(inflater, container, savedInstanceState));
        View view = super.onCreateView(inflater, container, savedInstanceState);
        MethodBeat.o(59951);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.qz;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(59952);
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events only arrive while the
        // bound views exist.
        EventBusUtil.register(this);
        initPresenters();
        initViews();
        MethodBeat.o(59952);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(59953);
        super.onDestroy();
        MethodBeat.o(59953);
    }

    public void initPresenters() {
        MethodBeat.i(59954);
        // Must run before initViews and any load, since requestData calls collectionModel without
        // a null check.
        presenter = new DualSourceRepository(new DetailRemoteRepository(getActivity()), new EmptyContactLoader(getActivity()));
        collectionModel = new ViewBoundPresenter(loadCallback, presenter);
        MethodBeat.o(59954);
    }

    /**
     * Clears keyword, list and footer; null checks let it run before views are bound or after
     * unbind.
     */
    public void reset() {
        MethodBeat.i(59955);
        keyword = null;
        if (adapter != null) {
            adapter.clearItems();
        }
        if (listView != null) {
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        updateEmptyState(0);
        MethodBeat.o(59955);
    }


    public void initViews() {
        MethodBeat.i(59956);
        swipeRefreshLayout.setPtrHandler(new com.melverel.view.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                MethodBeat.i(60230);
                loadData(null);
                MethodBeat.o(60230);
            }
        });
        // keyword is usually still null here; the adapter gets the real keyword later through
        // setSearchKeyword once a request goes out.
        adapter = new CollectionMessageListAdapter(getActivity(), keyword);
        listView.setAdapter(adapter);
        listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        listView.setOnListViewLoadMoreListener(() -> loadMore());
        adapter.setNormalClickListener(this::openCollectDetail);
        adapter.setGroupClickListener(this::openItemDetail);
        if (scrollBackLayout != null) {
            scrollBackLayout.attach();
        }
        MethodBeat.o(59956);
    }

    private void loadMore() {
        MethodBeat.i(59970);
        listView.setState(ListViewExtensionFooter.FooterState.LOADING);
        loadNextPage();
        MethodBeat.o(59970);
    }

    private void openCollectDetail(View view, int i, DetailedMessage message) {
        MethodBeat.i(59969);
        // The type comes from the adapter at position i, not from message, so i must index the
        // adapter's current data.
        ChatCollectDetailActivity.start(getActivity(), message, false, String.valueOf(adapter.getItem(i).getType()));
        MethodBeat.o(59969);
    }

    private void openItemDetail(View view, int i, DetailedMessage message) {
        MethodBeat.i(59968);
        // Content type 7 opens the collect detail in its group mode; every other type opens the
        // merged multi-chat detail.
        if (message.getType() == 7) {
            ChatCollectDetailActivity.start(getActivity(), message, true, String.valueOf(adapter.getItem(i).getType()));
        } else {
            ChatMergeMultiChatDetailActivity.start(getActivity(), message, false);
        }
        MethodBeat.o(59968);
    }

    public void searchWithNetworkCheck(String text, String contactId) {
        MethodBeat.i(59957);
        // Reset runs before the network check, so a failed search still leaves an empty list and
        // no keyword.
        reset();
        if (!NetworkChecker.isAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            MethodBeat.o(59957);
            return;
        }
        searchIfKeywordPresent(text, contactId);
        MethodBeat.o(59957);
    }

    // 0: show the list, 1: no-network placeholder, 2: no-result placeholder for the current keyword
    public void updateEmptyState(int emptyState) {
        MethodBeat.i(59958);
        // Views are hidden first so each state shows exactly one of list or placeholder; the cases
        // below run only when both views are bound.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }
        if (emptyView == null || listView == null) {
            MethodBeat.o(59958);
            return;
        }
        switch (emptyState) {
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
                emptyView.setVisibility(View.VISIBLE);
                // With no keyword the no-result placeholder stays hidden and the list too, leaving
                // a blank screen.
                if (TextUtils.isEmpty(keyword)) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText(getString(R.string.cqk, keyword));
                    emptyView.setIcon(R.mipmap.gn);
                }
        }
        MethodBeat.o(59958);
    }

    public void searchIfKeywordPresent(String keyword, String contactId) {
        MethodBeat.i(59959);
        // An empty keyword does nothing, not even a loading indicator.
        if (TextUtils.isEmpty(keyword)) {
            MethodBeat.o(59959);
            return;
        }
        showLoading();
        updateEmptyState(0);
        startSearch(keyword, contactId);
        MethodBeat.o(59959);
    }

    protected void startSearch(String keyword, String contactId) {
        MethodBeat.i(59960);
        // keyword and contactId are stored before loading because requestData reads them from the
        // fields, not from its arguments.
        this.keyword = keyword;
        this.contactId = contactId;
        updateEmptyState(0);
        loadFirstPage();
        MethodBeat.o(59960);
    }

    public void loadFirstPage() {
        MethodBeat.i(59961);
        loadData(null);
        MethodBeat.o(59961);
    }



    public void loadData(RequestParams params) {
        MethodBeat.i(59962);
        requestData(params, false);
        MethodBeat.o(59962);
    }

    private void requestData(RequestParams params, boolean toLoadmore) {
        MethodBeat.i(59963);

        // Any params passed in are reused and then overwritten with the search keys below.
        if(params == null){
            requestParams = new RequestParams();
        } else {
            requestParams = params;
        }

        if (!NetworkUtils.isConnected(getActivity())) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // With items shown, offline only toasts so existing results stay; with none, the
            // no-network placeholder replaces the list.
            if (adapter.getCount() > 0) {
                ToastUtils.showNoNetwork(getActivity());
            } else {
                updateEmptyState(1);
            }
            MethodBeat.o(59963);
            return;
        }

        updateEmptyState(0);

        // Without a keyword nothing is requested; the hint toast shows only when this fragment is
        // the active page of the search activity.
        if (TextUtils.isEmpty(keyword)) {
            if (getActivity() instanceof SearchCollectMessageActivity) {
                if (((SearchCollectMessageActivity) getActivity()).isCurrentFragment(this)) {
                    ToastUtils.show(getActivity(), getResources().getString(R.string.a85));
                }
            }

            swipeRefreshLayout.setRefreshing(false);
            MethodBeat.o(59963);
            return;
        }

        requestParams.put("keyword", keyword);
        requestParams.putInt("type", 0);
        requestParams.put("contact_id",contactId);
        // Paging is by offset: a load-more after 40 shown items asks for start 40, limit 20.
        requestParams.putInt("start", toLoadmore ? adapter.getCount() : 0);
        requestParams.putInt("limit", pageSize);
        collectionModel.loadMessages(requestParams,toLoadmore);
        if (requestParams != null && requestParams.has("keyword")) {
            adapter.setSearchKeyword((String) requestParams.get("keyword"));
        }
        MethodBeat.o(59963);
    }

    private ContactContract.ContactView loadCallback = new ContactContract.ContactProxy() {
        @Override
        public void refresh() {
        }

        @Override
        public void showContacts(MessageListResponse2 response,  boolean toLoadmore) {
            MethodBeat.i(59194);
            if (getActivity() instanceof SearchCollectMessageActivity) {
                ((SearchCollectMessageActivity) getActivity()).delayHideInput();
            }
            hideLoading();
            updateEmptyState(0);
            swipeRefreshLayout.setRefreshing(false);
            if (response.getMessages() != null && response.getMessages().size() > 0) {
                if (toLoadmore) {
                    adapter.addItems(response.getMessages());
                } else {
                    adapter.replaceItems(response.getMessages());
                }
                // A full page of 20 means more may exist, so the footer allows another load; a
                // short page ends paging.
                if (response.getMessages().size() == pageSize) {
                    listView.setState(ListViewExtensionFooter.FooterState.RESET);
                } else {
                    listView.setState(ListViewExtensionFooter.FooterState.HIDE);
                }
            } else {
                // An empty load-more keeps the current list and only hides the footer; an empty
                // first load shows the no-result placeholder.
                if (!toLoadmore) {
                    adapter.clearItems();
                    updateEmptyState(2);
                }
                listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
            MethodBeat.o(59194);
        }
    };
    @Override
    public void onDestroyView() {
        MethodBeat.i(59964);
        super.onDestroyView();
        EventBusUtil.unregister(this);
        unbinder.unbind();
        MethodBeat.o(59964);
    }

    public void onEventMainThread(CountHolder countHolder) {
        MethodBeat.i(59965);
        // A count of 1 triggers a reload; the empty check below reads the adapter before that
        // reload has returned.
        if (countHolder.getCount() == 1) {
            loadData(null);
            if (adapter.getCount() == 0) {
                adapter.clearItems();
                updateEmptyState(2);
            } else {
                updateEmptyState(0);
            }
        }
        MethodBeat.o(59965);
    }

    public void onEventMainThread(FlagEvent flagEvent) {
        MethodBeat.i(59966);
        hideLoading();
        // A true flag reloads; false is handled like being offline.
        if (flagEvent.getFlag()) {
            loadData(null);
        } else {
            if (adapter.getCount() > 0) {
                ToastUtils.showNoNetwork(getActivity());
            } else {
                updateEmptyState(1);
            }
        }
        MethodBeat.o(59966);
    }

    public void loadNextPage(){
        MethodBeat.i(59967);
        requestData(null,true);
        MethodBeat.o(59967);
    }
}
