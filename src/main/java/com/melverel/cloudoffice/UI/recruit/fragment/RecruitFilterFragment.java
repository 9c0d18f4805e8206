package com.melverel.cloudoffice.UI.recruit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitFilterStateGridAdapter;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitStatAdapter;
import com.melverel.cloudoffice.UI.recruit.event.RecruitSelectionEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ListContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.SimpleContract;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitStatsPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitJobPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeEntryRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeLookupRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitStatsApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitApplyApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusItem;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PermissionInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobList;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.ThemeCheckView;

import java.util.ArrayList;
import java.util.List;

/**
 * 招聘搜索筛选
 */
public class RecruitFilterFragment extends BaseFragment implements ListContract.ListView2, SimpleContract.SimpleView {
    @BindView(R.id.list_position)
    ListViewExtensionFooter mPositionList;
    @BindView(R.id.recycler_view_status)
    RecyclerView mRecycleStatus;
    @BindView(R.id.cb_check1)
    ThemeCheckView mCheck1;
    @BindView(R.id.cb_check2)
    ThemeCheckView mCheck2;
    @BindView(R.id.cb_check3)
    ThemeCheckView mCheck3;
    @BindView(R.id.cb_check4)
    ThemeCheckView mCheck4;

    @BindView(R.id.ll_screening_recruit_responsible)
    LinearLayout mLlResponsible;
    @BindView(R.id.ll_screening_recruit_correlation)
    LinearLayout mLlCorrelation;
    @BindView(R.id.ll_screening_recruit_star)
    LinearLayout mLlStar;
    @BindView(R.id.ll_screening_recruit_new)
    LinearLayout mLlNew;
    @BindView(R.id.title_text)
    TextView mMenuTitle;

    @BindView(R.id.iv_close)
    TextView mMenuClose;
    @BindView(R.id.iv_search)
    TextView mMenuSearch;

    private RecruitJobPresenter positionsPresenter;
    private RecruitStatsPresenter statusPresenter;

    private RecruitStatAdapter positionAdapter;
    private RecruitFilterStateGridAdapter statusAdapter;

    /**
     * Both indices start at 0, so the first click on any other row clears row 0 first. That
     * getItem call expects at least one row to exist.
     */
    private int selectedPositionIndex;
    private int selectedStatusIndex;

    /**
     * Sentinel values mean "no filter": -1 for the position and the flags, 999 for the status.
     * submitSearch skips any field still at its sentinel, so a real code must never equal one.
     */
    private int positionId = -1;        // 职位
    private int statusId = 999;         // 状态
    private int responsibleFlag = -1;   // 自己负责
    private int correlationFlag = -1;   // 双方可见
    private int starFlag = -1;          // 已标星
    /**
     * Starts at 1 because initPositionList checks mCheck4 at startup, so a search sent untouched
     * filters to new resumes only.
     */
    private int newFlag = 1;            // 新进简历


    public static RecruitFilterFragment newInstance() {
        MethodBeat.i(41083);
        RecruitFilterFragment fragment = new RecruitFilterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        MethodBeat.o(41083);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(41084);
        super.onCreate(savedInstanceState);
        MethodBeat.o(41084);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(41085);
        super.onViewCreated(view, savedInstanceState);
        initPositionList();
        // The order matters: initPositionList must create positionAdapter and set mCheck4 before
        // the presenters start loading, since onSuccess adds to that adapter.
        initViews();
        initPresenters();
        bindFilterClicks();
        // The status grid is built last, but bindFilterClicks already captures statusAdapter. Its
        // listener only reads the field when clicked, which is after this runs.
        initStatusGrid();
        MethodBeat.o(41085);
    }

    /**
     * Builds a three-column grid of fixed status choices. Picking one clears "new resumes", and
     * picking "new resumes" clears the status, so the two never combine.
     */
    private void initStatusGrid() {
        MethodBeat.i(41086);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycleStatus.setLayoutManager(layoutManager);
        // 获取状态列表
        List<StatusItem> statusItems = new ArrayList<>();
        // The second value of each item is the status code sent with the search. These codes must
        // stay clear of the 999 sentinel.
        statusItems.add(new StatusItem(getString(R.string.cai), 1));
        statusItems.add(new StatusItem(getString(R.string.cc7), -1));
        statusItems.add(new StatusItem(getString(R.string.cbf), 4));

        statusAdapter = new RecruitFilterStateGridAdapter(statusItems, getActivity());
        mRecycleStatus.setAdapter(statusAdapter);
        statusAdapter.setListener(new RecruitFilterStateGridAdapter.OnStateClickListener() {
            @Override
            public void onStateClick(int pos, StatusItem item) {
                MethodBeat.i(40699);
                // A status choice excludes "new resumes", so that check box and its flag are
                // switched off.
                if (mCheck4.isChecked()) {
                    mCheck4.setChecked(false);
                    newFlag = -1;
                }
                if (statusAdapter != null) {
                    // Tapping the selected cell again toggles it off and returns statusId to the
                    // 999 "any" sentinel. Tapping a different cell moves the single selection
                    // there.
                    if (selectedStatusIndex == pos) {
                        statusAdapter.getItem(pos).setFlag(!statusAdapter.getItem(pos).getFlag());
                        statusAdapter.notifyDataSetChanged();
                        if (statusAdapter.getItem(pos).getFlag()) {
                            statusId = statusAdapter.getItem(pos).getCode();
                        } else {
                            statusId = 999;
                        }
                    } else {
                        // Clears the old cell before marking the new one, so at most one cell is
                        // flagged.
                        statusAdapter.getItem(selectedStatusIndex).setFlag(false);
                        statusAdapter.getItem(pos).setFlag(true);
                        statusAdapter.notifyDataSetChanged();
                        selectedStatusIndex = pos;
                        statusId = statusAdapter.getItem(pos).getCode();
                    }
                }
                MethodBeat.o(40699);
            }
        });
        MethodBeat.o(41086);
    }

    private void bindFilterClicks() {
        MethodBeat.i(41087);
        // 负责人
        mLlResponsible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(40282);
                // Each row toggles its check box, and the flag follows it: 1 when checked, -1 when
                // unchecked so the filter is left out.
                mCheck1.setChecked(!mCheck1.isChecked());
                if (mCheck1.isChecked()) {
                    responsibleFlag = 1;
                } else {
                    responsibleFlag = -1;
                }
                MethodBeat.o(40282);
            }
        });
        // 双方可见
        mLlCorrelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(40773);
                mCheck2.setChecked(!mCheck2.isChecked());
                if (mCheck2.isChecked()) {
                    correlationFlag = 1;
                } else {
                    correlationFlag = -1;
                }
                MethodBeat.o(40773);
            }
        });
        // 已标星
        mLlStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(40415);
                mCheck3.setChecked(!mCheck3.isChecked());
                if (mCheck3.isChecked()) {
                    starFlag = 1;
                } else {
                    starFlag = -1;
                }
                MethodBeat.o(40415);
            }
        });
        // 新进简历
        mLlNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(41068);
                mCheck4.setChecked(!mCheck4.isChecked());
                if (mCheck4.isChecked()) {
                    newFlag = 1;
                    // "New resumes" excludes a status choice, so the grid selection and statusId
                    // are reset.
                    statusAdapter.clearSelection();
                    statusId = 999;
                } else {
                    newFlag = -1;
                }
                MethodBeat.o(41068);
            }
        });
        MethodBeat.o(41087);
    }


    /**
     * The check boxes start in line with the flags: only "new resumes" (newFlag 1) is on.
     */
    private void initViews() {
        mCheck1.setChecked(responsibleFlag == 1);
        mCheck2.setChecked(correlationFlag == 1);
        mCheck3.setChecked(starFlag == 1);
        mCheck4.setChecked(newFlag == 1);
        mRecycleStatus.setNestedScrollingEnabled(false);
    }

    private void initPresenters() {
        MethodBeat.i(41088);
        // 职位
        positionsPresenter = new RecruitJobPresenter(this, new RecruitApplyApi(new ResumeEntryRemote(getActivity())));
        // Positions load right away. Results arrive in onSuccess, which fills positionAdapter.
        loadPositions();
        // 简历状态
        statusPresenter = new RecruitStatsPresenter(this, new RecruitStatsApi(new ResumeLookupRemoteSource(getActivity())));
        MethodBeat.o(41088);
    }

    private void initPositionList() {
        MethodBeat.i(41089);
        if (positionAdapter == null) {
            positionAdapter = new RecruitStatAdapter(getActivity());
        }
        mPositionList.setAdapter(positionAdapter);
        mPositionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodBeat.i(40591);
                if (positionAdapter != null) {
                    // This is the same single-selection toggle as the status grid. Unselecting
                    // returns positionId to -1, the "no position" sentinel.
                    if (selectedPositionIndex == position) {
                        positionAdapter.getItem(position).setChecked(!positionAdapter.getItem(position).isChecked());
                        positionAdapter.notifyDataSetChanged();
                        if (positionAdapter.getItem(position).isChecked()) {
                            positionId = positionAdapter.getItem(position).getJobId();
                        } else {
                            positionId = -1;
                        }
                    } else {
                        // Clears the previous row before checking the new one, so only one
                        // position stays checked.
                        positionAdapter.getItem(selectedPositionIndex).setChecked(false);
                        positionAdapter.getItem(position).setChecked(true);
                        positionAdapter.notifyDataSetChanged();
                        selectedPositionIndex = position;
                        positionId = positionAdapter.getItem(position).getJobId();
                    }
                }
                MethodBeat.o(40591);
            }
        });
        mPositionList.setState(ListViewExtensionFooter.FooterState.HIDE);
        // The box is checked to match the starting newFlag of 1.
        mCheck4.setChecked(true);
        mMenuClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(40999);
                hideFragment();
                MethodBeat.o(40999);
            }
        });
        mMenuSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(40130);
                // With no network, a toast is shown and the panel stays open. No event is posted.
                if (!NetworkChecker.isNetworkAvailable(getActivity())) {
                    ToastUtils.show(getContext().getApplicationContext(), getString(R.string.bt_));
                    MethodBeat.o(40130);
                    return;
                }
                submitSearch();
                MethodBeat.o(40130);
            }
        });
        MethodBeat.o(41089);
    }

    private void loadPositions() {
        RequestParams params = new RequestParams();
        // These request values are passed to positionsPresenter.loadPositions unchanged.
        params.putInt("is_all", 1);
        params.putInt("is_search", 0);
        positionsPresenter.loadPositions(params);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.t6;
    }


    /**
     * Returns the host activity, which may be null once the fragment is detached. Callers such as
     * the search click use it without checking.
     */
    @Override
    public Context getContext() {
        MethodBeat.i(41090);
        FragmentActivity activity = getActivity();
        MethodBeat.o(41090);
        return activity;
    }

    @Override
    public void onSuccess(JobList Jobs) {
        MethodBeat.i(41091);
        hideProgress();
        // A synthetic "all" row is put first, carrying the total count and job id -2. submitSearch
        // turns -2 into setOnlyShowAdminResume(1) instead of a job id.
        if (Jobs != null && Jobs.isState()) {
            JobList.JobItem jobAllEntity = new JobList.JobItem();
            jobAllEntity.setJobName(getString(R.string.cbg));
            jobAllEntity.setCount(Jobs.getCount());
            jobAllEntity.setJobId(-2);
            List<JobList.JobItem> jobs = Jobs.getJobs();
            // This inserts into the list returned by getJobs before adding it to the adapter.
            jobs.add(0, jobAllEntity);
            positionAdapter.addAll(jobs);
        }
        MethodBeat.o(41091);
    }

    @Override
    public void onError(int errCode, String message) {
        MethodBeat.i(41092);
        hideProgress();
        ToastUtils.show(YYWCloudOfficeApplication.getInstance(), message);
        MethodBeat.o(41092);
    }


    public void hideFragment() {
        MethodBeat.i(41093);
        // Returns early when the activity is gone or finishing, so no transaction runs against a
        // dead FragmentManager.
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(41093);
            return;
        }
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .hide(this)
                .commitAllowingStateLoss();
        MethodBeat.o(41093);
    }

    public void showFragment() {
        MethodBeat.i(41094);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(41094);
            return;
        }
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .show(this)
                .commitAllowingStateLoss();
        MethodBeat.o(41094);
    }

    /**
     * Turns the current selections into a filter. Only non-sentinel fields are set, the filter is
     * posted as a RecruitSelectionEvent, and the panel closes.
     */
    private void submitSearch() {
        MethodBeat.i(41095);
        AbsRecruitSearchListFragment.ResumeSearchFilterBuilder builder = new AbsRecruitSearchListFragment.ResumeSearchFilterBuilder();
        // -2 is the "all" row from onSuccess, and -1 means no position was chosen.
        if (positionId == -2) {
            builder.setOnlyShowAdminResume(1);
        } else if (positionId != -1) {
            builder.setJobId(positionId);
        }
        if (statusId != 999) {
            builder.setStatus(statusId);
        }
        if (responsibleFlag != -1) {
            builder.setOnlyShowMange(responsibleFlag);
        }
        if (starFlag != -1) {
            builder.setOnlyShowCollect(starFlag);
        }
        if (newFlag != -1) {
            builder.setOnlyShowNewResume(newFlag);
        }
        if (correlationFlag != -1) {
            builder.setOnlyShowAllowResume(correlationFlag);
        }
        // 提交筛选结果
        EventBusUtil.post(new RecruitSelectionEvent(true, builder.build()));
        hideFragment();
        MethodBeat.o(41095);
    }

    /**
     * The fragment implements these view callbacks but has no work for them, so they do nothing.
     */
    @Override
    public void onPermissionLoaded(PermissionInfo permission) {

    }

    @Override
    public void onStatusLoaded(ResumeStatusList summary) {

    }

    public void onSaveFailed(int errCode, String message) {

    }

    @Override
    public void onWarning(int errCode, String message) {

    }

}
