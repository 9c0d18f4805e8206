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
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.presenter2.ContactContract;
import com.melverel.cloudoffice.UI.Message.presenter3.DualSourceRepository;
import com.melverel.cloudoffice.UI.Message.presenter3.ViewBoundPresenter;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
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
 * Search-result list of collected messages. A search runs only with a non-empty keyword; pages are
 * fetched by offset, and the first page replaces the list while later pages are appended.
 */
public class CollectionMessageFragment extends BaseFragment {

    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;

    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter listView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout scrollBackLayout;


    @BindView(R.id.loading_view)
    RelativeLayout loadingView;

    /**
     * 每页分页大小
     */
    private int pageSize = 20;

    private RequestParams requestParams;

    Unbinder unbinder;

    private TalkGroupPresenter dataSource;

    private String keyword = "";

    private String contactId;

    private CollectionMessageListAdapter adapter;

    private ViewBoundPresenter listPresenter;

    private DualSourceRepository contactPresenter;

    @BindView(android.R.id.progress)
    LoadingImageView progress;

    public CollectionMessageFragment() {
        MethodBeat.i(59822);
        MethodBeat.o(59822);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ju;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(59823);
        super.onViewCreated(view, savedInstanceState);
        EventBusUtil.register(this);
        initRefresh();
        initListView();
        MethodBeat.o(59823);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(59824);
        super.onDestroy();
        MethodBeat.o(59824);
    }

    public void initListView() {
        MethodBeat.i(59825);
        dataSource = new TalkGroupPresenter();
        adapter = new CollectionMessageListAdapter(getActivity(), keyword);
        listView.setAdapter(adapter);
        listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        listView.setOnListViewLoadMoreListener(this::onLoadMore);
        if (scrollBackLayout != null) {
            scrollBackLayout.attach();
        }
        adapter.setLocationCardClickListener(this::openMap);
        adapter.setNormalClickListener(this::openDetail);
        adapter.setGroupClickListener(this::openMergeDetail);
        adapter.setLocationClickListener(this::openAttachment);
        MethodBeat.o(59825);
    }

    private void onLoadMore() {
        MethodBeat.i(59844);
        listView.setState(ListViewExtensionFooter.FooterState.LOADING);
        loadNextPage();
        MethodBeat.o(59844);
    }

    private void openMap(View view, int position, DetailedMessage detailedMessage) {
        MethodBeat.i(59843);
        try {
            MessageCard card = detailedMessage.getCard();
            if (!TextUtils.isEmpty(card.getContent())) {
                String[] location = card.getContent().split(",");
                // Card content is expected as "longitude,latitude": index 1 is passed as latitude
                // and index 0 as longitude. Anything other than exactly two parts is ignored, and
                // a parse failure is swallowed by the catch, so the tap does nothing.
                if (location.length == 2) {
                    DynamicShowMapViewActivity.startWithAddress(getActivity(), card.getTitle(), card.getTitle(), Double.parseDouble(location[1]), Double.parseDouble(location[0]), card.getAddress());
                }

            }
        } catch (Exception e) {

        }
        MethodBeat.o(59843);
    }

    private void openDetail(View view, int position, DetailedMessage detailedMessage) {
        MethodBeat.i(59842);
        // The id comes from the adapter row at this position rather than from the clicked message
        // object.
        ChatCollectDetailActivity.start(getActivity(), detailedMessage, false, String.valueOf(adapter.getItem(position).getId()));
        MethodBeat.o(59842);
    }

    private void openMergeDetail(View view, int position, DetailedMessage detailedMessage) {
        MethodBeat.i(59841);
        // A merged card of type 7 opens the collect detail screen with the merge flag set and its
        // own message id. Other types open the merged multi-chat detail.
        if (detailedMessage.getCard().getCardType() == 7) {
            ChatCollectDetailActivity.start(getActivity(), detailedMessage, true, String.valueOf(detailedMessage.getId()));
        } else {
            ChatMergeMultiChatDetailActivity.start(getActivity(), detailedMessage, false);
        }
        MethodBeat.o(59841);
    }

    private void openAttachment(View view, int position, DetailedMessage detailedMessage) {
        MethodBeat.i(59840);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(59840);
            return;
        }
        // Attach type 5 is downloaded by subject through the data source. Other types open the
        // card content as a URL.
        if (detailedMessage.getCard().getAttachType() == 5) {
            String subject = detailedMessage.getCard().getSubject();
            dataSource.downloadFile(AccountUtil.getAccountId(), subject);
        } else {
            String url = detailedMessage.getCard().getContent();
            WebUtils.openUrl(getActivity(), url);
        }
        MethodBeat.o(59840);
    }

    public void initRefresh() {
        MethodBeat.i(59826);
        //下拉刷新
        swipeRefreshLayout.setPtrHandler(new com.melverel.view.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(61040);
                loadData(null);
                MethodBeat.o(61040);
            }
        });
        // The presenter must exist before any refresh or search can call loadData. initRefresh
        // runs before initListView in onViewCreated.
        contactPresenter = new DualSourceRepository(new DetailRemoteRepository(getActivity()), new EmptyContactLoader(getActivity()));
        listPresenter = new ViewBoundPresenter(loadListener, contactPresenter);
        MethodBeat.o(59826);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(59827);
        View result = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, result);
        MethodBeat.o(59827);
        return result;
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(59828);
        EventBusUtil.unregister(this);
        super.onDestroyView();
        // Clears the ButterKnife view fields. View-touching calls made after this point would find
        // them null.
        unbinder.unbind();
        MethodBeat.o(59828);
    }

    public void search(String keyword, String contactId) {
        MethodBeat.i(59829);
        resetSearch();
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(59829);
            return;
        }
        startSearch(keyword, contactId);
        MethodBeat.o(59829);
    }

    public void resetSearch() {
        MethodBeat.i(59830);
        // The keyword is cleared before the network check in search(), so a failed search also
        // leaves the fragment without a keyword, and later refreshes stop at the empty-keyword
        // branch.
        this.keyword = null;
        if (adapter != null) {
            adapter.clearItems();
        }
        if (listView != null) {
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        showState(0);
        MethodBeat.o(59830);
    }

    public void startSearch(String keyword, String contactId) {
        MethodBeat.i(59831);
        if (!TextUtils.isEmpty(keyword)) {
            showLoading();
            showState(0);
            setSearchArgs(keyword, contactId);
        }
        MethodBeat.o(59831);
    }

    protected void setSearchArgs(String keyword, String contactId) {
        MethodBeat.i(59832);
        this.keyword = keyword;
        this.contactId = contactId;
        showState(0);
        reload();
        MethodBeat.o(59832);
    }


    public void reload() {
        MethodBeat.i(59833);
        loadData(null);
        MethodBeat.o(59833);
    }

    /**
     * 0 shows the list; 1 shows the network-error empty view; 2 shows the no-result view, but only
     * when a keyword is set, otherwise both the list and the empty view stay hidden. Any other
     * value hides both.
     */
    public void showState(int errorType) {
        MethodBeat.i(59834);
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        switch (errorType) {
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
                if (TextUtils.isEmpty(keyword)) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText(getString(R.string.cqk, keyword));
                    emptyView.setIcon(R.mipmap.gn);
                }
                break;
            default:
                break;
        }
        MethodBeat.o(59834);
    }

    public void loadData(RequestParams params) {
        MethodBeat.i(59835);
        requestData(params, false);
        MethodBeat.o(59835);
    }

    private void requestData(RequestParams params, boolean isNextPage) {
        MethodBeat.i(59836);
        // Every request starts from fresh parameters unless some are passed in. loadNextPage
        // passes null, so keyword, contact and paging are rebuilt from fields each time.
        if (params == null) {
            this.requestParams = new RequestParams();
        } else {
            this.requestParams = params;
        }
        // Offline with rows already shown, only a toast appears and the rows are kept. Offline
        // with an empty list, the network error view (state 1) replaces the list.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (adapter.getCount() > 0) {
                ToastUtils.showNetworkError(getActivity());
            } else {
                showState(1);
            }
            MethodBeat.o(59836);
            return;
        }
        showState(0);
        // With no keyword nothing is requested. The hint toast appears only when this fragment is
        // the one currently shown in the search activity, and the refresh spinner is stopped so
        // the pull never hangs.
        if (TextUtils.isEmpty(keyword)) {
            if (getActivity() instanceof SearchCollectMessageActivity) {
                if (((SearchCollectMessageActivity) getActivity()).isCurrentFragment(this)) {
                    ToastUtils.show(getActivity(), getResources().getString(R.string.a85));
                }
            }
            swipeRefreshLayout.setRefreshing(false);
            MethodBeat.o(59836);
            return;
        }
        requestParams.put("keyword", keyword);
        requestParams.putInt("type", -1);
        requestParams.put("contact_id", contactId);
        // The offset for the next page is the number of rows already loaded, not a page index. For
        // example, with 40 rows shown, the request asks for start=40, limit=20.
        int nextPage = isNextPage ? adapter.getCount() : 0;
        requestParams.putInt("start", nextPage);
        requestParams.putInt("limit", pageSize);
        listPresenter.loadMessages(requestParams, isNextPage);
        if (this.requestParams != null && this.requestParams.has("keyword")) {
            adapter.setSearchKeyword((String) this.requestParams.get("keyword"));
        }
        MethodBeat.o(59836);
    }

    public void loadNextPage() {
        MethodBeat.i(59837);
        requestData(null, true);
        MethodBeat.o(59837);
    }

    private ContactContract.ContactView loadListener = new ContactContract.ContactProxy() {
        @Override
        public void showContacts(MessageListResponse2 response, boolean isLoadMore) {
            MethodBeat.i(60411);
            if (listView == null) {
                MethodBeat.o(60411);
                return;
            }
            if (getActivity() instanceof SearchCollectMessageActivity) {
                ((SearchCollectMessageActivity) getActivity()).delayHideInput();
            }
            hideLoading();
            showState(0);
            swipeRefreshLayout.setRefreshing(false);
            if (response.getList() != null && response.getList().size() > 0) {
                if (isLoadMore) {
                    adapter.addItems(response.getList());
                } else {
                    adapter.replaceItems(response.getList());
                }
                // A full page (exactly pageSize rows) is taken to mean more may follow, so the
                // footer is reset for load-more. A short page hides it, and so does a page of
                // exactly pageSize when nothing is left, until an empty load-more hides the
                // footer.
                if (response.getList().size() == pageSize) {
                    listView.setState(ListViewExtensionFooter.FooterState.RESET);
                } else {
                    listView.setState(ListViewExtensionFooter.FooterState.HIDE);
                }
            } else {
                // An empty load-more page leaves the current rows in place and only hides the
                // footer. An empty first page clears the list and shows the no-result view.
                if (!isLoadMore) {
                    adapter.clearItems();
                    showState(2);
                }
                listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
            MethodBeat.o(60411);
        }

        @Override
        public void refresh() {
        }

    };


    // 收到类型为 1 的事件时重新加载列表
    public void onEventMainThread(CountHolder event) {
        MethodBeat.i(59838);
        // loadData runs asynchronously, so the count checked here is the one from before the
        // reload.
        if (event.getCount() == 1) {
            loadData(null);
            if (adapter.getCount() == 0) {
                adapter.clearItems();
                showState(2);
            } else {
                showState(0);
            }
        }
        MethodBeat.o(59838);
    }

    // 网络状态变化：已连接时重新加载数据
    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(59839);
        hideLoading();
        // A disconnect keeps any loaded rows and only toasts. With no rows, the network error view
        // is shown.
        if (event.getFlag()) {
            loadData(null);
        } else {
            if (adapter.getCount() > 0) {
                ToastUtils.showNetworkError(getActivity());
            } else {
                showState(1);
            }
        }
        MethodBeat.o(59839);
    }
}
