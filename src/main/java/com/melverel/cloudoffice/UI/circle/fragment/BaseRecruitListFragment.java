package com.melverel.cloudoffice.UI.circle.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.ResumeModel;
import com.melverel.cloudoffice.UI.circle.adapter.BaseRecyclerAdapter;
import com.melverel.cloudoffice.UI.circle.adapter.RecruitListLayout;
import com.melverel.cloudoffice.UI.circle.event.ToastEvent;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.model.TopicList;
import com.melverel.cloudoffice.UI.circle.presenter.JobContract;
import com.melverel.cloudoffice.UI.circle.presenter.ResumePresenter;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 招聘列表基类
 *
 */
public abstract class BaseRecruitListFragment<T> extends BaseFragment implements RecruitListLayout.OnLoadListener, JobContract.View {

    /**
     * Bound by the generated view binding; null after unbind, so list calls must come after
     * onViewCreated.
     */
    @BindView(R.id.list_layout)
    RecruitListLayout list_layout;

    protected BaseRecyclerAdapter adapter;
    protected String groupId;
    /**
     * Offset for the next page; 0 means the next result replaces the list instead of appending.
     */
    protected int loadedCount;

    protected int type = 1;

    ResumePresenter presenter;

    protected int pageSize = 20;

    protected boolean autoLoad = true;

    @Nullable
    @Override
    public Activity getContainerActivity() {
        return super.getActivity();
    }


    /**
     * Type 1 returns early with its own factory; any type outside 1 to 4 leaves fragment null and
     * throws on setArguments.
     */
    @Deprecated
    public static Fragment createFragment(int type, String gid) {
        Bundle mBundle = new Bundle();
        BaseRecruitListFragment fragment = null;
        switch (type) {
            case 1:
                return RecruiResumeListFragment.newInstance(type, gid);
            case 2:
                fragment = new RecruitStarListFragment();
                break;
            case 3:
                fragment = new RecruitFindListFragment();
                break;
            case 4:
                fragment = new RecruitSearchFragment();
                break;
        }
        mBundle.putInt("type", type);
        mBundle.putString("gid", gid);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tq;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before arguments are read, so ToastEvent can arrive once created; unregistered
        // in onDestroy.
        EventBusUtil.register(this);
        readArguments();
        initPresenter();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated has set up the adapter, so the first page has a list to fill.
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

    protected void readArguments() {
        if (getArguments() != null) {
            // getInt returns 0 when "type" is absent, replacing the default of 1.
            type = getArguments().getInt("type");
            groupId = getArguments().getString("gid");
        }
    }

    protected void initPresenter() {
        // Needs groupId, so it must run after readArguments.
        presenter = new ResumePresenter(this, 1, getActivity(), groupId);
    }

    protected void setupList() {

        adapter = createAdapter();
        list_layout.setAdapter(adapter);
        list_layout.setListener(this);
    }

    protected abstract BaseRecyclerAdapter<T> createAdapter();

    public abstract void loadData(int offset);

    @Override
    public void onLoadingStart() {

    }

    @Override
    public void loadMore() {
        // Continues from the number of items already shown, for example 40 after two pages of 20.
        loadData(loadedCount);
    }

    @Override
    public void refresh() {
        // Starting at offset 0 makes the next result replace the adapter contents.
        loadData(0);
    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public void showCircleDetail(ListResponse response) {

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
        // Any message from the presenter also closes the host activity.
        ToastUtils.showWithType(getActivity(), message, 2);
        finishActivity();
    }

    @Override
    public void showTopicList(TopicList topicList) {
        // Total count reported by the server, used to decide whether more pages exist.
        final int countNum = topicList.getCount();
        if (loadedCount == 0) {
            adapter.setItems(topicList.getTopics());
        } else {
            adapter.addItems(topicList.getTopics());
        }
        // Example: count 45, pages of 20, 20 and 5 bring loadedCount to 45 and hide the load-more
        // footer.
        loadedCount += topicList.getTopics().size();
        if (loadedCount >= countNum) {
            list_layout.setLoadState(RecruitListLayout.LoadState.HIDE);
        } else {
            list_layout.setLoadState(RecruitListLayout.LoadState.RESET);
        }

    }

    @Override
    public void showJobList(ResumeModel resumeModel) {
        int countNum = resumeModel.countNum;
        if (loadedCount == 0) {
            adapter.setItems(resumeModel.resumeModelList);
        } else {
            adapter.addItems(resumeModel.resumeModelList);
        }
        loadedCount += resumeModel.resumeModelList.size();
        if (loadedCount >= countNum) {
            list_layout.setLoadState(RecruitListLayout.LoadState.HIDE);
        } else {
            list_layout.setLoadState(RecruitListLayout.LoadState.RESET);
        }
    }

    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * A ToastEvent with duration 1 reloads from the first page.
     */
    public void onEventMainThread(ToastEvent event) {
        if (event.getDuration() == 1) {
            loadData(0);
        }
    }
}
