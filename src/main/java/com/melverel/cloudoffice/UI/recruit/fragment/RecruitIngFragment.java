/*
 * Shows a paged list of recruiting positions. onViewCreated builds the presenter over a remote and
 * a stub source, along with the adapter and the pull-to-refresh and load-more hooks; both hooks
 * call loadData, which sends the filter in mParams with a start and limit to the presenter.
 * Replies come back through resultListener into handleResult or onLoadFailed, which fill the
 * adapter, set the footer and empty view and clear the loading flag. Subclasses can swap the
 * adapter through createAdapter and the filter through setParams.
 */
package com.melverel.cloudoffice.UI.recruit.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.activity.PositionDetialActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitNewPositionActivity;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.recruit.adapter.PositionAdapter;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitStatisticsContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubResultSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ConfigResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.GroupHeadResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OfferSetting;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitmentResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitQueryRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitmentResultPresenter;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * 招聘中的职位列表：按 mParams 分页加载职位，下拉刷新、上拉加载更多，点击进入职位详情，
 * 右下角按钮新建职位。筛选与搜索列表继承此类并通过 setParams 传入条件。
 */
public class RecruitIngFragment extends BaseFragment {
    @Nullable
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.sw_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter listView;
    @BindView(R.id.empty_view)
    CommonEmptyView empty_view;
    @BindView(R.id.fab_add_btn)
    FloatingActionButton floating_menu_button;

    /**
     * Filter sent with every page request; null means no filter, and loadData writes start and
     * limit into it.
     */
    protected RequestParams mParams;
    protected PositionAdapter mAdapter;
    /**
     * Passed unchanged as "type" to the position detail screen.
     */
    protected int positionType;
    private RecruitmentResultPresenter presenter;
    private final int pageSize = 20;
    /**
     * True from the moment a request is sent until a result, error or hideLoading arrives;
     * loadData sends nothing while it is set, so refresh and load-more never overlap.
     */
    private boolean loading;

    /**
     * Forwards only results, errors and the end of loading to this fragment; the group head, offer
     * and status callbacks are left empty.
     */
    private final RecruitStatisticsContract.RecruitStatisticsPresenter resultListener = new RecruitStatisticsContract.StatisticsViewAdapter() {
        @Override
        public void showResults(RecruitmentResult result, boolean isMore) {
            handleResult(result, isMore);
        }

        @Override
        public void showError(int errorCode, String errorMessage) {
            onLoadFailed(errorMessage);
        }

        @Override
        public void showLoadError(int errorCode, String errorMessage) {
            onLoadFailed(errorMessage);
        }

        @Override
        public void hideLoading() {
            // Clearing the flag here too means a request that ends without a result or error still
            // lets later loads through.
            loading = false;
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void showEmpty() {
        }

        @Override
        public void showGroupHead(GroupHeadResult groupHeadResult) {
        }

        @Override
        public void showOfferSetting(OfferSetting offerSetting, int optionCode, String optionMessage) {
        }

        @Override
        public void showStatusUpdated(ConfigResult configResult, int optionCode) {
        }

        @Override
        public void showStatusError(int errorCode, String errorMessage) {
        }

        @Override
        public void showOfferError(int errorCode, String errorMessage) {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.ff;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created before the refresh and load-more hooks are set, so loadData
        // finds it non-null once the user can trigger it; before this point loadData returns at
        // once.
        presenter = new RecruitmentResultPresenter(resultListener,
                new CombinedRecruitQueryRepository(new RecruitRemoteDataSource(getActivity()), new StubResultSource(getActivity())));
        mAdapter = createAdapter();
        mAdapter.setPositionClickListener(this::openPosition);
        listView.setAdapter(mAdapter);
        listView.bindButton(floating_menu_button);
        listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        listView.setOnListViewLoadMoreListener(() -> loadData(true));
        mRefreshLayout.setOnRefreshListener(() -> loadData(false));
    }

    protected PositionAdapter createAdapter() {
        return new PositionAdapter(getActivity());
    }

    /**
     * Replaces the filter and reloads from the first page.
     */
    public void setParams(RequestParams params) {
        this.mParams = params;
        // Before the view exists this load is a no-op because presenter is still null; the stored
        // filter is used on the next load.
        loadData(false);
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    /**
     * Drops the loaded positions before a new filter is applied.
     */
    public void reset() {
        if (mAdapter != null) {
            mAdapter.clearItems();
        }
        if (listView != null) {
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
    }

    /**
     * Loads a page of positions; loadMore appends from the number already shown.
     */
    protected void loadData(boolean loadMore) {
        // A pull to refresh made while a load-more is in flight is dropped, not queued.
        if (presenter == null || loading) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        loading = true;
        RequestParams params = mParams == null ? new RequestParams() : mParams;
        // The offset is the number of rows already in the adapter: with 40 shown, load-more asks
        // for start 40 and limit 20, while a refresh asks for start 0.
        params.putInt("start", loadMore ? mAdapter.getCount() : 0);
        params.putInt("limit", pageSize);
        presenter.loadResult(params, loadMore);
    }

    protected void handleResult(RecruitmentResult result, boolean isLoadmore) {
        loading = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        // A null result, or one with a false state, counts as a failure and the list keeps the
        // rows it had.
        if (result == null || !result.isState()) {
            onLoadFailed(result == null ? null : result.getMessage());
            return;
        }
        // A refresh replaces the rows, a load-more appends to them.
        if (!isLoadmore) {
            mAdapter.clearItems();
        }
        if (result.getJobs() != null) {
            mAdapter.addAll(result.getJobs());
        }
        // With 40 rows and a total count of 55 the footer resets to allow another load; once the
        // next page brings the rows to 55 it hides.
        mAdapter.notifyDataSetChanged();
        // More pages remain while fewer positions are shown than the total count.
        listView.setState(mAdapter.getCount() < result.getCount()
                ? ListViewExtensionFooter.FooterState.RESET : ListViewExtensionFooter.FooterState.HIDE);
        // The empty view follows the adapter, so it shows only after a successful load with no
        // rows.
        empty_view.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void onLoadFailed(String message) {
        loading = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        if (listView != null) {
            // The footer returns to its reset state so the user can trigger load-more again after
            // a failure.
            listView.setState(ListViewExtensionFooter.FooterState.RESET);
        }
        // No toast when the fragment is detached or no message came, as with a null result.
        if (getActivity() != null && message != null) {
            ToastUtils.show(getActivity(), message);
        }
    }

    private void openPosition(RecruitmentResult.JobItem item) {
        Bundle bundle = new Bundle();
        // The detail screen gets the ids and the allow flag as strings, the whole item as a
        // Serializable under "model" and positionType under "type".
        bundle.putString("url", item.getDetailUrl());
        bundle.putString("job_id", String.valueOf(item.getJobId()));
        bundle.putString("author_uid", String.valueOf(item.getAuthorUid()));
        bundle.putString("is_allow", String.valueOf(item.getIsAllow()));
        bundle.putSerializable("model", item);
        bundle.putInt("type", positionType);
        PositionDetialActivity.startWithBundle(getActivity(), bundle);
    }

    @OnClick(R.id.fab_add_btn)
    void addNewPosition() {
        // Both flags are written before the launch, so the next screen reads false for them and
        // not a value left from an earlier use of the cache.
        SessionCache.getInstance().put("is_edit", false);
        SessionCache.getInstance().put("save_conditions", false);
        RecruitNewPositionActivity.launch(getActivity(), false, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here ends the presenter's link to resultListener when the view is destroyed,
        // since handleResult works on the list and adapter views.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
