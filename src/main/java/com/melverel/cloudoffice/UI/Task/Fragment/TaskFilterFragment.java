package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.MessageSendState;
import com.melverel.cloudoffice.UI.Task.Adapter.ProjectGroupAdapter;
import com.melverel.cloudoffice.UI.Task.Model.ProjectModel;
import com.melverel.cloudoffice.UI.Task.Model.ProjectTreeResponse;
import com.melverel.cloudoffice.UI.Task.Model.TaskFilterModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeResponse;
import com.melverel.cloudoffice.UI.Task.View.CheckedLayout;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.event.AckEvent;
import com.melverel.cloudoffice.UI.Task.event.DismissEvent;
import com.melverel.cloudoffice.UI.Task.event.ItemEvent;
import com.melverel.cloudoffice.UI.Task.event.PlanEvent;
import com.melverel.cloudoffice.UI.Task.presenter.StringCallback;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskListPresenter2;
import com.melverel.cloudoffice.UI.Task.Model.TaskRecordView;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.View.StickyGridHeadersGridView;

import de.greenrobot.event.EventBus;

/**
 * Filter panel for the task list. filterType 0 shows the project grid and reports through
 * PlanEvent; any other value hides it and reports through ItemEvent.
 */
public class TaskFilterFragment extends BaseFragment implements TaskRecordView {
    //必须传递的参数
    //用来拉取项目列表，并生成缓存 key
    private String typeKey;
    //0--显示项目列表  其他--隐藏项目列表
    private int filterType = 0;
    private TaskFilterModel filterParams;
    private MessageSendState notice;
    private String cacheKey;

    /**
     * Fields are set directly rather than through arguments, so they do not survive the system
     * recreating the fragment. A null filterParams is replaced by a fresh TaskFilterModel, so
     * later code never null-checks it; mCurrPos is overwritten with filterType on the passed-in
     * model too.
     */
    public static TaskFilterFragment newInstance(String typeKey, TaskFilterModel filterParams, int filterType, MessageSendState notice) {
        MethodBeat.i(81818);
        TaskFilterFragment filterFragment = new TaskFilterFragment();
        filterFragment.typeKey = typeKey;
        filterFragment.filterType = filterType;
        if (filterParams == null) {
            filterFragment.filterParams = new TaskFilterModel();
        } else {
            filterFragment.filterParams = filterParams;
        }
        filterFragment.filterParams.mCurrPos = filterType;
        filterFragment.notice = notice;

        MethodBeat.o(81818);
        return filterFragment;
    }

    @BindView(R.id.tv_task_favorite_layout)
    CheckedLayout mFavorView;
    @BindView(R.id.tv_task_apply_layout)
    CheckedLayout mApplyView;
    @BindView(R.id.tv_task_notice_layout)
    CheckedLayout mNoticeView;

    @BindView(R.id.tv_task_to_do)
    CheckedTextView mAllToDoTv;
    @BindView(R.id.tv_task_done)
    CheckedTextView mDoneTv;
    @BindView(R.id.tv_task_publish)
    CheckedTextView mTaskPublishTv;

    @BindView(R.id.stub_task_projects)
    View mTaskStub;
    @BindView(R.id.list_projects)
    StickyGridHeadersGridView mListView;
    ProjectGroupAdapter adapter;

    private StringCallback presenter;
    @BindView(R.id.tv_label)
    TextView mTextView;
    @BindView(R.id.iv_new_notice_msg)
    ImageView mNewNoticeIcon;

    @Override
    public int getLayoutId() {
        return R.layout.vv;
    }


    @Nullable
    public Activity getActivity12() {
        MethodBeat.i(81839);
        Activity activity = super.getActivity();
        MethodBeat.o(81839);
        return activity;
    }

    /**
     * Order matters: initProjectList creates the adapter and cacheKey that restoreCheckedState and
     * loadProjectsIfNeeded read. With filterType 0, calling them first would dereference a null
     * adapter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(81819);
        super.onActivityCreated(savedInstanceState);
        if (filterType == 0) {
            initProjectList();
        } else {
            hideProjectStub();
        }
        restoreCheckedState();
        loadProjectsIfNeeded();
        MethodBeat.o(81819);
    }

    private void hideProjectStub() {
        MethodBeat.i(81820);
        mTextView.setText(R.string.bib);
        mTaskStub.setVisibility(View.GONE);
        MethodBeat.o(81820);
    }

    /**
     * Cached data fills the grid at once. The network load in loadProjectsIfNeeded runs only when
     * the cache for cacheKey is empty.
     */
    private void initProjectList() {
        MethodBeat.i(81821);
        mTextView.setText(R.string.bii);
        mListView.setHeadersIgnorePadding(true);
        cacheKey = TaskPublishTypeListFragment.buildCacheKey(typeKey);
        Object cache = MemoryCache.getInstance().get(cacheKey);
        adapter = new ProjectGroupAdapter(getActivity());
        mListView.setAdapter(adapter);
        if (cache instanceof ProjectTreeResponse) {
            ProjectTreeResponse data = (ProjectTreeResponse) cache;
            adapter.replaceItems(data.projectModels);
        }

        adapter.setOnParentClickListener(project -> {
            onProjectSelected(project);
        });
        MethodBeat.o(81821);
    }

    private void onProjectSelected(ProjectModel project) {
        MethodBeat.i(81840);
        finishWithResult(null, project.projectId);
        MethodBeat.o(81840);
    }

    /**
     * The presenter is created only once, so a repeated call reuses it. Projects are requested
     * only for filterType 0 with no cached entry; showRecord fills the cache, so later opens skip
     * the request.
     */
    private void loadProjectsIfNeeded() {
        MethodBeat.i(81822);
        if (presenter == null) {
            presenter = new TaskListPresenter2(this);
        }
        if (filterType == 0 && MemoryCache.getInstance().get(cacheKey) == null) {
            presenter.onNameSelected(typeKey);
        }
        MethodBeat.o(81822);
    }

    /**
     * Maps mRoleFilter to a checked view: 0 to-do, 2 published, 6 done. Any other value leaves all
     * three as they are.
     */
    private void restoreCheckedState() {
        MethodBeat.i(81823);
        switch (filterParams.mRoleFilter) {
            case 0:
                setCheckedView(mAllToDoTv);
                break;
            case 2:
                setCheckedView(mTaskPublishTv);
                break;
            case 6:
                setCheckedView(mDoneTv);
                break;
            default:

        }
        // projectIds is parsed as one integer. For example, "12" selects project 12, while empty
        // or non-numeric text gives -1, meaning no project selected. A selected project clears
        // every role and layout check so only the project shows as chosen.
        if (filterType == 0) {
            int projectId = -1;
            if (!TextUtils.isEmpty(filterParams.projectIds)) {
                projectId = parseIntSafe(filterParams.projectIds);
            }
            adapter.setSelectedProjectId(projectId);
            if (projectId >= 0) {
                uncheckLayouts();
                uncheckTextViews();
            }
        }

        // The new-notice badge shows only when result is 1 and status code is 309. A null notice
        // hides it.
        if (notice != null && notice.getResult() == 1 && notice.getStatusCode() == 309) {
            mNewNoticeIcon.setVisibility(View.VISIBLE);
        } else {
            mNewNoticeIcon.setVisibility(View.GONE);
        }
        MethodBeat.o(81823);
    }

    long createTime = 0;
    long resumeTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(81824);
        super.onCreate(savedInstanceState);
        createTime = System.currentTimeMillis();
        MethodBeat.o(81824);
    }

    @Override
    public void onAttach(Activity activity) {
        MethodBeat.i(81825);
        super.onAttach(activity);
        EventBus.getDefault().post(new AckEvent());
        MethodBeat.o(81825);
    }

    @Override
    public void onResume() {
        MethodBeat.i(81826);
        super.onResume();
        resumeTime = System.currentTimeMillis();
        Logger.debug("Time", "duration=" + (resumeTime - createTime));
        MethodBeat.o(81826);
    }

    @Override
    public void onPause() {
        MethodBeat.i(81827);
        super.onPause();
        MethodBeat.o(81827);
    }

    /**
     * Returns -1 on a NumberFormatException, so callers must treat -1 as "none". Note that "-1"
     * itself also parses to -1.
     */
    public static int parseIntSafe(String start) {
        MethodBeat.i(81828);
        int result = -1;
        try {
            result = Integer.parseInt(start);
        } catch (NumberFormatException e) {
            Logger.error(e);
            MethodBeat.o(81828);
            return -1;
        }
        MethodBeat.o(81828);
        return result;
    }

    /**
     * Both branches only compute local values that are never used. The visible effect is closing
     * the screen through onBackPressed, skipped when the activity is gone or finishing.
     */
    private void finishWithResult(View view, int projectId) {
        MethodBeat.i(81829);
        // 计算出的类型未被使用，只返回上一页
        int[] types;
        if (filterType == 0) {
            types = new int[]{1, 3};
        } else {
            types = new int[]{2};
        }

        if (view != null) {
            if (view != mFavorView) {
                if (view == mNoticeView) {
                    types = new int[]{4};
                } else if (view == mApplyView) {
                    types = new int[]{3};
                }
            }
        } else {
            if (view == null && projectId != -1) {
                String.valueOf(projectId);
            }
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
        MethodBeat.o(81829);
    }

    /**
     * Publishes the current filterParams to the list screen, then closes. The event type depends
     * on filterType, so listeners must match the mode the fragment was created with.
     */
    public void sendFilterResult() {
        MethodBeat.i(81830);
        if (filterType == 0) {
            EventBus.getDefault().post(new PlanEvent(filterParams));
        } else {
            EventBus.getDefault().post(new ItemEvent(filterParams));
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
        MethodBeat.o(81830);
    }

    @OnClick({R.id.tv_task_favorite_layout, R.id.tv_task_apply_layout, R.id.tv_task_notice_layout,
            R.id.tv_task_to_do, R.id.tv_task_done, R.id.tv_task_publish})
    public void onClick(View v) {
        MethodBeat.i(81831);
        switch (v.getId()) {
            case R.id.tv_task_favorite_layout:
            case R.id.tv_task_apply_layout:
            case R.id.tv_task_notice_layout:
                finishWithResult(v, -1);
                break;
            case R.id.tv_task_to_do:
            case R.id.tv_task_done:
            case R.id.tv_task_publish:
                applyRoleFilter(v);
                sendFilterResult();
                break;
            default:
        }
        MethodBeat.o(81831);
    }

    /**
     * Only the three role views and mFavorView are handled; mApplyView and mNoticeView passed here
     * change nothing.
     */
    public void setCheckedView(View v) {
        MethodBeat.i(81832);
        if (v == mAllToDoTv) {
            mAllToDoTv.setChecked(true);
            mDoneTv.setChecked(false);
            mTaskPublishTv.setChecked(false);
            uncheckLayouts();
        } else if (v == mDoneTv) {
            mDoneTv.setChecked(true);
            mAllToDoTv.setChecked(false);
            mTaskPublishTv.setChecked(false);
            uncheckLayouts();
        } else if (v == mTaskPublishTv) {
            mTaskPublishTv.setChecked(true);
            mDoneTv.setChecked(false);
            mAllToDoTv.setChecked(false);
            uncheckLayouts();
        } else if (v == mFavorView) {
            mFavorView.setChecked(true);
            mApplyView.setChecked(false);
            mNoticeView.setChecked(false);
            uncheckTextViews();
        }
        MethodBeat.o(81832);
    }

    private void uncheckLayouts() {
        MethodBeat.i(81833);
        mFavorView.setChecked(false);
        mNoticeView.setChecked(false);
        mApplyView.setChecked(false);
        MethodBeat.o(81833);
    }

    private void uncheckTextViews() {
        MethodBeat.i(81834);
        mAllToDoTv.setChecked(false);
        mDoneTv.setChecked(false);
        mTaskPublishTv.setChecked(false);
        MethodBeat.o(81834);
    }

    /**
     * resetFilters runs first, so choosing a role drops any selected project and type filter. Each
     * role branch sets mRoleFilter after the reset's default of 0.
     */
    public void applyRoleFilter(View v) {
        MethodBeat.i(81835);
        resetFilters();
        if (v == mAllToDoTv) {
            mAllToDoTv.setChecked(true);
            mDoneTv.setChecked(false);
            mTaskPublishTv.setChecked(false);
            uncheckLayouts();
            filterParams.mRoleFilter = 0;
        } else if (v == mDoneTv) {
            mDoneTv.setChecked(true);
            mAllToDoTv.setChecked(false);
            mTaskPublishTv.setChecked(false);
            uncheckLayouts();
            if (mDoneTv.isChecked()) {
                filterParams.mRoleFilter = 6;
            }
        } else if (v == mTaskPublishTv) {
            mTaskPublishTv.setChecked(true);
            mDoneTv.setChecked(false);
            mAllToDoTv.setChecked(false);
            uncheckLayouts();
            if (mTaskPublishTv.isChecked()) {
                filterParams.mRoleFilter = 2;
            }
        } else if (v == mFavorView) {
            uncheckTextViews();
        } else if (v == mNoticeView) {
            uncheckTextViews();
        } else if (v == mApplyView) {
            uncheckTextViews();
        }
        MethodBeat.o(81835);
    }

    /**
     * Clears every check and restores default types: {1, 3} for the project mode, {2} otherwise.
     * The adapter is touched only when filterType is 0, because it exists only then.
     */
    private void resetFilters() {
        MethodBeat.i(81836);
        uncheckLayouts();
        uncheckTextViews();
        if (filterType == 0) {
            adapter.setSelectedProjectId(-1);
        }
        filterParams.mRoleFilter = 0;
        filterParams.mTypeFilter = 0;
        if (filterType == 0) {
            filterParams.mTypeFilters = new int[]{1, 3};
        } else {
            filterParams.mTypeFilters = new int[]{2};
        }
        filterParams.setShowTaskFilter(false);
        filterParams.projectIds = null;
        MethodBeat.o(81836);
    }


    /**
     * Only a response with state true is shown and cached. A failed response leaves the old items
     * and cache unchanged. The cache keeps the whole response, including allList.
     */
    @Override
    public void showRecord(ProjectTreeResponse data) {
        MethodBeat.i(81837);
        if (data.state) {
            adapter.replaceItems(data.projectModels);
            mListView.setAdapter(adapter);
            MemoryCache.getInstance().put(cacheKey, data);
        }
        MethodBeat.o(81837);
    }

    @Override
    public void showRecordDetail(TaskTypeResponse data) {

    }

    /**
     * Tells listeners the panel has closed, after the view is torn down.
     */
    @Override
    public void onDestroyView() {
        MethodBeat.i(81838);
        super.onDestroyView();
        EventBus.getDefault().post(new DismissEvent());
        MethodBeat.o(81838);
    }
}
