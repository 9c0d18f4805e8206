package com.melverel.cloudoffice.UI.recruit.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitManagePositionAdapter;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitSubTabAdapter;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitTabAdapter;
import com.melverel.cloudoffice.UI.recruit.event.DelayedEvent;
import com.melverel.cloudoffice.UI.recruit.event.RecruitListEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitSalaryContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ManageList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitPageSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubStatusSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitSettingsRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitDataPresenter;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.RecyclerViewAutoScrollHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.event.FlagEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick job positions from a group list and a job list, shows the picks in a
 * horizontal strip, and posts the final selection as a RecruitListEvent on submit.
 */
public class RecruitManagePositionChooseActivity extends RecruitBaseActivity implements RecruitSalaryContract.RecruitSalaryView {

    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;

    @BindView(R.id.list_left)
    ListViewExtensionFooter mLeftList;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.list_right)
    ListViewExtensionFooter mRightList;

    private RecruitSubTabAdapter subTabAdapter;

    private RecruitTabAdapter tabAdapter;

    private RecruitManagePositionAdapter positionAdapter;
    private RecruitDataPresenter presenter;
    private MenuItem chooseMenuItem;
    private List<JobCategoryResult.JobCategoryGroup> groups;
    private List<JobCategoryResult.JobCategoryGroup.JobCategoryItem> selectedJobs;
    private LinearLayoutManager layoutManager;

    /**
     * Index into groups of the group whose jobs the right list shows; onJobItemClick reads jobs
     * through it, so it must match what subTabAdapter holds.
     */
    private int groupIndex = 0;
    private int jobIndex = 0;
    /**
     * Number of jobs reported by the server; updateMenu and the choose action compare the
     * selection size against it to decide between select all and clear.
     */
    private int totalCount = 0;
    private boolean selectAll = false;

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(37064);
        super.onCreate(bundle);
        EventBusUtil.register(this);
        initViews();
        // No load is started here; the list arrives through onPositionsLoaded after a FlagEvent or
        // DelayedEvent calls presenter.loadDetail, and that callback dismisses the dialog.
        showLoadDialog();
        initData();
        // Runs after initData so that, when offline, the empty view replaces the loading dialog at
        // once.
        showNoNetworkView();
        MethodBeat.o(37064);
    }

    private void initViews() {
        MethodBeat.i(37065);
        // Orientation 0 is horizontal, so the selected jobs form a single scrolling row.
        this.layoutManager = new LinearLayoutManager(this, 0, false);
        this.mRecyclerView.setLayoutManager(this.layoutManager);
        this.positionAdapter = new RecruitManagePositionAdapter(this);
        this.positionAdapter.setListener(new RecruitManagePositionAdapter.OnPositionClickListener() {
            @Override
            public void onPositionClick(RecruitManagePositionAdapter.ViewHolder viewHolder, JobCategoryResult.JobCategoryGroup.JobCategoryItem jobCategoryItem) {
                MethodBeat.i(38771);
                RecruitManagePositionChooseActivity.this.positionAdapter.removeItem(jobCategoryItem);
                RecruitManagePositionChooseActivity.this.selectedJobs.remove(jobCategoryItem);
                for (JobCategoryResult.JobCategoryGroup jobCategoryGroup : RecruitManagePositionChooseActivity.this.groups) {
                    // Matching uses equals through contains and indexOf, while onJobItemClick
                    // matches by job id; a job object that is equal but not the same instance will
                    // not be matched here.
                    if (jobCategoryGroup.getJobs().contains(jobCategoryItem)) {
                        jobCategoryGroup.getJobs().get(jobCategoryGroup.getJobs().indexOf(jobCategoryItem)).setSelected(false);
                    }
                }
                RecruitManagePositionChooseActivity.this.tabAdapter.notifyDataSetChanged();
                RecruitManagePositionChooseActivity.this.subTabAdapter.notifyDataSetChanged();
                RecruitManagePositionChooseActivity.this.supportInvalidateOptionsMenu();
                RecruitManagePositionChooseActivity.this.updateSelectedBarVisibility();
                MethodBeat.o(38771);
            }
        });
        this.mRecyclerView.setAdapter(this.positionAdapter);
        RecyclerViewAutoScrollHelper recyclerViewAutoScrollHelper = new RecyclerViewAutoScrollHelper(this.mRecyclerView);
        this.mRecyclerView.setOnTouchListener(recyclerViewAutoScrollHelper);
        recyclerViewAutoScrollHelper.setEnabled(true);
        if (this.tabAdapter == null) {
            this.tabAdapter = new RecruitTabAdapter(this);
        }
        this.mLeftList.setDivider(null);
        this.mLeftList.setAdapter(this.tabAdapter);
        if (this.subTabAdapter == null) {
            this.subTabAdapter = new RecruitSubTabAdapter(this);
        }
        this.mRightList.setAdapter(this.subTabAdapter);
        this.mLeftList.setOnItemClickListener((parent, view, position, id) -> onGroupItemClick(parent, view, position, id));
        this.mRightList.setOnItemClickListener((parent, view, position, id) -> onJobItemClick(parent, view, position, id));
        updateSelectedBarVisibility();
        this.mLeftList.setState(ListViewExtensionFooter.FooterState.HIDE);
        this.mRightList.setState(ListViewExtensionFooter.FooterState.HIDE);
        MethodBeat.o(37065);
    }

    private void onGroupItemClick(AdapterView adapterView, View view, int position, long id) {
        MethodBeat.i(37081);
        // Taps closer together than 500 ms are ignored.
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(37081);
            return;
        }
        // Guards against taps arriving before groups is loaded or while it holds fewer entries
        // than the list shows.
        if (this.groups != null && position < this.groups.size()) {
            this.groupIndex = position;
            this.tabAdapter.setSelectedIndex(position);
            this.subTabAdapter.replaceItems(this.groups.get(position).getJobs());
        }
        MethodBeat.o(37081);
    }

    private void onJobItemClick(AdapterView adapterView, View view, int i, long id) {
        MethodBeat.i(37080);
        if (DisplayUtil.isFastClick(500L)) {
            MethodBeat.o(37080);
            return;
        }
        if (this.selectedJobs == null) {
            this.selectedJobs = new ArrayList<>();
        }
        this.jobIndex = i;
        // Assumes groups is loaded and groupIndex still matches the jobs shown on the right;
        // otherwise get throws.
        JobCategoryResult.JobCategoryGroup.JobCategoryItem jobCategoryItem = this.groups.get(this.groupIndex).getJobs().get(i);
        if (jobCategoryItem.isSelected()) {
            this.groups.get(this.groupIndex).getJobs().get(i).setSelected(false);
            if (this.selectedJobs != null && this.selectedJobs.size() > 0) {
                // Removing inside an indexed loop skips the element that slides into position i2;
                // the loop only stays correct while the selection holds each job id once.
                for (int i2 = 0; i2 < this.selectedJobs.size(); i2++) {
                    JobCategoryResult.JobCategoryGroup.JobCategoryItem jobCategoryItem2 = this.selectedJobs.get(i2);
                    if (jobCategoryItem2.getJobId() == jobCategoryItem.getJobId()) {
                        this.selectedJobs.remove(jobCategoryItem2);
                    }
                }
            }
        } else {
            this.groups.get(this.groupIndex).getJobs().get(i).setSelected(true);
            this.selectedJobs.add(jobCategoryItem);
        }
        // The strip is toggled by object, so it stays in step with selectedJobs only while the
        // same item instances are used in both.
        this.positionAdapter.toggleItem(jobCategoryItem);
        this.subTabAdapter.notifyDataSetChanged();
        updateSelectedBarVisibility();
        // Causes onPrepareOptionsMenu to run again, refreshing the title count and the choose-all
        // label.
        supportInvalidateOptionsMenu();
        MethodBeat.o(37080);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.anj;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    private void updateSelectedBarVisibility() {
        MethodBeat.i(37066);
        // The strip is hidden while nothing is selected.
        this.mRecyclerView.setVisibility((this.selectedJobs == null || this.selectedJobs.size() <= 0) ? View.GONE : View.VISIBLE);
        MethodBeat.o(37066);
    }

    private void initData() {
        MethodBeat.i(37067);
        setTitle(getString(R.string.cd8));
        this.presenter = new RecruitDataPresenter(this, new CombinedRecruitPageSource(new RecruitSettingsRemoteDataSource(this), new StubStatusSource(this)));
        this.selectedJobs = new ArrayList<>();
        this.groups = new ArrayList<>();
        MethodBeat.o(37067);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(37068);
        getMenuInflater().inflate(R.menu.c0, menu);
        this.chooseMenuItem = menu.findItem(R.id.action_choose);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(37068);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(37069);
        updateMenu(menu);
        boolean onPrepareOptionsMenu = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(37069);
        return onPrepareOptionsMenu;
    }

    private void updateMenu(Menu menu) {
        MethodBeat.i(37070);
        if (this.selectedJobs != null) {
            if (this.selectedJobs.size() == 0) {
                setTitle(getString(R.string.cd8));
            } else {
                // Title is built as prefix + count + suffix, so selecting 3 jobs shows the prefix,
                // "3", then the suffix.
                setTitle(getString(R.string.cd5) + this.selectedJobs.size() + getString(R.string.cd6));
            }
            // The menu label stays at one value unless the selection covers every job; when
            // totalCount is 0, that is before a load, it also stays there even though both sizes
            // are 0.
            if (this.selectedJobs.size() != this.totalCount || this.totalCount == 0) {
                if (this.chooseMenuItem != null) {
                    this.chooseMenuItem.setTitle(R.string.cr7);
                }
            } else if (this.chooseMenuItem != null) {
                this.chooseMenuItem.setTitle(R.string.crh);
            }
        }
        MethodBeat.o(37070);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        MethodBeat.i(37071);
        switch (menuItem.getItemId()) {
            case R.id.action_choose:
                if (!DisplayUtil.isFastClick(500L)) {
                    // Toggle: a full selection is cleared, anything less becomes a full selection.
                    // This compares with totalCount, so it relies on the server count matching the
                    // number of jobs in groups.
                    if (this.selectedJobs.size() == this.totalCount) {
                        this.selectAll = false;
                    } else {
                        this.selectAll = true;
                    }
                    if (this.selectAll) {
                        if (this.selectedJobs != null && this.groups != null) {
                            // Rebuilt from scratch so no job is added twice when part of the list
                            // was already selected.
                            this.selectedJobs.clear();
                            for (int i = 0; i < this.groups.size(); i++) {
                                for (int i2 = 0; i2 < this.groups.get(i).getJobs().size(); i2++) {
                                    this.groups.get(i).getJobs().get(i2).setSelected(true);
                                    this.selectedJobs.add(this.groups.get(i).getJobs().get(i2));
                                }
                            }
                            this.subTabAdapter.notifyDataSetChanged();
                            // Hands the strip the same list instance as selectedJobs; later
                            // changes to selectedJobs may show through there.
                            this.positionAdapter.setItems(this.selectedJobs);
                        }
                    } else if (this.selectedJobs != null && this.groups != null) {
                        this.selectedJobs.clear();
                        for (int i3 = 0; i3 < this.groups.size(); i3++) {
                            for (int i4 = 0; i4 < this.groups.get(i3).getJobs().size(); i4++) {
                                if (this.groups.get(i3).getJobs().get(i4).isSelected()) {
                                    this.groups.get(i3).getJobs().get(i4).setSelected(false);
                                }
                            }
                        }
                        this.subTabAdapter.notifyDataSetChanged();
                        this.positionAdapter.clearItems();
                    }
                    updateSelectedBarVisibility();
                    supportInvalidateOptionsMenu();
                    break;
                }
                break;
            case R.id.action_submit:
                if (!DisplayUtil.isFastClick(500L)) {
                    finish();
                    // The selection list itself is posted, not a copy.
                    EventBusUtil.post(new RecruitListEvent(this.selectedJobs));
                    break;
                }
                break;
        }
        // Falls through to the base class for every item, including the two handled above.
        boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        MethodBeat.o(37071);
        return onOptionsItemSelected;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(37072);
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(37072);
    }

    @Override
    public void onCategoryListLoaded(JobCategoryList jobCategoryList) {
    }

    @Override
    public void onCategoryListUpdated(JobCategoryList jobCategoryList) {
    }

    @Override
    public void onManageError(int i, String str) {
    }

    @Override
    public void onManageLoaded(ManageList manageList) {
    }

    public void onSalaryViewResult(RecruitSalaryContract.RecruitSalaryViewContract recruitSalaryViewContract) {
    }

    @Override
    public void onCategoryResultLoaded(JobCategoryResult jobCategoryResult) {
        MethodBeat.i(37073);
        if (jobCategoryResult != null) {
            dismissLoadDialog();
            // Replaces groups with the server's objects, so earlier selected flags and items no
            // longer apply until they are remapped below.
            this.groups = jobCategoryResult.getGroups();
            this.totalCount = jobCategoryResult.getCount();
            if (this.groups != null && this.groups.size() > 0) {
                this.tabAdapter.replaceItems(this.groups);
                if (this.selectedJobs != null && this.selectedJobs.size() > 0) {
                    List<JobCategoryResult.JobCategoryGroup.JobCategoryItem> previousJobs = new ArrayList<>();
                    // A copy is needed because selectedJobs is cleared and refilled from the new
                    // objects while the old entries are still being read.
                    previousJobs.addAll(this.selectedJobs);
                    this.selectedJobs.clear();
                    // Carry the earlier selection over to the freshly loaded jobs by id
                    for (int i = 0; i < this.groups.size(); i++) {
                        for (int i2 = 0; i2 < this.groups.get(i).getJobs().size(); i2++) {
                            for (JobCategoryResult.JobCategoryGroup.JobCategoryItem previousJob : previousJobs) {
                                // The flag is rewritten on each comparison, so it ends up true
                                // only if a matching id is found before the loop stops; the break
                                // keeps that match from being overwritten.
                                this.groups.get(i).getJobs().get(i2).setSelected(this.groups.get(i).getJobs().get(i2).getJobId() == previousJob.getJobId());
                                if (this.groups.get(i).getJobs().get(i2).isSelected()) {
                                    this.selectedJobs.add(this.groups.get(i).getJobs().get(i2));
                                    break;
                                }
                            }
                        }
                    }
                    this.positionAdapter.setItems(this.selectedJobs);
                }
                // Always shows the first group's jobs after a load, with groupIndex and the left
                // list's highlight reset to 0 to match.
                this.groupIndex = 0;
                this.tabAdapter.setSelectedIndex(0);
                this.subTabAdapter.replaceItems(this.groups.get(0).getJobs());
                updateSelectedBarVisibility();
            }
        } else {
            dismissLoadDialog();
        }
        // Runs on both success and null so the title and choose-all label reflect the new
        // totalCount.
        supportInvalidateOptionsMenu();
        updateEmptyState();
        MethodBeat.o(37073);
    }

    @Override
    public void onCategoryResultError(int i, String str) {
        MethodBeat.i(37074);
        // Offline gets a fixed message; otherwise the server's message is shown as given.
        if (!NetworkChecker.isNetworkAvailable(this)) {
            ToastUtils.show(getApplicationContext(), getString(R.string.bt_));
        } else {
            ToastUtils.show(getApplicationContext(), str);
        }
        dismissLoadDialog();
        updateEmptyState();
        MethodBeat.o(37074);
    }

    @Override
    public void onError(int i, String str) {
    }

    @Override
    public void onCategoryError(int i, String str) {
    }

    protected void updateEmptyState() {
        MethodBeat.i(37075);
        // The page counts as empty only when both lists are empty; the lists become INVISIBLE
        // so their space is kept while the empty view shows.
        if (this.tabAdapter.getCount() <= 0 && this.subTabAdapter.getCount() <= 0) {
            if (!NetworkChecker.isNetworkAvailable(this)) {
                showNoNetworkView();
            } else if (this.emptyView != null) {
                this.emptyView.setText(getResources().getString(R.string.cd7));
                this.emptyView.setIcon(R.mipmap.gn);
                this.emptyView.setVisibility(View.VISIBLE);
            }
            this.mLeftList.setState(ListViewExtensionFooter.FooterState.HIDE);
            this.mRightList.setState(ListViewExtensionFooter.FooterState.HIDE);
            this.mLeftList.setVisibility(View.INVISIBLE);
            this.mRightList.setVisibility(View.INVISIBLE);
        } else {
            if (this.emptyView != null) {
                this.emptyView.setVisibility(View.GONE);
            }
            this.mLeftList.setVisibility(View.VISIBLE);
            this.mRightList.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(37075);
    }

    protected void showNoNetworkView() {
        MethodBeat.i(37076);
        // Does nothing while online, so it is safe to call from anywhere to cover the offline
        // case.
        if (NetworkChecker.isNetworkAvailable(this)) {
            MethodBeat.o(37076);
            return;
        }
        dismissLoadDialog();
        if (this.emptyView != null) {
            this.emptyView.setIcon(R.mipmap.zj);
            this.emptyView.setText(getResources().getString(R.string.b1p));
            this.emptyView.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(37076);
    }

    public void onEventMainThread(FlagEvent flagEvent) {
        MethodBeat.i(37077);
        // A true flag reloads page 1; a false flag shows the offline view on an empty page, or
        // just a toast once data is shown.
        if (flagEvent.getFlag()) {
            if (this.presenter != null) {
                showLoadDialog();
                this.presenter.loadDetail(1);
            }
        } else if (this.tabAdapter.getCount() == 0 && this.subTabAdapter.getCount() == 0) {
            showNoNetworkView();
        } else {
            ToastUtils.showNoNetwork(getApplicationContext());
        }
        MethodBeat.o(37077);
    }

    public void onEventMainThread(DelayedEvent delayedEvent) {
        MethodBeat.i(37078);
        // Replaces the current selection with the payload before reloading, so onPositionsLoaded
        // marks those jobs on the fresh list. The payload is cast unchecked and must be a list of
        // job items.
        if (delayedEvent.getPayload() != null) {
            List list = (List) delayedEvent.getPayload();
            if (this.selectedJobs == null) {
                this.selectedJobs = new ArrayList<>();
            }
            this.selectedJobs.clear();
            this.selectedJobs.addAll(list);
        }
        // Reloads even without a payload; presenter must already exist, as it does after onCreate.
        this.presenter.loadDetail(1);
        MethodBeat.o(37078);
    }

    @Override
    public void setPresenter(RecruitSalaryContract.RecruitSalaryViewContract obj) {
        MethodBeat.i(37079);
        onSalaryViewResult(obj);
        MethodBeat.o(37079);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
