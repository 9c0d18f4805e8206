package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.activity.TalentStartResumeDetailActivity;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitVisitorAdapter;
import com.melverel.cloudoffice.UI.recruit.event.CountEvent;
import com.melverel.cloudoffice.UI.recruit.event.RefreshAllEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobResultContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubResultSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitQueryRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.DeliveryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ValueResult;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitListPresenter;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;

import de.greenrobot.event.EventBus;

/**
 * Lists resumes for a keyword and opens a résumé detail page on tap. Refreshes are driven by
 * pull-to-refresh, load-more, setKeyword() and EventBus events.
 */
public class TalentStartYunResumeFragment extends BaseFragment {

    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter listView;
    @BindView(R.id.empty_view)
    CommonEmptyView empty_view;
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout scrollBackLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(android.R.id.progress)
    LoadingImageView progress;
    @BindView(R.id.loading_view)
    RelativeLayout loadingView;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    private RecruitVisitorAdapter adapter;
    /**
     * Page size for each request; a page that comes back exactly this full is taken to mean more
     * may follow.
     */
    protected int pageSize = 20;
    private String keyword;
    private String isSearch;//上级界面传来的信息

    private RecruitListPresenter presenter;
    private CombinedRecruitQueryRepository dataModel;

    public TalentStartYunResumeFragment() {
        MethodBeat.i(40844);
        MethodBeat.o(40844);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.anh;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40845);
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView(), so events only arrive while the view
        // exists.
        EventBus.getDefault().register(this);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            listView.setVisibility(View.GONE);
            updateEmptyState(1);
        } else {
            updateEmptyState(0);
        }
        // A restored state wins over the arguments, so a keyword changed through setKeyword()
        // survives recreation.
        if (savedInstanceState == null) {
            keyword = getArguments().getString("keyword");
            isSearch = getArguments().getString("is_search");
        } else {
            keyword = savedInstanceState.getString("keyword");
            isSearch = savedInstanceState.getString("is_search");
        }
        // initViews() must run before initPresenter(), because the first load reads the adapter's
        // count.
        initViews();
        initPresenter();
        MethodBeat.o(40845);
    }

    private void initPresenter() {
        MethodBeat.i(40846);
        dataModel = new CombinedRecruitQueryRepository(new RecruitRemoteDataSource(getActivity()), new StubResultSource(getActivity()));
        presenter = new RecruitListPresenter(callback, dataModel);
        // Results load at once only when the caller passed "RecruitActivity"; any other caller
        // keeps the list hidden until setKeyword() supplies a keyword.
        if ("RecruitActivity".equals(isSearch)) {
            loadResumes(false);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);

        } else {
            swipeRefreshLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }

        MethodBeat.o(40846);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(40847);
        super.onSaveInstanceState(outState);
        outState.putString("keyword", keyword);
        outState.putString("is_search", isSearch);
        MethodBeat.o(40847);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(40848);
        super.onDestroy();
        MethodBeat.o(40848);
    }

    public static TalentStartYunResumeFragment newInstance(String value, String search) {
        MethodBeat.i(40849);
        TalentStartYunResumeFragment fragment = new TalentStartYunResumeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", value);
        bundle.putString("is_search", search);
        fragment.setArguments(bundle);
        MethodBeat.o(40849);
        return fragment;
    }

    /**
     * Needs initViews() to have run, since the adapter is used straight away. An empty or null
     * keyword clears and hides the list instead of querying.
     */
    public void setKeyword(String keyword) {
        MethodBeat.i(40850);
        this.keyword = keyword;
        adapter.setKeyword(keyword);
        if (keyword != null && !TextUtils.isEmpty(keyword)) {
            loadResumes(false);
            listView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            adapter.clearItems();
            adapter.notifyDataSetChanged();
            listView.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
        MethodBeat.o(40850);
    }

    public void hideResults() {
        MethodBeat.i(40851);
        listView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        MethodBeat.o(40851);
    }

    private void initViews() {
        MethodBeat.i(40852);
        empty_view.setText(getActivity().getResources().getString(R.string.cem));
        empty_view.setIcon(R.mipmap.gn);
        adapter = new RecruitVisitorAdapter(getContext());
        adapter.setKeyword(keyword);
        listView.setAdapter(adapter);
        listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        // Pull-to-refresh always reloads from offset 0.
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(39911);
                loadResumes(false);
                MethodBeat.o(39911);
            }
        });
        listView.setOnListViewLoadMoreListener(() -> loadMore());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodBeat.i(40152);
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    MethodBeat.o(40152);
                    return;
                }
                // The detail URL is built from the current user code, then user_id and resume_id
                // are appended as query parameters.
                String holdFormat = "https://job.office-cloud.example/m/" + YYWCloudOfficeApplication.getInstance().getCurrentUserCode() + "/user_resume/own_resume?";
                // 测试环境使用测试域名
                if (SettingManager.getInstance().getConfigureSettings().isTestEnvironment()) {
                    // In the test environment the scheme becomes http and the host becomes the
                    // test host.
                    holdFormat = holdFormat.replaceAll("https://", "http://").replaceAll("office-cloud.example", "office-cloud-rc.example");
                }
                // position indexes the adapter's full list of every page loaded so far.
                DeliveryList.Delivery fResume = adapter.getItems().get(position);
                holdFormat = holdFormat + "user_id=" + fResume.getResume().getUserId();
                holdFormat = holdFormat + "&resume_id=" + fResume.getResumeId();
                TalentStartResumeDetailActivity.launchWithDelivery(getActivity(), holdFormat, "" + fResume.getResume().getUserId(), false, fResume);
                MethodBeat.o(40152);
            }
        });
        MethodBeat.o(40852);
    }

    /**
     * 上拉加载更多
     */
    private void loadMore() {
        MethodBeat.i(40858);
        // The footer shows loading until showResumes() or onLoadFailed() resets or hides it.
        listView.setState(ListViewExtensionFooter.FooterState.LOADING);
        loadResumes(true);
        MethodBeat.o(40858);
    }

    // 0：显示列表；1：无网络；2：无结果
    private void updateEmptyState(int code) {
        MethodBeat.i(40853);
        // Safe to call after the views are unbound; it simply does nothing.
        if (empty_view == null || listView == null) {
            MethodBeat.o(40853);
            return;
        }
        // Both views are hidden first, so an unknown code leaves neither shown.
        empty_view.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        empty_view.setLetterSpacing(0.1f);
        switch (code) {
            case 0:
                empty_view.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                break;
            case 1:
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setIcon(R.mipmap.zj);
                empty_view.setText(getActivity().getResources().getString(R.string.b1p));
                break;
            case 2:
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setText(getActivity().getResources().getString(R.string.cej));
                // The no-results text uses wider letter spacing than the other states, which reset
                // it to 0.1 above.
                empty_view.setLetterSpacing(1f);
                empty_view.setIcon(R.mipmap.gn);
                break;
            default:
                break;
        }
        MethodBeat.o(40853);
    }


    private void showResumes(DeliveryList deliveryList, boolean isLoadMore) {
        MethodBeat.i(40854);
        if (deliveryList.getDeliveries() != null
                && deliveryList.getDeliveries().size() > 0) {
            if (isLoadMore) {
                adapter.addAll(deliveryList.getDeliveries());
            } else {
                adapter.replaceItems(deliveryList.getDeliveries());
            }

            // Example: with pageSize 20, a page of 20 keeps load-more on and a page of 7 hides the
            // footer.
            if (deliveryList.getDeliveries().size() == pageSize) {
                listView.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }

        } else {
            // An empty load-more page keeps what is shown; only an empty first page clears the
            // list and shows "no results".
            if (!isLoadMore) {
                adapter.clearItems();
                updateEmptyState(2);
            }
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        MethodBeat.o(40854);
    }

    private void loadResumes(boolean isLoadMore) {
        MethodBeat.i(40855);
        RequestParams params = new RequestParams();
        if (keyword != null && !TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        // The load-more offset is the number of rows already in the adapter, e.g. 40 after two
        // full pages.
        params.putInt("start", isLoadMore ? adapter.getCount() : 0);
        params.putInt("limit", pageSize);
        // isLoadMore is not forwarded here, so whether the result is appended depends on the flag
        // the presenter passes back.
        presenter.loadStatus(params, false);
        MethodBeat.o(40855);
    }

    protected JobResultContract.JobResultViewContract callback = new JobResultContract.JobResultPresenter() {
        @Override
        public void onDeliveriesLoaded(DeliveryList data, boolean isLoadMore) {
            MethodBeat.i(39976);
            updateEmptyState(0);
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
            hideLoading();
            showResumes(data, isLoadMore);
            MethodBeat.o(39976);
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onError(int type, String status) {

        }

        @Override
        public void onLoadMoreError(final int errorCode, String error) {
            MethodBeat.i(39977);
            swipeRefreshLayout.setRefreshing(false);
            hideLoading();
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                updateEmptyState(1);
            } else {
                // With a network, "no results" shows only when nothing is listed yet; otherwise
                // the existing rows stay visible.
                updateEmptyState(adapter.getCount() == 0 ? 2 : 0);
            }
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            // Only this error code shows the server message to the user; others just change the
            // empty state.
            if (errorCode == 745) {
                ToastUtils.show(getActivity(), error);
            }
            MethodBeat.o(39977);
        }

        @Override
        public void onResultLoaded(RecruitResult recruitResult, boolean isLoadMore) {

        }

        @Override
        public void onIdLoaded(IdResult data, boolean success, int pos) {
            MethodBeat.i(39978);
            if (data != null) {
                ToastUtils.showWithType(getActivity(), getResources().getString(R.string.cwl), 1);
            }
            MethodBeat.o(39978);
        }

        @Override
        public void onRefreshError(int code, String error) {
            MethodBeat.i(39979);
            ToastUtils.showWithType(getActivity(), getResources().getString(R.string.cwk), 2);
            MethodBeat.o(39979);
        }

        @Override
        public void onValueLoaded(ValueResult data, boolean success, int pos) {
            MethodBeat.i(39980);
            if (data != null) {
                ToastUtils.show(getActivity(), "取消星标");
            }
            MethodBeat.o(39980);
        }


        @Override
        public void onDeleteError(final int errorCode, String error) {
            MethodBeat.i(39981);
            ToastUtils.show(getActivity(), error);
            MethodBeat.o(39981);
        }
    };

    public void onEventMainThread(RefreshAllEvent event) {
        MethodBeat.i(40856);
        loadResumes(false);
        MethodBeat.o(40856);
    }

    public void onEventMainThread(CountEvent event) {
        MethodBeat.i(40857);
        // Marks the matching résumé as starred straight away, then reloads from the start; at most
        // one row is changed.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (event.getResumeId() == adapter.getItems().get(i).getResumeId()) {
                adapter.getItems().get(i).getResume().setStarred(true);
                adapter.notifyDataSetChanged();
                loadResumes(false);
                break;
            }
        }
        MethodBeat.o(40857);
    }


}
