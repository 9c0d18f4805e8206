package com.melverel.cloudoffice.UI.recruit.fragment;

import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.activeandroid.util.Log;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.event.ShareEntries;
import com.melverel.cloudoffice.UI.Task.Fragment.RecruitDetailDialogFragment;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.request.TaskCacheHelper;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.recruit.activity.HistoryDeliveryActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitChangeResumeStateActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitDetailActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitSearchActivity;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitListAdapter2;
import com.melverel.cloudoffice.UI.recruit.utils.RecruitShareHelper;
import com.melverel.cloudoffice.UI.recruit.event.DelayedEvent;
import com.melverel.cloudoffice.UI.recruit.event.ExitEvent;
import com.melverel.cloudoffice.UI.recruit.event.IdTextEvent;
import com.melverel.cloudoffice.UI.recruit.event.IntEvent;
import com.melverel.cloudoffice.UI.recruit.event.NewRecruitEvent;
import com.melverel.cloudoffice.UI.recruit.event.RecruitDetailEvent;
import com.melverel.cloudoffice.UI.recruit.event.RecruitSelectionEvent;
import com.melverel.cloudoffice.UI.recruit.event.RecruitTextEvent;
import com.melverel.cloudoffice.UI.recruit.event.ResetEvent;
import com.melverel.cloudoffice.UI.recruit.event.ResumeStatusEvent;
import com.melverel.cloudoffice.UI.recruit.event.ResumeUpdateEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobResultContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ListContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitPagerContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubResultSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.TaskInfoSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.DeliveryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LinkResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PermissionInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeConditionGroup;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ValueResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeDetailRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeLookupRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitQueryRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitInfoRepository2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitStatsApi;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitStatsPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitListPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitListPresenter3;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 招聘简历列表基类
 */
public abstract class AbsRecruitListFragment extends BaseFragment implements ListContract.ListView2 {

    @BindView(android.R.id.progress)
    LoadingImageView progress;
    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter listView;
    @BindView(R.id.loading_layout)
    protected View mLoading;
    @BindView(R.id.empty_view)
    CommonEmptyView empty_view;
    @BindView(R.id.rl_root)
    @Nullable
    RelativeLayout mRlRoot;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_push_new2)
    @Nullable
    LinearLayout tvPushNew;
    @BindView(R.id.scroll_back_layout)
    @Nullable
    AutoScrollBackLayout autoScrollBackLayout;
    protected RecruitListAdapter2 resumeAdapter;
    protected String gid;
    protected ActionDialog actionDialog;
    protected RecruitListPresenter listPresenter;
    protected CombinedRecruitQueryRepository dataModel;
    protected boolean loading = false;
    private RecruitListPresenter3 recruitPresenter;
    private RecruitStatsPresenter jobPresenter;
    private ResumeStatusList selectedJobInfo;
    private RecruitResult.RecruitCandidate selectedResume;
    private MenuItem searchMenuItem;
    private RecruitDetailDialogFragment resumeDialog;
    private String departmentName;
    private String positionName;
    private int requiredCount;
    private String shareTags;

    protected RequestParams requestParams;
    protected int pageSize = 20;
    private boolean scrollToTopPending = false;
    private boolean hasNewPush = false;

    @SuppressLint("ValidFragment")
    public AbsRecruitListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    /**
     * Unregistering from the event bus and detaching the presenters stops late events or responses
     * from touching the destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (listPresenter != null) {
            listPresenter.detachView();
            listPresenter = null;
        }
        if (jobPresenter != null) {
            jobPresenter.detachView();
            jobPresenter = null;
        }
    }

    /**
     * Flag 0 shows the list, 1 shows the no-network view and 2 shows the empty-result view. Any
     * other value hides both. Both views are hidden first and the letter spacing is reset to 0.1
     * each time, because case 2 raises it to 1.
     */
    protected void updateEmptyState(int flag) {
        if (empty_view == null || listView == null) {
            return;
        }
        empty_view.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        empty_view.setLetterSpacing(0.1f);
        switch (flag) {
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
                empty_view.setText(getActivity().getResources().getString(R.string.cem));
                empty_view.setLetterSpacing(1);
                empty_view.setIcon(R.mipmap.gn);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.anh;
    }

    @Override
    public void onError(int errorCode, String message) {
        this.hideLoading();
        ToastUtils.show(getContext(), message);
    }

    @Override
    public void onPermissionLoaded(PermissionInfo permissionInfo) {
        onResumeFetched(permissionInfo);
    }

    /**
     * The resume permissions of the user arrived; the lists that show them override this.
     */
    public void onResumeFetched(PermissionInfo permissionInfo) {
    }

    @Override
    public void onWarning(int code, String message) {
    }

    /**
     * This is the deferred half of the cb1 menu action. It caches the job list for later menus and
     * opens the dialog for the candidate stored in selectedResume.
     */
    @Override
    public void onStatusLoaded(ResumeStatusList resumeStatusList) {
        hideLoading();
        selectedJobInfo = resumeStatusList;
        resumeDialog = RecruitShareHelper.showRecruitDetailDialog(getContext(), getFragmentManager(), selectedResume, selectedJobInfo, jobSelectListener);
    }

    /**
     * Views and the adapter are set up before the presenters, because the presenter callbacks
     * write into resumeAdapter and listView.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            listView.setVisibility(View.GONE);
            updateEmptyState(1);
        } else {
            updateEmptyState(0);
        }
        initViews();
        initPresenter();
        recruitPresenter = new RecruitListPresenter3(emptyDeliveryListener,
                new RecruitInfoRepository2(new ResumeDetailRemote(getActivity()), new TaskInfoSource(getActivity())));
        jobPresenter = new RecruitStatsPresenter(this, new RecruitStatsApi(new ResumeLookupRemoteSource(getContext())));
        onPagerReady();
    }

    protected void initPresenter() {
        dataModel = new CombinedRecruitQueryRepository(new RecruitRemoteDataSource(getActivity()), new StubResultSource(getActivity()));
        listPresenter = new RecruitListPresenter(listCallback, dataModel);
    }

    @OnClick(R.id.tv_search_resume)
    public void searchResume() {
        RecruitSearchActivity.launchWithStatus(getActivity(), true, 0, true);
    }

    protected void initViews() {
        gid = AccountUtil.getSessionUid();
        empty_view.setText(getActivity().getResources().getString(R.string.cem));
        empty_view.setIcon(R.mipmap.gn);
        resumeAdapter = createAdapter();
        listView.setAdapter(resumeAdapter);
        listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(40033);
                AbsRecruitListFragment.this.fetchResumes(false);
                MethodBeat.o(40033);
            }
        });
        listView.setOnListViewLoadMoreListener(this::loadMore);
        // 列表项点击，800ms 内只响应一次
        RxAdapterView.itemClickEvents(listView).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(this::onListItemClick);
        resumeAdapter.setCallback(this::toggleStar);
        resumeAdapter.setMoreClickListener(this::showItemMenu);
        if (autoScrollBackLayout != null) {
            autoScrollBackLayout.setup();
        }
    }

    private void loadMore() {
        listView.setState(ListViewExtensionFooter.FooterState.LOADING);
        refresh();
    }

    /**
     * In union resume mode inside RecruitSearchActivity, the click goes to onResumeChanged.
     * Otherwise the detail screen opens and the "new" mark is cleared locally, so the row redraws
     * without a reload.
     */
    private void onListItemClick(AdapterViewItemClickEvent event) {
        if (!CalendarUtils.checkNetworkAvailable(getActivity())) {
            return;
        }
        RecruitResult.RecruitCandidate candidate = resumeAdapter.getItem(event.position());
        if (candidate != null) {
            if (this.getActivity() != null && this.getActivity() instanceof RecruitSearchActivity
                    && ((RecruitSearchActivity) this.getActivity()).isUnionResumeMode()) {
                onResumeChanged(candidate, event.position());
            } else {
                RecruitDetailActivity.startWithModel(getActivity(), candidate);
                if (candidate.getIsNew() == 1 && resumeAdapter != null) {
                    candidate.setIsNew(0);
                    resumeAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    protected void onResumeChanged(RecruitResult.RecruitCandidate candidate, int position) {
    }

    /**
     * A positive collect id picks loadList, and any other value picks loadInfo. The row position
     * is passed so the star callbacks can update that row.
     */
    private void toggleStar(int position) {
        if (resumeAdapter.getItem(position).getCollectId() > 0) {
            listPresenter.loadList(resumeAdapter.getItem(position).getResumeId(), position);
        } else {
            listPresenter.loadInfo(resumeAdapter.getItem(position).getResumeId(), position);
        }
    }

    /**
     * The menu order is: subclass or permission items first, then cup and a_q, and bcp only when
     * the candidate has history submissions (flag 1).
     */
    private void showItemMenu(int position) {
        if (this.getActivity() != null && this.getActivity() instanceof BaseActivity) {
            ((BaseActivity) this.getActivity()).hideSoftInput();
        }
        RecruitResult.RecruitCandidate candidate = resumeAdapter.getItem(position);
        Log.d("detail_url", candidate.getDetailUrl());
        ActionDialog.Builder menuBuilder = new ActionDialog.Builder(getActivity());
        menuBuilder.setHeaderLayout(0);
        List<MenuItem2> items = new ArrayList<>();
        addMenuItems(candidate, menuBuilder, items);
        items.add(new MenuItem2(R.string.cup, R.mipmap.ru, getString(R.string.cup)));
        items.add(new MenuItem2(R.string.a_q, R.mipmap.y6, getString(R.string.a_q)));
        if (candidate.getHasHistorySubmit() == 1) {
            items.add(new MenuItem2(R.string.bcp, R.mipmap.ml, getString(R.string.bcp)));
        }
        menuBuilder.addItemGroup(items);
        menuBuilder.setUseDefaultAdapter(true);
        menuBuilder.setItemClickListener((clickedItem, menuRes, menuItem) -> this.onMenuItemSelected(candidate, clickedItem, menuRes, menuItem));
        actionDialog = menuBuilder.build();
        actionDialog.show();
    }

    /**
     * Always returns false. The cb1 entry needs the job state list: the first use fetches it
     * through jobPresenter, and onStatusLoaded opens the dialog. Later uses reuse the cached
     * selectedJobInfo.
     */
    private boolean onMenuItemSelected(RecruitResult.RecruitCandidate candidate, com.orhanobut.dialogplus.DialogPlus clickedItem, int menuRes, MenuItem2 menuItem) {
        switch (menuRes) {
            case R.string.a_q:
                openUrl(candidate.getDetailUrl(), getActivity());
                break;
            case R.string.bcp:
                HistoryDeliveryActivity.start(getActivity(), candidate.getUid());
                break;
            case R.string.bh7:
                RecruitShareHelper.showShareDialog(candidate, getActivity(), AccountUtil.getAccountInfo(YYWCloudOfficeApplication.getInstance().getCurrentUserCode()));
                break;
            case R.string.cb1:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    break;
                }
                // selectedResume must be set before the dialog opens, because jobSelectListener
                // reads it when a state is picked.
                if (selectedJobInfo == null) {
                    showLoading();
                    selectedResume = candidate;
                    jobPresenter.loadJobs();
                } else {
                    selectedResume = candidate;
                    resumeDialog = RecruitShareHelper.showRecruitDetailDialog(getContext(), getFragmentManager(), candidate, selectedJobInfo, jobSelectListener);
                }
                break;
            case R.string.cup:
                shareCandidate(candidate);
                break;
        }
        return false;
    }

    /**
     * The shared link gets "&gid=" plus the current user code only when the URL has no gid query
     * parameter. The candidate is put in MemoryCache under its recruit key before sharing.
     */
    private void shareCandidate(RecruitResult.RecruitCandidate candidate) {
        String gidFromUrl = Uri.parse(candidate.getDetailUrl()).getQueryParameter("gid");
        String cacheId = TaskCacheHelper.recruitKey(candidate.getResumeId());
        MemoryCache.getInstance().put(cacheId, candidate);
        String shareText = candidate.getName() + "(应聘-" + candidate.getJobPosition() + ")";
        // departmentName, positionName, requiredCount and shareTags are fields, so they are
        // cleared before each share. requiredCount is replaced only by a positive count, and
        // shareTags only when education info exists.
        departmentName = null;
        positionName = null;
        requiredCount = 0;
        shareTags = null;
        if (candidate.getProfileInfo() != null) {
            departmentName = candidate.getProfileInfo().getDepartmentName();
            positionName = candidate.getProfileInfo().getPositionName();
            if (candidate.getProfileInfo().getRequiredCount() > 0) {
                requiredCount = candidate.getProfileInfo().getRequiredCount();
            }
        }
        RecruitResult.RecruitCandidate.EducationInfo educationInfo = candidate.getEducationInfo();
        ArrayList<String> educationInfos = new ArrayList<>();
        // Degree, school and major are added in that order, skipping empty ones, then joined with
        // a pipe into the second line of the card.
        if (educationInfo != null) {
            String degree = educationInfo.getEducation();
            String schoolName = educationInfo.getSchool();
            String major = educationInfo.getMajor();
            if (!TextUtils.isEmpty(degree)) {
                RecruitShareHelper.addTrimmedItem(degree, educationInfos);
            }
            if (!TextUtils.isEmpty(schoolName)) {
                RecruitShareHelper.addTrimmedItem(schoolName, educationInfos);
            }
            if (!TextUtils.isEmpty(major)) {
                RecruitShareHelper.addTrimmedItem(major, educationInfos);
            }
            shareTags = RecruitShareHelper.joinWithPipe(educationInfos);
        }
        SpannableString spannableString = TextUtil.colorText(shareText, Color.parseColor("#4F74AA"));
        MessageCard messageCard;
        // When tags exist, they go on a new line under the "department | position | count"
        // summary. Otherwise the card has the summary alone.
        if (!TextUtils.isEmpty(shareTags) && !shareTags.equals("")) {
            messageCard = MessageCard.createShareCard(spannableString.toString(), candidate.getAvatar(),
                    TextUtils.isEmpty(gidFromUrl) ? candidate.getDetailUrl() + "&gid=" + YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : candidate.getDetailUrl(),
                    14, this.departmentName + " | " + positionName + " | " + getResources().getString(R.string.cf9, this.requiredCount) + "\n" + shareTags);
            ShareHelper.share(getActivity(), R.id.share_url, messageCard, gid, false, true, false);
        } else {
            messageCard = MessageCard.createShareCard(spannableString.toString(), candidate.getAvatar(),
                    TextUtils.isEmpty(gidFromUrl) ? candidate.getDetailUrl() + "&gid=" + YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : candidate.getDetailUrl(),
                    14, this.departmentName + " | " + positionName + " | " + getResources().getString(R.string.cf9, this.requiredCount));
            ShareHelper.share(getActivity(), R.id.share_url, messageCard, gid, false, true, false);
        }
    }

    /**
     * Each entry is added only when its permission value is exactly 1. A null candidate or list
     * adds nothing.
     */
    protected void addMenuItems(RecruitResult.RecruitCandidate candidate, ActionDialog.Builder menuBuilder, List<MenuItem2> items) {
        if (candidate == null || items == null) {
            return;
        }
        if (candidate.getPowerInfo().getChangeStatePower() == 1) {
            items.add(new MenuItem2(R.string.cb1, R.mipmap.oy, getString(R.string.cb1)));
        }
        if (candidate.getPowerInfo().getForwardPower() == 1) {
            items.add(new MenuItem2(R.string.bh7, R.mipmap.vf, getString(R.string.bh7)));
        }
    }

    private static void openUrl(String url, Context context) {
        DisplayUtil.openUrl(url, context, true);
    }

    protected RecruitListAdapter2 createAdapter() {
        return new RecruitListAdapter2(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().getMenuInflater().inflate(R.menu.bn, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
    }

    /**
     * With items, the footer stays loadable while fewer rows are shown than the server total. For
     * example, 40 of 55 gives RESET, and 55 of 55 gives HIDE. An empty page that is appended keeps
     * the existing rows. An empty first page clears the list and shows the empty-result state
     * (flag 2).
     */
    protected void showResumeList(RecruitResult result, boolean append) {
        List<RecruitResult.RecruitCandidate> list = result.getList();
        if (list != null && list.size() > 0) {
            updateEmptyState(0);
            if (append) {
                resumeAdapter.addAll(result.getList());
            } else {
                resumeAdapter.replaceItems(result.getList());
            }
            if (resumeAdapter.getCount() < result.getTotal()) {
                listView.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
        } else {
            if (!append) {
                resumeAdapter.clearItems();
                updateEmptyState(2);
            }
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
    }

    public void onEventMainThread(ResetEvent event) {
        if (event != null) {
            bindParams(requestParams);
        }
    }

    public void onEventMainThread(ShareEntries shareEntries) {
        if (shareEntries != null) {
            bindParams(requestParams);
        }
    }

    public void markScrollToTopPending() {
        scrollToTopPending = true;
    }

    /**
     * The new-push bar is shown only when the host is RecruitActivity and the count is positive.
     * hasNewPush remembers the state so refreshPushNew can restore it after hidePushNew.
     */
    public void onEventMainThread(IntEvent event) {
        if (event != null) {
            if (event.getCount() > 0 && getActivity() instanceof RecruitActivity) {
                hasNewPush = true;
                if (tvPushNew != null) {
                    tvPushNew.setVisibility(View.VISIBLE);
                }
            } else {
                hasNewPush = false;
                if (tvPushNew != null) {
                    tvPushNew.setVisibility(View.GONE);
                }
            }
        }
    }

    public void hidePushNew() {
        if (tvPushNew != null) {
            tvPushNew.setVisibility(View.GONE);
        }
    }

    protected void refreshPushNew() {
        if (tvPushNew != null) {
            tvPushNew.setVisibility(hasNewPush ? View.VISIBLE : View.GONE);
        }
    }

    private void onPagerReady() {
    }

    public abstract void bindParams(RequestParams requestParams);

    /**
     * The position is checked against the state list before comparing. Picking the state the
     * resume already has shows a toast and leaves the dialog open. Any other state opens the
     * change-state screen and closes the dialog.
     */
    private AdapterView.OnItemClickListener jobSelectListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MethodBeat.i(39685);
            if (position < resumeDialog.getOptions().size()) {
                if (TextUtils.equals(String.valueOf(resumeDialog.getResumeState()), resumeDialog.getOptions().get(position).key)) {
                    ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(), getString(R.string.cax), 2);
                    MethodBeat.o(39685);
                    return;
                }
            }
            RecruitChangeResumeStateActivity.startWithItem(getContext(), selectedResume, selectedJobInfo,
                    "" + resumeDialog.getOptions().get(position).key, -1, gid, selectedResume.getName());
            resumeDialog.dismiss();
            MethodBeat.o(39685);
        }
    };

    // 空实现回调
    private RecruitPagerContract.RecruitPagerDataView emptyDeliveryListener = new RecruitPagerContract.RecruitPagerDataView() {

        @Override
        public void onConditionsLoaded(ResumeConditionGroup conditionGroup) {
        }
    };

    protected JobResultContract.JobResultViewContract listCallback = new JobResultContract.JobResultPresenter() {
        @Override
        public void onResultLoaded(RecruitResult data, boolean loadMore) {
            MethodBeat.i(40132);
            // The loading flag is cleared before anything else, so a failed or rejected response
            // does not block later fetches.
            loading = false;
            ((BaseActivity) getActivity()).hideLoading11();
            // Only a successful result stops the refresh spinner and fills the list. A rejected
            // result only shows the server message.
            if (data.isState()) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                AbsRecruitListFragment.this.hideLoading();
                showResumeList(data, loadMore);
                // A scroll to top requested through markScrollToTopPending is applied once, after
                // the new rows are in place, and then cleared.
                if (scrollToTopPending) {
                    listView.setSelection(0);
                    scrollToTopPending = false;
                }
            } else {
                ToastUtils.showWithType(getActivity(), data.getMessage(), 2);
                // Server code 745 closes the hosting activity.
                if (data.getCode() == 745) {
                    getActivity().finish();
                }
            }
            MethodBeat.o(40132);
        }

        @Override
        public void onError(int errorCode, String message) {
            MethodBeat.i(40133);
            loading = false;
            swipeRefreshLayout.setRefreshing(false);
            ((BaseActivity) getActivity()).hideLoading11();
            AbsRecruitListFragment.this.hideLoading();
            // After a failed load, the list stays visible if it still has rows. Otherwise the
            // empty-result state is shown.
            updateEmptyState(resumeAdapter.getCount() == 0 ? 2 : 0);
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            // Only code 745 produces a toast on failure. Other failures pass silently apart from
            // the state reset.
            if (errorCode == 745) {
                ToastUtils.show(getActivity(), message);
            }
            MethodBeat.o(40133);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onDeliveriesLoaded(DeliveryList deliveryList, boolean loadMore) {
        }

        // A null result leaves the row unchanged, even though the success toast text is fixed.
        @Override
        public void onIdLoaded(IdResult idResult, boolean result, int position) {
            MethodBeat.i(40134);
            if (idResult != null) {
                ToastUtils.show(getActivity(), "星标成功");
                resumeAdapter.updateItemState(position, idResult.getItemId());
            }
            MethodBeat.o(40134);
        }

        @Override
        public void onRefreshError(int errorCode, String message) {
            MethodBeat.i(40135);
            ToastUtils.show(getActivity(), "星标失败");
            MethodBeat.o(40135);
        }

        @Override
        public void onValueLoaded(ValueResult idResult, boolean result, int position) {
            MethodBeat.i(40136);
            if (idResult != null) {
                ToastUtils.show(getActivity(), "取消星标");
                resumeAdapter.updateItemState(position, idResult.getValue());
            }
            MethodBeat.o(40136);
        }

        @Override
        public void onDeleteError(int errorCode, String message) {
            MethodBeat.i(40137);
            ToastUtils.show(getActivity(), message);
            MethodBeat.o(40137);
        }

        @Override
        public void onLoadMoreError(int errorCode, String message) {
        }
    };

    public void onEventMainThread(RecruitSelectionEvent event) {
        if (event != null && event.isEnabled() && event.getSelection() != null) {
            ListScrollHelper.scrollListToTop(listView);
            PtrUtil.autoRefresh(true, swipeRefreshLayout);
            bindParams(event.getSelection());
            hideLoading();
        }
    }

    /**
     * A negative action means "reload": the list scrolls to top and a pull-to-refresh runs after
     * 200 ms. Otherwise the matching row is updated in place, or removed when its new status is a
     * special state while only new resumes are shown.
     */
    public void onEventMainThread(ResumeStatusEvent event) {
        if (event.getAction() < 0) {
            ListScrollHelper.scrollListToTop(listView);
            PtrUtil.autoRefresh(true, swipeRefreshLayout, 200);
            return;
        }
        for (RecruitResult.RecruitCandidate candidate : resumeAdapter.getItems()) {
            if (event.getResumeId().equals("" + candidate.getResumeId())) {
                if (resumeAdapter.isSpecialState(Integer.parseInt(event.getStatus()))
                        && "1".equals(requestParams.get("only_show_new_resume"))) {
                    resumeAdapter.removeItem(candidate);
                } else {
                    resumeAdapter.getItem(resumeAdapter.getItems().indexOf(candidate)).setStatus(Integer.parseInt(event.getStatus()));
                    resumeAdapter.getItem(resumeAdapter.getItems().indexOf(candidate)).setManagerUid(Integer.parseInt(event.getManagerUid()));
                    resumeAdapter.getItem(resumeAdapter.getItems().indexOf(candidate)).getManagerInfo().setName(event.getManagerName());
                    resumeAdapter.getItem(resumeAdapter.getItems().indexOf(candidate)).setIsNew(0);
                }
                resumeAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onEventMainThread(RecruitTextEvent event) {
        if (resumeAdapter != null && event != null) {
            for (int j = 0; j < resumeAdapter.getItems().size(); j++) {
                RecruitResult.RecruitCandidate recruitResult = resumeAdapter.getItem(j);
                String resumeId = event.getText();
                if (TextUtils.equals(resumeId, recruitResult.getResumeId())) {
                    recruitResult.setStatus(event.getType());
                    resumeAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Only the first row with that resume id is renamed, and then the list is reloaded through
     * bindParams.
     */
    public void onEventMainThread(IdTextEvent event) {
        for (RecruitResult.RecruitCandidate candidate : resumeAdapter.getItems()) {
            if (candidate.getResumeId().equals(event.getResumeId())) {
                resumeAdapter.getItem(resumeAdapter.getItems().indexOf(candidate)).setName(event.getName());
                resumeAdapter.notifyDataSetChanged();
                bindParams(requestParams);
                break;
            }
        }
    }

    public void onEventMainThread(LinkResult event) {
        for (RecruitResult.RecruitCandidate candidate : resumeAdapter.getItems()) {
            if (candidate.getResumeId().equals(event.note)) {
                resumeAdapter.getItem(resumeAdapter.getItems().indexOf(candidate)).setIsNew(event.getLinkInfo().getNewFlag());
                resumeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only the first matching row gets the new uid and level name.
     */
    public void onEventMainThread(ResumeUpdateEvent event) {
        for (RecruitResult.RecruitCandidate recruitResultCandidate : resumeAdapter.getItems()) {
            if (recruitResultCandidate.getResumeId().equals(event.getResumeId())) {
                resumeAdapter.getItem(resumeAdapter.getItems().indexOf(recruitResultCandidate)).setUid(event.getUid());
                resumeAdapter.getItem(resumeAdapter.getItems().indexOf(recruitResultCandidate)).setProfessionLevelName(event.getProfessionLevelName());
                resumeAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public void onEventMainThread(RecruitDetailEvent event) {
        Optional.ofNullable(resumeAdapter)
                .ifPresent(adapter -> applyResumeUpdate(event, adapter));
    }

    private static void applyResumeUpdate(RecruitDetailEvent event, RecruitListAdapter2 adapter) {
        Stream.of(adapter.getItems())
                .filter((Predicate<RecruitResult.RecruitCandidate>) recruitResultCandidate -> matchesResume(event, recruitResultCandidate))
                .forEach(recruitResultCandidate -> fillResumeInfo(event, adapter, recruitResultCandidate));
    }

    private static boolean matchesResume(RecruitDetailEvent event, RecruitResult.RecruitCandidate recruitResultCandidate) {
        return recruitResultCandidate.getResumeId().equals(event.getDetail().getResumeId());
    }

    /**
     * The birthday is stored in seconds and multiplied by 1000 for CalendarDay, so 86400 becomes
     * 86400000 ms. The month is shown with +1. The level index selects an entry of the bc string
     * array, so it must lie within that array.
     */
    private static void fillResumeInfo(RecruitDetailEvent event, RecruitListAdapter2 adapter, RecruitResult.RecruitCandidate recruitCandidate) {
        recruitCandidate.setName(event.getDetail().getName());
        recruitCandidate.setIsNew(event.getDetail().getIsNew());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(event.getDetail().getGender() == 1 ? "男" : "女");
        stringBuilder.append(" | ");
        if (!TextUtils.isEmpty(event.getDetail().getBirthday())) {
            CalendarDay day = CalendarDay.from(Long.parseLong(event.getDetail().getBirthday()) * 1000);
            stringBuilder.append(day.getYear()).append("-").append(day.getMonth() + 1).append("-").append(day.getDay()).append(" | ");
        }
        stringBuilder.append(event.getDetail().getDegreeInfo().getName()).append(" | ")
                .append(YYWCloudOfficeApplication.getInstance().getResources().getStringArray(R.array.bc)[event.getDetail().getLevelIndex()]);
        recruitCandidate.setProfile(stringBuilder.toString());
        adapter.notifyDataSetChanged();
    }

    /**
     * A reload happens only for a positive count that belongs to the current user and only while
     * this page is visible.
     */
    public void onEventMainThread(NewRecruitEvent event) {
        boolean isCurrentPage = getUserVisibleHint();
        if (event != null && event.getCount() > 0 && TextUtils.equals(event.getGid(), YYWCloudOfficeApplication.getInstance().getCurrentUserCode()) && isCurrentPage) {
            bindParams(requestParams);
        }
    }

    public void onEventMainThread(ExitEvent event) {
        onPagerReady();
        if (event != null) {
            bindParams(requestParams);
        }
    }

    /**
     * Every delayed event reloads with the current request parameters.
     */
    public void onEventMainThread(DelayedEvent event) {
        bindParams(requestParams);
    }

    /**
     * Success switches the query to new resumes only and reloads. Failure shows the no-network
     * empty state when the list is empty, and a toast otherwise.
     */
    public void onEventMainThread(FlagEvent event) {
        if (event.getFlag()) {
            requestParams.putInt("only_show_new_resume", 1);
            bindParams(requestParams);
        } else {
            if (resumeAdapter.getCount() == 0) {
                updateEmptyState(1);
            } else {
                ToastUtils.showNoNetwork(getContext());
            }
        }
    }

    /**
     * Starts the paging over for new search params: a request still running for the old params no
     * longer blocks the next fetch, which loads from the first item.
     */
    protected void resetPage() {
        loading = false;
    }

    protected void fetchResumes(boolean fromRefresh) {
        // Only one request runs at a time. The flag is cleared in onListLoaded and onListFailed,
        // and another call made before then is dropped.
        if (loading) {
            return;
        }
        // With no network, an already filled list stays on screen and only a toast appears. An
        // empty list switches to the no-network empty state (flag 1).
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            AbsRecruitListFragment.this.hideLoading();
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (resumeAdapter != null && resumeAdapter.getCount() > 0) {
                ToastUtils.showNoNetwork(getActivity());
            } else {
                updateEmptyState(1);
            }
            return;
        }
        loading = true;
        if (requestParams == null) {
            requestParams = new RequestParams();
        }
        // The presenter is recreated here if it is missing, so a fetch still works after it has
        // been set to null.
        if (listPresenter == null) {
            initPresenter();
        }
        // 追加加载时从当前已有条数开始，否则从头加载
        requestParams.putInt("start", fromRefresh ? resumeAdapter.getCount() : 0);
        requestParams.putInt("limit", pageSize);
        listPresenter.loadResult(requestParams, fromRefresh);
    }

    protected void refresh() {
        fetchResumes(true);
    }
}
