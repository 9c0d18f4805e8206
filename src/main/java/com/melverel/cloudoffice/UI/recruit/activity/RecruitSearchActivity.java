package com.melverel.cloudoffice.UI.recruit.activity;

import com.annimon.stream.Optional;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Calendar.util.SearchLinkRouter;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Fragment.TopicSearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;
import com.melverel.cloudoffice.UI.Search.controller.SearchDispatcher;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryNewFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryModel;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.recruit.event.ModelEvent;
import com.melverel.cloudoffice.UI.recruit.event.ModelTimeEvent;
import com.melverel.cloudoffice.UI.recruit.fragment.AbsRecruitSearchListFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitSearchListFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitSearchPositionFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitSearchStateFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.SimpleContract;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitJobPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeEntryRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitApplyApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeFilter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusItem;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobList;
import com.melverel.cloudoffice.UI.recruit.utils.RecruitShareHelper;
import com.melverel.cloudoffice.UI.user.account.entity.Account;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.DefaultGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.View.YYWSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen for resumes: a keyword plus group, position, state, time and filter chips build
 * one query for the list fragment. With no condition set, the search history shows instead.
 */
public class RecruitSearchActivity extends RecruitBaseActivity implements TaskCategoryNewFragment.CategoryCallback {

    @BindView(R.id.root_layout)
    LinearLayout root_layout;

    @BindView(R.id.search_view)
    YYWSearchView mSearchView;

    @BindView(R.id.layout_search)
    RelativeLayout layout_search;

    @BindView(R.id.layout_group)
    LinearLayout layout_group;

    @BindView(R.id.tv_group)
    TextView tv_group;

    @BindView(R.id.iv_group)
    ImageView iv_group;

    @BindView(R.id.layout_position)
    LinearLayout layout_position;

    @BindView(R.id.tv_position)
    TextView tv_position;

    @BindView(R.id.iv_position)
    ImageView iv_position;

    @BindView(R.id.layout_state)
    LinearLayout layout_state;

    @BindView(R.id.tv_state)
    TextView tv_state;

    @BindView(R.id.iv_state)
    ImageView iv_state;

    @BindView(R.id.layout_time)
    LinearLayout layout_time;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.iv_time)
    ImageView iv_time;

    @BindView(R.id.layout_filter)
    LinearLayout layout_filter;

    @BindView(R.id.tv_filter)
    TextView tv_filter;

    @BindView(R.id.iv_filter)
    ImageView iv_filter;

    protected TaskCategoryModel timeCategory;

    private String gid;
    private String calendarId;
    private String userId;

    private RecruitSearchListFragment listFragment;
    private ContactSelection selectedGroup;
    private JobList.JobItem position;
    private StatusItem state;
    private ResumeFilter filter;
    private boolean searchReady;

    private RecruitJobPresenter presenter;
    private String keyword = null;
    private boolean isUnionResume;

    private int jobId;

    private String jobName;

    private boolean isFrom;

    private int jobType;

    private boolean isSearch;

    private int status;

    private String resumeGroup;

    private boolean resumeShare;

    private List<JobList.JobItem> positions;

    private boolean pendingPositionOpen = false;

    private boolean loading = false;

    private boolean delivery;

    /**
     * Callback for the position list request. It clears the loading flag on both success and
     * error, so a later requestData() call can run again.
     */
    private SimpleContract.SimpleView searchListener = new SimpleContract.SimpleView() {
        @Override
        public void onSuccess(JobList list) {
            loading = false;
            // The cache is cleared before it is refilled, so the position panel never shows the
            // old and new lists together. If the result is null the cache stays empty.
            positions.clear();
            dismissLoadDialog();
            if (list != null) {
                positions.addAll(list.getJobs());
                // This loop bounds on getCount() but indexes getJobs(). The two must agree, or
                // get(i) goes out of range.
                for (int i = 0; i < list.getCount(); i++) {
                    //刷新当前筛选的位置名称
                    if (position != null && position.getJobId() == list.getJobs().get(i).getJobId() && position.getJobId() != -1) {
                        position.setJobName(list.getJobs().get(i).getJobName());
                        tv_position.setText(list.getJobs().get(i).getJobName());
                        styleSelectedFilter(layout_position, tv_position, iv_position, false, false);
                    }
                }
                // This opens the position panel now that the data has arrived.
                if (pendingPositionOpen) {
                    onPositionClick();
                }

                // If the position panel is already open, it redraws from the refilled positions
                // list.
                Fragment f = getSupportFragmentManager().findFragmentByTag("RecruitSearchPositionFragment");
                if (f != null) {
                    RecruitSearchPositionFragment frag = (RecruitSearchPositionFragment) f;
                    frag.refreshList();
                }
            }
        }

        @Override
        public void onError(int code, String msg) {
            ToastUtils.showNoNetwork(YYWCloudOfficeApplication.getInstance());
            loading = false;
            dismissLoadDialog();
        }
    };

    public boolean isUnionResumeMode() {
        return isUnionResume;
    }

    public static void launch(Activity ctx) {
        Intent intent = new Intent(ctx, RecruitSearchActivity.class);
        ctx.startActivity(intent);
    }

    /**
     * Note the key swap: myGid is stored as "gid" and gid as "calendarId". onCreate reads these
     * back only when isUnionResume is true.
     */
    public static void launchUnionResume(Activity ctx, String myGid, String gid, String userId, boolean isUnionResume) {
        Intent intent = new Intent(ctx, RecruitSearchActivity.class);
        intent.putExtra("gid", myGid);
        intent.putExtra("calendarId", gid);
        intent.putExtra("userId", userId);
        intent.putExtra("isUnionResume", isUnionResume);
        ctx.startActivity(intent);
    }

    public static void launchForJob(Activity ctx, int jobId, String jobName, boolean from,String gid) {
        Intent intent = new Intent(ctx, RecruitSearchActivity.class);
        intent.putExtra("job_id", jobId);
        intent.putExtra("job_name", jobName);
        intent.putExtra("is_from", from);
        intent.putExtra("gid",gid);
        ctx.startActivity(intent);
    }

    public static void launchForJobType(Activity ctx, int jobType, boolean isSearch) {
        Intent intent = new Intent(ctx, RecruitSearchActivity.class);
        intent.putExtra("job_type", jobType);
        intent.putExtra("is_search", isSearch);
        ctx.startActivity(intent);
    }

    public static void launchWithStatus(Activity ctx, boolean isSearch, int status,boolean delivery) {
        Intent intent = new Intent(ctx, RecruitSearchActivity.class);
        intent.putExtra("is_search", isSearch);
        intent.putExtra("status", status);
        intent.putExtra("delivery",delivery);
        ctx.startActivity(intent);
    }

    private int filterCount;

    /**
     * This launcher can be called from a non-Activity Context, so it sets FLAG_ACTIVITY_NEW_TASK.
     * The resume_share flag makes onCreate restore every passed filter into the chips.
     */
    public static void launchFromResume(Context ctx, String gid, String group, int jobId, String jobName, int status, String statusName, ResumeFilter filter, String keyword, boolean fromSearch,int filterCount) {
        Intent intent = new Intent(ctx, RecruitSearchActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("resume_group", group);
        intent.putExtra("job_id", jobId);
        intent.putExtra("resume_filter", filter);
        intent.putExtra("resume_keyword", keyword);
        intent.putExtra("status", status);
        intent.putExtra("resume_share", fromSearch);
        intent.putExtra("job_name", jobName);
        intent.putExtra("state_value", statusName);
        intent.putExtra("filter_count",filterCount);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fj;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session uid is the default gid. It is replaced from the intent only in union, shared
        // or from-job mode.
        this.gid = AccountUtil.getSessionUid();
        this.isUnionResume = getIntent().getBooleanExtra("isUnionResume", false);
        this.jobId = getIntent().getIntExtra("job_id", 0);
        jobName = getIntent().getStringExtra("job_name");
        isFrom = getIntent().getBooleanExtra("is_from", false);
        jobType = getIntent().getIntExtra("job_type", 0);
        isSearch = getIntent().getBooleanExtra("is_search", false);
        status = getIntent().getIntExtra("status", 0);
        resumeGroup = getIntent().getStringExtra("resume_group");
        resumeShare = getIntent().getBooleanExtra("resume_share", false);
        keyword = getIntent().getStringExtra("resume_keyword");
        stateValue =  getIntent().getStringExtra("state_value");
        filter = (ResumeFilter)  getIntent().getSerializableExtra("resume_filter");
        filterCount = getIntent().getIntExtra("filter_count",0);
        delivery = getIntent().getBooleanExtra("delivery",false);
        if (isUnionResume) {
            gid = getIntent().getStringExtra("gid");
            calendarId = getIntent().getStringExtra("calendarId");
            userId = getIntent().getStringExtra("userId");
        }

        if (resumeShare) {
            gid = getIntent().getStringExtra("gid");
        }

        if (isFrom) {
            gid = getIntent().getStringExtra("gid");
        }

        EventBusUtil.register(this);

        // The presenter is built with the final gid. Any later change to gid would not reach the
        // remote repository.
        presenter = new RecruitJobPresenter(searchListener, new RecruitApplyApi(new ResumeEntryRemote(getApplicationContext(), gid)));
        // The list must exist before requestData(), because the callback clears and fills it.
        positions = new ArrayList<>();

        requestData();


        listFragment = RecruitSearchListFragment.newInstance(gid, calendarId, userId, isUnionResume, isFrom, resumeShare);

        // The list, history, position, state and time fragments all share category_layout. They
        // are told apart by tag.
        getSupportFragmentManager().beginTransaction().add(R.id.category_layout, listFragment, "RecruitListFragment").commitAllowingStateLoss();

        setupSearchView(mSearchView);

        // A type of -1 resets only the look. It never touches timeCategory, which is still null
        // here.
        resetFilterView(layout_group, tv_group, iv_group, -1);
        resetFilterView(layout_position, tv_position, iv_position, -1);
        resetFilterView(layout_state, tv_state, iv_state, -1);
        resetFilterView(layout_time, tv_time, iv_time, -1);
        resetFilterView(layout_filter, tv_filter, iv_filter, -1);

        initSearchState();
    }

    /**
     * Restores the chips for the launch mode. Shared launches rebuild every filter. From-job or
     * search launches preset one chip and query at once. A plain launch focuses the input and
     * shows the history.
     */
    private void initSearchState() {
        mSearchView.setQueryHint(getString(R.string.cr0));

        if (resumeShare) {
            // 默认先赋值
            if (!TextUtils.isEmpty(keyword)) {
                mSearchView.setText(keyword);
            }
            if (position == null) {
                position = new JobList.JobItem();
                position.setJobId(jobId);
                if (!TextUtils.isEmpty(jobName)) {
                    tv_position.setText(jobName);
                    styleSelectedFilter(layout_position, tv_position, iv_position, false, false);
                }
            }
            if (state == null) {
                state = new StatusItem();
                // This maps a status code to its label. An unlisted code leaves stateValue as
                // passed in the intent, and an empty value leaves the state chip unstyled with
                // code 0.
                if (status == 0) {
                    stateValue = "未处理";
                } else if (status == 1) {
                    stateValue = "沟通中";
                } else if (status == 2) {
                    stateValue = "已邀约";
                } else if (status == 3) {
                    stateValue = "待入职";
                } else if (status == 4) {
                    stateValue = "已入职";
                } else if (status == 5) {
                    stateValue = "待沟通";
                } else if (status == -1) {
                    stateValue = "不合适";
                } else if (status == -2) {
                    stateValue = "已淘汰";
                } else if (status == 115) {
                    stateValue = "新简历";
                }
                if (!TextUtils.isEmpty(stateValue)) {
                    state.setCode(status);
                    state.setName(stateValue);
                    tv_state.setText(stateValue);
                    styleSelectedFilter(layout_state, tv_state, iv_state, false, false);
                }
            }
            if (!TextUtils.isEmpty(resumeGroup)) {
                // The chip shows the number of comma-separated group ids. For example, "3,7,9"
                // shows 3.
                String[] groups = TextUtils.split(resumeGroup, ",");
                tv_group.setText(String.format(getString(R.string.cg5), groups.length));
                styleSelectedFilter(layout_group, tv_group, iv_group, false, false);
            }
            if (filter != null && this.filterCount > 0) {
                tv_filter.setText(getString(R.string.b6j, this.filterCount));
                styleSelectedFilter(layout_filter, tv_filter, iv_filter, false, false);
            }

            // The query runs after 500 ms. The run is skipped if the activity is finishing by
            // then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(isFinishing()){
                        return;
                    }
                    refreshResults();
                }
            }, 500);

        } else if (isFrom||isSearch) {
            if(mSearchView!=null) {
                mSearchView.clearFocus();
                hideInput(mSearchView.getEditText());
            }
            if(isFrom) {
                if (position == null) {
                    position = new JobList.JobItem();
                }
                position.setJobId(jobId);
                position.setJobName(jobName);
                tv_position.setText(jobName);
                styleSelectedFilter(layout_position, tv_position, iv_position, false, false);
            }else if(isSearch&&delivery){
                if(state == null){
                    state = new StatusItem();
                }
                state.setCode(0);
                tv_state.setText(R.string.cgr);
                styleSelectedFilter(layout_state, tv_state, iv_state, false, false);
            }else{
                // For a job-type launch, the state is set to 115 (new resumes) and one of three
                // flags is turned on by jobType (1, 2, 3). The other two are set to -1. The filter
                // chip then shows a count of 1.
                if(filter == null) {
                    filter = new ResumeFilter();
                }
                if(state == null){
                    state = new StatusItem();
                }
                state.setCode(115);
                tv_state.setText(com.melverel.cloudoffice.R.string.cbh);
                styleSelectedFilter(layout_state, tv_state, iv_state, false, false);
                filter.setOnlyShowManage(jobType == 1 ? 1 : -1);
                filter.setOnlyShowCollect(jobType == 2 ? 1 : -1);
                filter.setOnlyShowAdmin(jobType == 3 ? 1 : -1);
                tv_filter.setText(getString(R.string.b6j, 1));
                styleSelectedFilter(layout_filter, tv_filter, iv_filter, false, false);
            }
            refreshResults();
        } else {
            // The keyboard and focus wait 500 ms so the view is laid out first.
            mSearchView.postDelayed(this::focusSearchInput, 500);

            new Handler(Looper.getMainLooper()).postDelayed(this::fetchInitialData, 500);
            showHistoryFragment();
        }
    }

    private void focusSearchInput() {
        if (mSearchView != null) {
            mSearchView.focusEditText();
            showInput(mSearchView.getEditText());
        }
    }

    private void fetchInitialData() {
        showSoftInput2();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * This unregisters from the event bus so events no longer reach a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        presenter.detachView();
    }

    private void requestData() {
        if (!NetworkUtil.isConnected(this)) {
            ToastUtils.showNoNetwork(this);
            dismissLoadDialog();
            return;
        }
        // This guard stops a second request while one is in flight. The flag is cleared only by
        // the callback.
        if (loading) {
            return;
        }
        loading = true;
        RequestParams params = new RequestParams();
        params.putInt("is_all", 1);
        params.putInt("is_search", 1);
        presenter.loadPositions(params);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setFitsSystemWindowsPadding(findViewById(R.id.root_layout), true);
    }

    protected void setupSearchView(YYWSearchView searchView) {
        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                hideSoftInput();
                keyword = query;
                // A blank or whitespace-only query is treated as empty, which clears the keyword
                // condition.
                if (keyword == null || "".equals(keyword.trim())) {
                    keyword = "";
                }
                refreshResults();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing stores the keyword but does not search. Only clearing the text runs a
                // refresh, which resets the list and may show the history.
                keyword = newText;
                if (keyword == null || "".equals(keyword.trim())) {
                    listFragment.onPagerReady();
                    keyword = "";
                    refreshResults();
                }
                return false;
            }
        });
        searchView.getEditText().setOnFocusChangeListener((view, hasFocus) -> onSearchFocusChanged(view, hasFocus));
        searchView.setCloseClickListener();
    }

    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (isFinishing()) {
            return;
        }
        if (hasFocus) {
            resetPositionView();
            resetStateView();
            hideTaskCategory();
        }
    }

    /**
     * Refreshes the results with the current conditions when a ModelEvent arrives.
     */
    public void onEventMainThread(ModelEvent event) {
        refreshResults();
    }

    public void onEventMainThread(ModelTimeEvent event) {
        // Only events tagged with this screen's identity apply. This keeps filter results from
        // other screens out. A time value of 0 or less means no filter is active.
        if (IdentityUtils.hasIdentity(this, event.getTitle())) {
            filter = event.getModel();
            if (event.getTime() > 0) {
                this.filterCount = (int) event.getTime();
                tv_filter.setText(getString(R.string.b6j, (int) event.getTime()));
                styleSelectedFilter(layout_filter, tv_filter, iv_filter, false, false);

            } else {
                tv_filter.setText(getString(R.string.bqr));
                resetFilterView(layout_filter, tv_filter, iv_filter, -1);
                this.filterCount = (int) event.getTime();
            }

            refreshResults();
        }
    }

    public void onEventMainThread(SearchKeyword event) {
        keyword = event.getQuery();
        mSearchView.setText(keyword);
        refreshResults();
    }

    public void onEventMainThread(ContactSelection selection) {
        // Group selections are also checked by identity. An empty selection resets the chip to its
        // default text.
        if (selection != null && IdentityUtils.hasIdentity(this, selection.sign)) {
            selectedGroup = selection;

            refreshResults();

            List<CloudGroup> groups = selection.getGroups();
            if (groups.size() > 0) {
                String formatStr = getString(R.string.cg5);
                tv_group.setText(String.format(formatStr, groups.size()));
                styleSelectedFilter(layout_group, tv_group, iv_group, false, false);
            } else {
                tv_group.setText(getString(R.string.cqo));
                resetFilterView(layout_group, tv_group, iv_group, -1);
            }
        }
    }

    /**
     * Builds the query from every active condition and sends it to the list. With no condition, it
     * shows the history instead. It also marks searchReady so the menu is rebuilt with copy and
     * share enabled.
     */
    private void refreshResults() {
        searchReady = true;
        if (NetworkUtils.isNetworkAvailable(this)) {
            showLoadDialog();
        }
        hideSoftInput();
        Optional.ofNullable(mSearchView).ifPresent(view -> clearSearchFocus(view));

        hideHistoryFragment();
        AbsRecruitSearchListFragment.ResumeSearchFilterBuilder builder = new AbsRecruitSearchListFragment.ResumeSearchFilterBuilder();
        if (isUnionResume) {
            builder.setCalId(calendarId);
        }
        // Each non-empty keyword search is saved to the history.
        if (keyword != null && !"".equals(keyword)) {
            builder.setKeyword(keyword);
            getPlaceCountText(keyword);
        }
        // A group picked on this screen takes priority over the group passed in at launch.
        if (selectedGroup != null) {
            builder.setConditionCates(CloudGroup.joinCateIds(selectedGroup.getGroups()));
        } else if (resumeGroup != null && !TextUtils.isEmpty(resumeGroup)) {
            builder.setConditionCates(resumeGroup);
        }
        if (position != null) {
            // Job ids of 0 or more filter by job. An id of -2 means resumes the user manages. An
            // id of -1 ("all") adds no condition.
            if(position.getJobId()>=0) {
                builder.setJobId(position.getJobId());
            }else if(position.getJobId()==-2){
                builder.setOnlyShowAdminResume(1);
            }
        }
        if (state != null) {
            // Code 115 is not a real status. It maps to the new-resume flag instead.
            if (state.getCode() == 115) {
                builder.setOnlyShowNewResume(1);
            } else {
                builder.setStatus(state.getCode());
            }
        }

        if (timeCategory != null && timeCategory.timeModel != null) {
            // The time range is sent as "start,end", where either side may be empty. For example,
            // only a start gives "123,". A lone "," means no range, so it is not sent.
            StringBuilder timeBuilder = new StringBuilder();
            if (timeCategory.timeModel.startTime != null && !"".equals(timeCategory.timeModel.startTime)) {
                timeBuilder.append(RecruitShareHelper.parseDateToTimestamp(timeCategory.timeModel.startTime, false));
            }
            timeBuilder.append(",");
            if (timeCategory.timeModel.endTime != null && !"".equals(timeCategory.timeModel.endTime)) {
                timeBuilder.append(RecruitShareHelper.parseDateToTimestamp(timeCategory.timeModel.endTime, true));
            }
            if (!timeBuilder.toString().equals(",")) {
                builder.setCreateTimeRange(timeBuilder.toString());
            }
        }

        if (filter != null) {
            builder.setOnlyShowMange(filter.getOnlyShowManage());
            builder.setOnlyShowAllowResume(filter.getOnlyShowCollect());
            //赋值岗位汇总过滤条件
            builder.setOnlyShowAdminResume(filter.getOnlyShowAdmin());
            // Each setter here takes a different getter than its name suggests. The pairs are
            // offset by one and must stay in step with how the filter is filled.
            builder.setWorkExp(filter.getEdu());
            builder.setEdu(filter.getWorkPlace());
            builder.setWorkPlace(filter.getWorkType());
            builder.setWorkType(filter.getProfessionLevel());
            builder.setWorkStatus(filter.getExpectSalaryMonth());
            builder.setMarriage(filter.getWorkStatus());
            builder.setGender(filter.getAgeRange());
            builder.setBirthplace(filter.getMarriage());
            builder.setRecruitChannelId(filter.getOnlyShowRecommend());
            builder.setWorkPayMin(filter.getMinPay());
            builder.setWorkPayMax(filter.getMaxPay() );
            // The age range is built as "birthplace,status" from those two getters, and each side
            // is included only if it is above zero. For example, 20 and 0 give "20,".
            if (filter.getBirthplace() > 0 || filter.getStatus() > 0) {
                StringBuilder builder1 = new StringBuilder();
                if (filter.getBirthplace() > 0) {
                    builder1.append(filter.getBirthplace());
                }
                builder1.append(",");
                if (filter.getStatus() > 0) {
                    builder1.append(filter.getStatus());
                }
                builder.setAgeRange(builder1.toString());
            }
        }

        // 如果没有搜索条件，显示搜索历史
        if (!builder.hasAnyCondition()) {
            showHistoryFragment();
            listFragment.onPagerReady();
        } else {
            listFragment.bindParams(builder.build());
        }
        supportInvalidateOptionsMenu();
    }

    private static void clearSearchFocus(YYWSearchView searchView) {
        searchView.clearFocus();
    }

    @OnClick(R.id.layout_group)
    public void onGroupClick() {
        DefaultGroupChoiceActivity.GroupChoiceBuilder builder = new DefaultGroupChoiceActivity.GroupChoiceBuilder(this);
        builder.setGid(TextUtils.isEmpty(gid) ? AccountUtil.getSessionUid() : gid);
        builder.setChoiceMode(32);
        builder.setChoiceSign(IdentityUtils.identityString(this));
        if (selectedGroup != null) {
            // Chosen groups are shown checked again when the picker reopens.
            builder.setChoiceData(ContactSelection.fromIdListChecked(TextUtils.isEmpty(gid) ? AccountUtil.getSessionUid() : gid, CloudGroup.joinCateIds(selectedGroup.getGroups()), CloudGroup.joinCateNames(selectedGroup.getGroups()), false));
        } else if (resumeGroup != null && !TextUtils.isEmpty(resumeGroup)) {
            builder.setChoiceData(ContactSelection.fromIdList(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), resumeGroup, null));
        }
        builder.setMultiChoice(false);
        builder.setMaxSelectCount(9);
        builder.setShowSearch(true);
        builder.setTargetClass(DefaultGroupChoiceActivity.class);
        builder.start();

    }

    /**
     * Opens or closes the position panel. Other panels are closed first so only one overlays
     * category_layout at a time.
     */
    @OnClick(R.id.layout_position)
    public void onPositionClick() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        mSearchView.clearFocus();
        hideSoftInput();
        resetStateView();
        hideTaskCategory();
        // This clears the deferred-open flag so the data callback does not open the panel a second
        // time.
        pendingPositionOpen = false;
        Fragment f = getSupportFragmentManager().findFragmentByTag("RecruitSearchPositionFragment");
        if (f == null) {
            f = new RecruitSearchPositionFragment();
            // A JobItem is created when none exists. Its default job id is what selects the
            // initial highlight.
            if (position == null) {
                position = new JobList.JobItem();
            }
            if (position != null) {
                ((RecruitSearchPositionFragment) f).setAllSelected(position.getJobId() == -1);
                ((RecruitSearchPositionFragment) f).setIManaged(position.getJobId() == -2 ? true : false);
                ((RecruitSearchPositionFragment) f).setSelectedPosition(position.getJobId());
            }
            ((RecruitSearchPositionFragment) f).setPositions(positions);
            ((RecruitSearchPositionFragment) f).setOnPositionSelectedListener(item -> selectPosition(item));
            getSupportFragmentManager().beginTransaction().add(R.id.category_layout, f, "RecruitSearchPositionFragment").commitAllowingStateLoss();
            styleSelectedFilter(layout_position, tv_position, iv_position, true, true);
        } else {
            resetPositionView();
        }
    }

    private void selectPosition(JobList.JobItem item) {
        if (item != null) {
            for (int i = 0; i < positions.size(); i++) {
                // Checked state is set by list index. indexOf relies on JobItem equality to find
                // the chosen item.
                positions.get(i).setChecked(i == positions.indexOf(item));
            }
            position = item;
            // The id -1 shows the localized "all" label instead of a job name.
            tv_position.setText(item.getJobId() == -1 ? getResources().getString(R.string.cf4) : item.getJobName());
            refreshResults();
        }
        resetPositionView();
    }

    private String stateValue;

    @OnClick(R.id.layout_state)
    public void onStateClick() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        mSearchView.clearFocus();
        hideSoftInput();
        resetPositionView();
        hideTaskCategory();
        if (getSupportFragmentManager().findFragmentByTag("RecruitSearchStateFragment") == null) {
            // Integer.MIN_VALUE marks "no state chosen". 0 cannot be used because it is a real
            // status.
            RecruitSearchStateFragment f = RecruitSearchStateFragment.newInstance(state == null ? Integer.MIN_VALUE : state.getCode());
            f.setOnStateSelectedListener(item -> selectState(item));
            getSupportFragmentManager().beginTransaction().add(R.id.category_layout, f, "RecruitSearchStateFragment").commitAllowingStateLoss();
            styleSelectedFilter(layout_state, tv_state, iv_state, true, true);
        } else {
            resetStateView();
        }
    }

    private void selectState(StatusItem item) {
        if (item != null) {
            state = item;
            // The MIN_VALUE option shows the "all states" label.
            tv_state.setText(item.getCode() == Integer.MIN_VALUE ? getResources().getString(R.string.cge) : item.getName());
            refreshResults();
        }
        resetStateView();
    }

    @OnClick(R.id.layout_time)
    public void onTimeClick() {
        if (!NetworkUtils.isNetworkAvailable(RecruitSearchActivity.this)) {
            ToastUtils.showNoNetwork(RecruitSearchActivity.this);
            return;
        }
        mSearchView.clearFocus();
        hideSoftInput();
        resetPositionView();
        resetStateView();
        if (timeCategory == null) {
            timeCategory = new TaskCategoryModel();
        }
        // Type 3 is the time panel. Tapping again toggles it closed by setting the type to -1.
        if (timeCategory.type == 3) {
            timeCategory.type = -1;
            hideTaskCategory();
        } else {
            timeCategory.type = 3;
            showTaskCategory();
            styleSelectedFilter(layout_time, tv_time, iv_time, true, true);
        }
    }

    @OnClick(R.id.layout_filter)
    public void onFilterClick() {
        if (!NetworkUtils.isNetworkAvailable(RecruitSearchActivity.this)) {
            ToastUtils.showNoNetwork(RecruitSearchActivity.this);
            return;
        }
        mSearchView.clearFocus();
        hideSoftInput();
        resetPositionView();
        resetStateView();
        hideTaskCategory();
        // The filter screen answers with a ModelTimeEvent. The tag passed here is also the history
        // fragment's tag.
        RecruitFilterActivityV2.start(this, filter, "history_fragment");
    }

    private void resetPositionView() {
        Fragment f = getSupportFragmentManager().findFragmentByTag("RecruitSearchPositionFragment");
        removeFragment(f);
        // The chip resets fully only while its text is still part of the default label. A chosen
        // job keeps its highlight, and only the arrow is hidden.
        if (tv_position != null && tv_position.getText() != null && getResources().getString(R.string.cf4).contains(tv_position.getText().toString())) {
            resetFilterView(layout_position, tv_position, iv_position, -1);
        } else {
            // d_2 wraps a view that may be null, so the action runs only if the view exists.
            Optional.ofNullable(iv_position).ifPresent(view -> resetImageIcon(view));
            Optional.ofNullable(iv_position).ifPresent(view -> hideImage(view));
        }
    }

    private static void resetImageIcon(ImageView view) {
        view.setImageResource(R.mipmap.ef);
    }

    private static void hideImage(ImageView view) {
        view.setVisibility(View.GONE);
    }

    private void resetStateView() {
        Fragment f = getSupportFragmentManager().findFragmentByTag("RecruitSearchStateFragment");
        removeFragment(f);
        // This follows the same rule as the position chip, checked against the default state
        // label.
        if (getResources().getString(R.string.cge).contains(tv_state.getText().toString())) {
            resetFilterView(layout_state, tv_state, iv_state, -1);
        } else {
            iv_state.setImageResource(R.mipmap.ef);
            iv_state.setVisibility(View.GONE);
        }
    }

    private void removeFragment(Fragment f) {
        if (f != null) {
            getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
        }
    }

    protected void showTaskCategory() {
        if (!NetworkUtils.isNetworkAvailable(RecruitSearchActivity.this)) {
            ToastUtils.showNoNetwork(RecruitSearchActivity.this);
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("TaskCategoryFragment");
        if (fragment == null) {
            addTaskCategoryFragment();
        } else {
            if (fragment instanceof TaskCategoryFragment) {
                ((TaskCategoryFragment) fragment).setModel(timeCategory);
            }
        }
    }

    public void addTaskCategoryFragment() {
        // The time model is handed to the new fragment through MemoryCache under "catemodel". It
        // is put in before newInstance().
        MemoryCache.getInstance().put("catemodel", timeCategory);
        TaskCategoryNewFragment fragment = TaskCategoryNewFragment.newInstance();
        fragment.setCategoryCallback(this);
        getSupportFragmentManager().beginTransaction().add(R.id.category_layout, fragment, "TaskCategoryFragment").commitAllowingStateLoss();
        fragment.setChooseListener((categoryText, taskCategoryModel) -> applyTimeCategory(categoryText, taskCategoryModel));
        fragment.setAnimListener(new TaskCategoryFragment.AnimationCallbacks() {
            @Override
            public void onShowStart() {

            }

            @Override
            public void onShowEnd() {

            }

            @Override
            public void onHideStart() {

            }

            @Override
            public void onModelChanged(TaskCategoryModel model) {
                // When the panel closes, its fragment is removed and the type is set back, so the
                // next tap opens it again.
                Fragment f = getSupportFragmentManager().findFragmentByTag("TaskCategoryFragment");
                if (f != null && f instanceof TaskCategoryFragment) {
                    getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                }
                timeCategory.type = -1;
                // The time chip loses its highlight only while it still shows the default label.
                if (tv_time.getText().toString().equals(getResources().getString(R.string.cgi))) {
                    resetFilterView(layout_time, tv_time, iv_time, 0);
                } else {
                    iv_time.setImageResource(R.mipmap.ef);
                }
            }
        });
    }

    private void applyTimeCategory(String categoryText, TaskCategoryModel model) {
        timeCategory = model;
        // Only a type-3 choice updates the chip and runs the query.
        if (timeCategory.type == 3) {
            tv_time.setText(categoryText);
            refreshResults();
        }
        switch (model.type) {
            case 0:

                break;
            case 1:

                break;
            case 2:

                break;
            case 3:

                break;
        }
    }


    public void hideTaskCategory() {
        Fragment f = getSupportFragmentManager().findFragmentByTag("TaskCategoryFragment");
        if (f != null && f instanceof TaskCategoryFragment) {
            ((TaskCategoryFragment) f).hide();
        }
    }

    /**
     * Applies the themed selected look. openPanel picks the up arrow and upIcon controls whether
     * the icon shows. The background must be a GradientDrawable, or the cast throws.
     */
    protected void styleSelectedFilter(LinearLayout filter, TextView name, ImageView icon, boolean openPanel, boolean upIcon) {
        Drawable summaryDrawable;
        if (openPanel) {
            summaryDrawable = ThemeDrawableUtils.loadThemedDrawable(this, R.mipmap.af);
        } else {
            summaryDrawable = getResources().getDrawable(R.mipmap.ef);
        }
        summaryDrawable.setBounds(0, 0, summaryDrawable.getIntrinsicWidth(), summaryDrawable.getIntrinsicHeight());
        icon.setImageDrawable(summaryDrawable);
        icon.setVisibility(upIcon ? View.VISIBLE : View.GONE);
        ThemeDrawableUtils.setViewBackground(filter, getResources().getDrawable(R.drawable.o9));
        GradientDrawable drawable = (GradientDrawable) filter.getBackground();
        drawable.setStroke(DisplayUtil.dipToPx(this, 0.5f), ThemeDrawableUtils.themePrimaryColor(this));
        drawable.setColor(getResources().getColor(R.color.ug));
        ThemeDrawableUtils.setViewBackground(filter, drawable);
        name.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
    }

    protected void resetFilterView(LinearLayout filter, TextView name, ImageView icon, int type) {
        if (name == null || icon == null) {
            return;
        }
        ThemeDrawableUtils.setViewBackground(filter, getResources().getDrawable(R.drawable.o8));
        icon.setImageResource(R.mipmap.ef);
        icon.setVisibility(View.VISIBLE);
        name.setTextColor(getResources().getColor(R.color.nk));
        if (type < 0) {
            return;
        }

        // Type 0 or 3 reads timeCategory.timeModel, so both must not be null at that point.
        if (type == 0 && timeCategory.timeModel.periodTime < 0) {
            tv_time.setTextColor(getResources().getColor(R.color.nk));
        }
        if (timeCategory.timeModel.periodTime < 0 && type == 3) {
            tv_time.setTextColor(getResources().getColor(R.color.nk));
        }

    }

    /**
     * Saves the trimmed keyword to the search history under module 22 for this gid. The method
     * returns no text.
     */
    protected void getPlaceCountText(String key) {
        key = key.trim();
        SearchDispatcher dispatcher = new SearchDispatcher(this);
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setModuleID(22);
        searchHistory.setGid(gid);
        searchHistory.setSearchHistoryText(key);
        dispatcher.saveHistory(searchHistory);
    }

    public void showHistoryFragment() {
        searchReady = false;
        dismissLoadDialog();
        SearchFragmentV2 f = (SearchFragmentV2) getSupportFragmentManager().findFragmentByTag("history_fragment");
        if (f != null) {
            getSupportFragmentManager().beginTransaction().show(f).commitAllowingStateLoss();
            f.refresh();
        } else {
            // The history fragment is created only once and reused by tag after that.
            TopicSearchFragmentV2 topicFragment = TopicSearchFragmentV2.newInstanceV2(gid, 7, 22);
            getSupportFragmentManager().beginTransaction().add(R.id.category_layout, topicFragment, "history_fragment").commitAllowingStateLoss();
        }
    }

    public void hideHistoryFragment() {
        Fragment f = getSupportFragmentManager().findFragmentByTag("history_fragment");
        if (f != null) {
            getSupportFragmentManager().beginTransaction().hide(f).commitAllowingStateLoss();
        }
    }

    private ListPopupMenu moreMenu;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bb, menu);
        moreItem = menu.findItem(R.id.action_more);
        if (moreItem != null) {
            // Until a query has run, the more menu is disabled and shows a grey icon.
            if (!searchReady) {
                moreItem.setEnabled(false);
                moreItem.setIcon(R.mipmap.sh);
                if (moreMenu != null) {
                    moreMenu.setAnchorIcon(moreItem.getIcon(), false);
                }
            } else {
                moreItem.setEnabled(true);
                moreItem.setIcon(ThemeDrawableUtils.loadDarkTintedDrawable(this, R.mipmap.st));
                if (moreMenu != null) {
                    moreMenu.setAnchorIcon(moreItem.getIcon(), true);
                }
            }
        }
        // This assumes the menu resource always contains action_more, since moreItem is used
        // without a null check.
        moreMenu = new ListPopupMenu.Builder(this).setMenuItemIcon(moreItem, moreItem.getIcon()).addItem(getString(R.string.ap_), R.mipmap.a19, () -> copyResults()).addItem(getString(R.string.cup), R.mipmap.a18, () -> shareResults()).build();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean validateRange(String type, String operation) {
        return false;
    }

    private void copyResults() {
        buildShareTitle();
        copySearchResult(gid, shareGroupIds, positionId, positionText, stateCode, stateText, filter, keyword, shareTitle);
    }

    private void shareResults() {
        buildShareTitle();
        shareSearchResult(gid, shareGroupIds, positionId, positionText, stateCode, stateText, filter, keyword, shareTitle);
    }

    private String shareGroupIds;
    private int positionId;
    private String positionText;
    private int stateCode;
    private String stateText;
    private String shareTitle;

    private MenuItem moreItem;

    /**
     * Builds the share title from the base string plus each active condition joined by dashes. It
     * also sets the ids and texts passed to the share link.
     */
    private void buildShareTitle() {
        shareTitle = getResources().getString(R.string.ddy);
        List<String> moreList = new ArrayList<>();
        if (selectedGroup != null) {
            shareGroupIds = CloudGroup.joinCateIds(selectedGroup.getGroups());
            String[] groups = TextUtils.split(shareGroupIds, ",");
            if (groups != null && groups.length > 0) {
                RecruitShareHelper.addTrimmedItem(getResources().getString(R.string.cg5, groups.length), moreList);
            }
        } else if (resumeGroup != null && !TextUtils.isEmpty(resumeGroup)) {
            shareGroupIds = resumeGroup;
            if (shareGroupIds != null) {
                String[] groups = null;
                // A group string with no comma counts as one group.
                if (shareGroupIds.contains(",")) {
                    groups = TextUtils.split(shareGroupIds, ",");
                }
                if (groups != null) {
                    RecruitShareHelper.addTrimmedItem(getResources().getString(R.string.cg5, groups.length), moreList);
                } else {
                    RecruitShareHelper.addTrimmedItem(getResources().getString(R.string.cg5, 1), moreList);
                }
            }
        } else {
            shareGroupIds = "";
        }
        if (position != null) {
            positionId = position.getJobId();
            // Job ids -1 (all) and 0 add no name to the title.
            if (positionId != -1 && positionId != 0) {
                positionText = position.getJobName();
                RecruitShareHelper.addTrimmedItem(positionText, moreList);
            }
        } else {
            // The value 999 is sent when no position or state was chosen.
            positionId = 999;
            positionText = "";
        }

        if (state != null) {
            stateCode = state.getCode();
            stateText = state.getName();
            if(stateCode==0 && TextUtils.isEmpty(stateText)){
                stateText = getString(R.string.cgr);
            }
            // The state label is left out of the title when it equals the cgq string.
            if (!TextUtils.equals(stateText,getString(R.string.cgq))) {
                RecruitShareHelper.addTrimmedItem(stateText, moreList);
            }
        } else {
            stateCode = 999;
            stateText = "";
        }

        if (filter != null && filterCount > 0) {
            RecruitShareHelper.addTrimmedItem(getResources().getString(R.string.bqr), moreList);
        }

        if (keyword != null && !TextUtils.isEmpty(keyword)) {
            RecruitShareHelper.addTrimmedItem(keyword, moreList);
        }

        shareTitle += RecruitShareHelper.joinWithDash(moreList);
    }

    private void copySearchResult(String gid, String groups, int position, String positionText, int state, String stateText, ResumeFilter filter, String keyword, String shareTitle) {
        String url = SearchLinkRouter.buildResumeListUrl(gid, groups, position, positionText, state, stateText, filter, keyword);
        // The link and title are copied together, with "#\n" between them.
        DisplayUtil.copyToClipboard(url + "#\n" + shareTitle, RecruitSearchActivity.this);
    }

    public void shareSearchResult(String gid, String groups, int position, String positionText, int state, String stateText, ResumeFilter filter, String keyword, String shareTitle) {
        String url = SearchLinkRouter.buildResumeListUrl(gid, groups, position, positionText, state, stateText, filter, keyword);
        AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(gid);
        // Sharing is skipped if the current user has no group matching gid.
        if (group == null) {
            return;
        }

        ShareHelper.share(this, R.id.share_url, R.string.d52, MessageCard.create(shareTitle, group.getUrl(), url, 14), gid, false, true, false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
