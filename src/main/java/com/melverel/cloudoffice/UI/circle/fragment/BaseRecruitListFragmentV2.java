package com.melverel.cloudoffice.UI.circle.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.ParamBundle;
import com.melverel.cloudoffice.UI.circle.adapter.BaseRecyclerAdapter;
import com.melverel.cloudoffice.UI.circle.adapter.RecruitListLayout;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.presenter.CircleDataSource;
import com.melverel.cloudoffice.UI.circle.presenter.CircleListPresenter;
import com.melverel.cloudoffice.UI.circle.presenter.ReplyContract;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import rx.subscriptions.CompositeSubscription;

/**
 * 招聘列表基类
 *
 */
public abstract class BaseRecruitListFragmentV2<T extends ListResponse<T>> extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, RecruitListLayout.OnLoadListener, ReplyContract.View<T> {

    /**
     * Bound by BaseRecruitListFragmentV2_ViewBinding; valid only between onViewCreated and unbind.
     */
    @BindView(R.id.list_layout)
    RecruitListLayout list_layout;
    protected BaseRecyclerAdapter<T> adapter;
    protected String groupId;
    protected int loadedCount;

    CircleListPresenter presenter;
    CircleDataSource helper;

    protected int pageSize = 20;
    protected boolean autoLoad = true;

    /**
     * Holds subscriptions cleared in onDestroy; the field is nulled afterwards, so nothing may add
     * to it past that point.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public Activity getContainerActivity() {
        return super.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(savedInstanceState);
        // Subclasses set helper here; initPresenter then passes it to CircleListPresenter, so this
        // order must stay.
        setupPresenter();
        initPresenter();
    }


    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.refresh();
        }
        if (helper != null) {
            helper = null;
        }
        subscriptions.clear();
        subscriptions = null;
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Forces autoLoad to true, so a value set earlier by a subclass is overridden before the
        // check below.
        setAutoLoad(true);
        if (autoLoad) {
            showLoading();
            loadData(0);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
    }

    protected void readArguments(Bundle savedInstanceState) {
        if (getArguments() != null) {
            groupId = getArguments().getString("gid");
        }
    }

    protected void initPresenter() {

        presenter = new CircleListPresenter(this, helper, getActivity());
    }

    protected abstract void setupPresenter();

    protected void setupList() {
        adapter = createAdapter();
        list_layout.setAdapter(adapter);
        list_layout.setLoadState(RecruitListLayout.LoadState.HIDE);
        list_layout.setListener(this);
        list_layout.setFtvButtonVisible(false);
        adapter.setOnItemClickListener(this);
    }


    protected abstract BaseRecyclerAdapter<T> createAdapter();

    protected abstract void loadData(int offset);

    protected void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    protected void onListLoaded(T response) {
        // The request tag carries the total item count compared against loadedCount.
        final int countNum = response.getRequestTag();
        if (loadedCount == 0) {
            adapter.setItems(response.getItems());
        } else {
            adapter.addItems(response.getItems());
        }
        // When loadedCount reaches the total the footer hides; otherwise it resets for the next
        // page.
        loadedCount += response.getItems().size();
        if (loadedCount >= countNum) {
            list_layout.setLoadState(RecruitListLayout.LoadState.HIDE);
        } else {
            list_layout.setLoadState(RecruitListLayout.LoadState.RESET);
        }

    }


    /**
     * Forwards circle parameters to the presenter, which must already exist from onCreate.
     */
    public void onCircleLoaded(ParamBundle bundle) {
        presenter.loadData(bundle);
    }

    @Override
    public void onLoadingStart() {

    }

    @Override
    public void loadMore() {
        loadData(loadedCount);
    }

    @Override
    public void refresh() {
        loadData(0);
    }

    @Override
    public void onPositionChanged(int position) {

    }

    public void showTipDialog() {
        String message = getActivity().getResources().getString(R.string.a_2);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(R.string.bew, null)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }


    @Override
    public void hideLoading() {
        dismissLoading();
        list_layout.setRefreshState(RecruitListLayout.RefreshState.NONE);
    }

    @Override
    public void showMessage(int code, String message) {
        // Shows the message, then closes the host activity.
        ToastUtils.show(getActivity(), message);
        finishActivity();
    }

    @Override
    public void showError(T response) {
        ToastUtils.show(getActivity(), response.getMessage());
    }


    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tq;
    }

    @Override
    public void showData(T response) {

    }
}
