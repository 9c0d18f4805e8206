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
import com.melverel.cloudoffice.UI.Message.Adapter.CollectionMessageListAdapter;
import com.melverel.cloudoffice.UI.Message.presenter2.ContactContract;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.model.DetailRemoteRepository;
import com.melverel.cloudoffice.UI.Message.api.proxy.stub.EmptyContactLoader;
import com.melverel.cloudoffice.UI.Message.presenter3.DualSourceRepository;
import com.melverel.cloudoffice.UI.Message.presenter3.ViewBoundPresenter;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrHandler;

/**
 * Lists collection messages that match keyword, pageSize rows per request; pull-to-refresh reloads
 * from the first row.
 */
public class AbsSearchCollectionMessageFragement extends BaseFragment {
    private String keyword = "";
    public ViewBoundPresenter presenter;
    Unbinder unbinder;
    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter listView;
    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout scrollBackLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private CollectionMessageListAdapter adapter;
    @BindView(android.R.id.progress)
    LoadingImageView progress;
    @BindView(R.id.loading_view)
    RelativeLayout loadingView;

    private RequestParams requestParams;
    /**
     * A reply with exactly this many rows is taken to mean more may follow.
     */
    private int pageSize = 20;
    private DualSourceRepository dataModel;

    public AbsSearchCollectionMessageFragement() {
        MethodBeat.i(60221);
        MethodBeat.o(60221);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(60222);
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before the views, since the refresh handler reaches it through
        // loadData.
        initPresenter();
        initViews();
        MethodBeat.o(60222);
    }

    public void initViews() {
        MethodBeat.i(60223);
        // A null argument makes requestData reuse the last request params.
        swipeRefreshLayout.setPtrHandler(new com.melverel.view.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(58931);
                loadData(null);
                MethodBeat.o(58931);
            }
        });

        adapter = new CollectionMessageListAdapter(getActivity(), keyword);
        listView.setAdapter(adapter);
        // The footer stays hidden until a full page arrives.
        listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        // Load-more shows the loading footer, then asks for the page after the rows shown.
        listView.setOnListViewLoadMoreListener(() -> {
            listView.setState(ListViewExtensionFooter.FooterState.LOADING);
            requestData(null, true);
        });

        MethodBeat.o(60223);
    }

    public void initPresenter() {
        MethodBeat.i(60224);
        dataModel = new DualSourceRepository(new DetailRemoteRepository(getActivity()), new EmptyContactLoader(getActivity()));
        presenter = new ViewBoundPresenter(listener, dataModel);
        MethodBeat.o(60224);
    }

    /**
     * 更新视图状态
     */
    public void updateEmptyState(int state) {
        MethodBeat.i(60225);
        // Both views are hidden first, so any state other than 0, 1 or 2 leaves both hidden.
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        switch (state) {
            case 0://正常
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                break;
            case 1://无网络
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setIcon(R.mipmap.zj);
                emptyView.setText(getResources().getString(R.string.b1p));
                break;
            case 2: //空列表
                emptyView.setVisibility(View.VISIBLE);
                // With no keyword an empty result shows nothing; with one, the text names the
                // keyword.
                if (TextUtils.isEmpty(keyword)) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText(getString(R.string.cqk, keyword));
                    emptyView.setIcon(R.mipmap.gn);
                }
                break;
        }
        MethodBeat.o(60225);
    }

    public void loadData(RequestParams p) {
        MethodBeat.i(60226);
        requestData(p, false);
        MethodBeat.o(60226);
    }

    /**
     * 请求网络数据
     *
     * @param p    条件
     * @param more 是否是加载更多数据
     */
    private void requestData(RequestParams p, boolean more) {
        MethodBeat.i(60227);
        // A null p keeps the earlier params, created once on the first call, so a refresh repeats
        // the last conditions.
        if (p == null) {
            if (this.requestParams == null) {
                this.requestParams = new RequestParams();
            }
        } else {
            this.requestParams = p;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            //无网络，列表已有数据时只提示无网络

            if (adapter.getCount() > 0) {
                ToastUtils.showNoNetwork(getActivity());
                MethodBeat.o(60227);
                return;
            }
            //无网络，无数据，显示无网络视图
            updateEmptyState(1);
            MethodBeat.o(60227);
            return;
        }
        // 有网络，更新视图，展示，加载项…
        updateEmptyState(0);

        // These four keys overwrite anything the caller set. When loading more, start is the row
        // count: with 40 rows shown, start=40 and limit=20 ask for rows 40 to 59.
        requestParams.put("keyword", keyword);
        requestParams.put("type", -1);
        requestParams.put("start", more ? adapter.getCount() : 0);
        requestParams.put("limit", pageSize);
        presenter.loadMessages(requestParams, more);

        // keyword was put just above, so this always holds; the adapter gets the keyword sent with
        // this request.
        if (null != requestParams && requestParams.has("keyword")) {
            String keyword = (String) requestParams.get("keyword");
            adapter.setSearchKeyword(keyword);
        }
        MethodBeat.o(60227);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(60228);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view from super; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        MethodBeat.o(60228);
        return view;
    }

    private ContactContract.ContactView listener = new ContactContract.ContactProxy() {
        @Override
        public void showContacts(MessageListResponse2 response, boolean isMore) {
            MethodBeat.i(59605);
            updateEmptyState(0);
            swipeRefreshLayout.setRefreshing(false);
            // A null list and an empty list are treated alike, as no data.
            if (response.getList() != null && response.getList().size() > 0) {
                if (isMore) {
                    adapter.addItems(response.getList());
                } else {
                    adapter.replaceItems(response.getList());
                }
                // Fewer than pageSize rows means the last page. Exactly pageSize keeps the footer,
                // so a further load may come back empty.
                if (response.getList().size() == pageSize) {
                    listView.setState(ListViewExtensionFooter.FooterState.RESET);
                } else {
                    listView.setState(ListViewExtensionFooter.FooterState.HIDE);
                }
            } // 数据为空，无更多
            else {
                // An empty load-more keeps the rows already shown; only an empty first page clears
                // them and shows the empty state.
                if (!isMore) {
                    adapter.clearItems();
                    updateEmptyState(2);
                }
                listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
            MethodBeat.o(59605);
        }

        @Override
        public void refresh() {

        }
    };

    @Override
    public void onDestroyView() {
        MethodBeat.i(60229);
        super.onDestroyView();
        // Clears the bound view fields; unbinding twice throws.
        unbinder.unbind();
        MethodBeat.o(60229);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ju;
    }
}
