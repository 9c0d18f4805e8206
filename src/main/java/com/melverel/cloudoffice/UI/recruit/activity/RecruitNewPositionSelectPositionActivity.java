/*
 * Loads the position categories through a RecruitPresenter and, once they arrive, shows a
 * two-column selection fragment that reads its data from this activity's getters. onCreate
 * registers for events, shows a loading dialog, builds the presenter and starts the load. Each
 * callback dismisses the dialog. A successful reply flattens the level-2 groups into subPositions
 * and keeps the level-3 map, and showSelectFragment then adds the fragment at most once.
 * Subclasses hook in through initViews, loadData and showFragment.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.event.StringListPairEvent;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitNewPositionSelectPositionFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ResumeOperateContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.TaskSaveSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SimpleOptionModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.DetailListRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DelegatingSessionApi;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitPresenter;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 新建职位：选择职位类别。加载职位分类后在 RecruitNewPositionSelectPositionFragment 中左右两栏展示，
 * 选中后由 fragment 发出 IdNameEvent 并关闭页面。
 */
public class RecruitNewPositionSelectPositionActivity extends RecruitBaseActivity {

    /**
     * Both extras are passed unchanged to the selection fragment; either is null when start was
     * given null.
     */
    protected String jobPosition;
    protected String tag;
    private ArrayList<JobCategoryModel.JobCategoryItem> subPositions;
    private Map<String, JobCategoryModel.JobCategoryItem> positionMap;
    private RecruitPresenter presenter;
    private boolean viewsReady;

    /**
     * Errors and warnings show the server message as a toast through the application context.
     * onLoaded does nothing here beyond closing the dialog.
     */
    private ResumeOperateContract.OperateView callback = new ResumeOperateContract.OperateForwarder() {
        @Override
        public void onSaved(JobCategoryModel data) {
            dismissLoadDialog();
            // Only a successful load replaces the categories and opens the two-column list.
            if (data != null && data.isState()) {
                // The left column lists the level-2 categories (each level-2 entry of the reply groups
                // those of one level-1 category); the level-3 map is keyed by their keys.
                subPositions = new ArrayList<>();
                for (JobCategoryModel.JobCategoryItem group : data.getLevel2()) {
                    // For example, two groups with 3 and 2 children give 5 entries in the left
                    // column, in reply order.
                    subPositions.addAll(group.getChildren());
                }
                positionMap = data.getLevel3();
                showSelectFragment();
            }
        }

        @Override
        public void onLoaded(SimpleOptionModel result) {
            dismissLoadDialog();
        }

        @Override
        public void onWarning(int code, String message) {
            dismissLoadDialog();
            ToastUtils.show(YYWCloudOfficeApplication.getInstance(), message);
        }

        @Override
        public void onError(int code, String message) {
            dismissLoadDialog();
            ToastUtils.show(YYWCloudOfficeApplication.getInstance(), message);
        }
    };

    public static void start(Context context, String jobPosition, String tag) {
        Intent intent = new Intent(context, RecruitNewPositionSelectPositionActivity.class);
        intent.putExtra("new_position_job_position", jobPosition);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBusUtil.register(this);
        jobPosition = getIntent().getStringExtra("new_position_job_position");
        tag = getIntent().getStringExtra("tag");
        // The dialog is closed by each callback, by the no-network path in loadData, or by
        // showFragment.
        showLoadDialog();
        initViews();
        loadData();
    }

    /**
     * Builds the presenter once; subclasses calling it again from their own onCreate reuse it.
     */
    protected void initViews() {
        if (viewsReady) {
            return;
        }
        viewsReady = true;
        // The presenter reports back through callback, which writes this activity's subPositions
        // and positionMap.
        presenter = new RecruitPresenter(callback, new DelegatingSessionApi(new DetailListRemoteSource(this), new TaskSaveSource(this)));
    }

    /**
     * Loads the position categories; a load already started by this screen is not repeated.
     */
    protected void loadData() {
        // A non-null subPositions means a load has already been started, so repeated calls do
        // nothing. A null presenter means initViews has not run.
        if (subPositions != null || presenter == null) {
            return;
        }
        // Without a network the method returns before subPositions is set, so a later call can
        // still start the load.
        if (!NetworkChecker.isNetworkAvailable(YYWCloudOfficeApplication.getInstance())) {
            dismissLoadDialog();
            ToastUtils.showNoNetwork(this);
            return;
        }
        // Set before the request so that calling loadData again while the reply is pending does
        // not send a second request; a successful reply replaces this list.
        subPositions = new ArrayList<>();
        presenter.loadPositions();
    }

    private void showSelectFragment() {
        // The reply can arrive after the user has left; no fragment is added to a finishing
        // activity.
        if (isFinishing()) {
            return;
        }
        showFragment();
        FragmentManager manager = getSupportFragmentManager();
        // Runs queued transactions first so that a fragment added earlier, or restored after
        // recreation, is found by its tag and not added twice.
        manager.executePendingTransactions();
        if (manager.findFragmentByTag("select_position") == null) {
            manager.beginTransaction().add(R.id.fragment_container,
                    RecruitNewPositionSelectPositionFragment.newInstance(jobPosition, tag, 0), "select_position")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Called once the categories have loaded, before the selection fragment is shown; subclasses add
     * their own fragment here.
     */
    public void showFragment() {
        dismissLoadDialog();
    }

    public ArrayList<JobCategoryModel.JobCategoryItem> getSubPositions() {
        // Empty containers are created on demand, so a fragment that reads before the load
        // finishes gets an empty list or map, never null.
        if (subPositions == null) {
            subPositions = new ArrayList<>();
        }
        return subPositions;
    }

    public Map<String, JobCategoryModel.JobCategoryItem> getPositionMap() {
        if (positionMap == null) {
            positionMap = new HashMap<>();
        }
        return positionMap;
    }

    /**
     * Multi-selection screens receive the chosen names and ids here; this single-choice screen
     * closes through the fragment instead.
     */
    public void onEventMainThread(StringListPairEvent event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Null only if initViews never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
