package com.melverel.cloudoffice.UI.recruit.activity;

import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Task.Fragment.RecruitDetailDialogFragment;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.request.TaskCacheHelper;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitResultAdapter2;
import com.melverel.cloudoffice.UI.recruit.utils.RecruitShareHelper;
import com.melverel.cloudoffice.UI.recruit.event.IdTextEvent;
import com.melverel.cloudoffice.UI.recruit.event.ResumeStatusEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobResultSummaryContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ListContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PermissionInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeLookupRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitResultRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DelegatingRecruitApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitStatsApi;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitStatsPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.ResumeListPresenter2;
import com.melverel.cloudoffice.UI.recruit.view.ColorDotView;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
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
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class HistoryDeliveryActivity extends RecruitBaseActivity implements ListContract.ListView2 {
    @BindView(R.id.dotView)
    ColorDotView dotView;

    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter listView;
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout scrollBackLayout;
    @BindView(R.id.level_name_text)
    TextView levelNameText;
    @BindView(R.id.empty_view)
    CommonEmptyView empty_view;
    @BindView(R.id.loading_view)
    RelativeLayout loadingView;
    @BindView(android.R.id.progress)
    LoadingImageView progress;
    @BindView(R.id.title_divider)
    View titleDivider;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_close)
    TextView toolbarClose;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    private ResumeStatusList recruitDetail;
    protected int pageSize = 20;
    private int resultCount;
    private String userId, gid;
    private ResumeListPresenter2 presenter;
    private RequestParams requestParams;
    private RecruitResultAdapter2 adapter;
    private RecruitStatsPresenter deliveryPresenter;
    private RecruitResult.RecruitCandidate selectedResult;
    private RecruitDetailDialogFragment detailDialog;

    private String sourceName;
    private String sourceAddress;
    private String tagText;
    private int count;

    /**
     * The summary callback receives list results; every successful load shows the list, stops the
     * refresh spinner, updates the title from the total count and closes the loading dialog.
     */
    JobResultSummaryContract.JobResultSummaryViewContract callback = new JobResultSummaryContract.JobResultSummaryPresenter() {
        @Override
        public void onResultLoaded(RecruitResult result, boolean append) {
            MethodBeat.i(36971);
            showState(0);

            // resultCount is the server total, not the size of the page, so the title shows the
            // full count.
            resultCount = result.getTotal();
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
            showResults(result, append);
            updateTitle(resultCount);
            dismissLoadDialog();
            MethodBeat.o(36971);

        }

        @Override
        public void onLoadEmpty() {

        }

        @Override
        public void onLoadError(int code, String error) {
            MethodBeat.i(36972);
            dismissLoadDialog();
            // Load errors show a toast, stop the refresh spinner and reset the footer so the
            // list can be loaded again.
            swipeRefreshLayout.setRefreshing(false);
            listView.setState(ListViewExtensionFooter.FooterState.RESET);
            ToastUtils.showWithType(HistoryDeliveryActivity.this, error, 2);
            MethodBeat.o(36972);
        }
    };

    public HistoryDeliveryActivity() {
        MethodBeat.i(38400);
        MethodBeat.o(38400);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(38401);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        gid = AccountUtil.getSessionUid();
        userId = getIntent().getStringExtra("userid");
        // gid is first set to the session uid and then overwritten by the intent extra only when
        // one is given, so the one-argument start keeps the session uid.
        String extraGid = getIntent().getStringExtra("gid");
        if (extraGid != null) {
            gid = extraGid;
        }
        initViews();
        showLoadDialog();
        // Without network, the list is hidden and the failure state is shown right away; initViews
        // has already tried to load and returned early.
        if ((!NetworkUtils.isNetworkAvailable(this))) {
            listView.setVisibility(View.GONE);
            dismissLoadDialog();
            showState(1);
        } else {
            showState(0);
        }
        MethodBeat.o(38401);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(38402);
        super.onResume();
        if (presenter != null) {
            presenter.attachView(callback);
        }
        if (deliveryPresenter != null) {
            deliveryPresenter.attachView(this);
        }
        MethodBeat.o(38402);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(38403);
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (deliveryPresenter != null) {
            deliveryPresenter.destroy();
        }
        EventBusUtil.unregister(this);
        MethodBeat.o(38403);
    }

    /**
     * A positive count shows the title that includes the number; zero or less falls back to the
     * plain title.
     */
    private void updateTitle(int count) {
        MethodBeat.i(38404);
        if (count > 0) {
            toolbarTitle.setText(getResources().getString(R.string.bcr, count));
        } else {
            toolbarTitle.setText(getResources().getString(R.string.bcq));
        }
        MethodBeat.o(38404);
    }

    private void initPresenters() {
        MethodBeat.i(38405);
        DelegatingRecruitApi recruitApi = new DelegatingRecruitApi(new RecruitResultRemoteDataSource(this, gid));
        presenter = new ResumeListPresenter2(callback, recruitApi);
        deliveryPresenter = new RecruitStatsPresenter(this, new RecruitStatsApi(new ResumeLookupRemoteSource(this)));
        MethodBeat.o(38405);
    }

    private void initViews() {
        MethodBeat.i(38406);
        empty_view.setText(getResources().getString(R.string.cem));
        empty_view.setIcon(R.mipmap.gn);
        adapter = new RecruitResultAdapter2(this);
        listView.setAdapter(adapter);
        listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(37238);
                loadData(false);
                MethodBeat.o(37238);
            }
        });
        listView.setOnListViewLoadMoreListener(this::onLoadMore);
        loadData(false);
        // 列表项点击，800毫秒内只响应一次
        RxAdapterView.itemClickEvents(listView)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(this::onItemClicked);
        // 简历更多操作
        adapter.setMoreClickListener(new RecruitResultAdapter2.RecruitMoreClickListener() {
            @Override
            public void onMoreClick(int position) {
                MethodBeat.i(37017);
                RecruitResult.RecruitCandidate item = adapter.getItem(position);
                item.getEducation();
                ActionDialog.Builder builder = new ActionDialog.Builder(HistoryDeliveryActivity.this);
                builder.setHeaderLayout(0);
                // The sheet has room for three items: the optional state action from
                // addActionItems plus share and the last fixed action.
                builder.setItemCount(3);
                addActionItems(item, builder);
                builder.addItem(R.string.cup, R.mipmap.ru, R.string.cup)
                        .addItem(R.string.a_q, R.mipmap.y6, R.string.a_q)
                        .setItemClickListener((sheet, idx, menuItem) -> dispatchMenuAction(item, sheet, idx, menuItem))
                        .build().show();
                MethodBeat.o(37017);
            }

            private boolean dispatchMenuAction(RecruitResult.RecruitCandidate item, com.orhanobut.dialogplus.DialogPlus sheet, int idx, MenuItem2 menuItem2) {
                MethodBeat.i(37018);
                switch (idx) {
                    case R.string.cup:  //分享
                        shareCandidate(item);
                        break;
                    case R.string.cb1:  //修改简历状态
                        if (!NetworkUtils.isNetworkAvailable(HistoryDeliveryActivity.this)) {
                            ToastUtils.showNoNetwork(HistoryDeliveryActivity.this);
                        } else {
                            // Resume status options are fetched only once; the first request goes
                            // through the presenter and the dialog opens in onStatusLoaded, and
                            // later requests reuse the cached recruitDetail.
                            if (recruitDetail == null) {
                                // selectedResult must be set before loadDetail, because
                                // onStatusLoaded and itemClickListener read it when the response
                                // arrives.
                                selectedResult = item;
                                deliveryPresenter.loadDetail();
                            } else {
                                selectedResult = item;
                                detailDialog = RecruitShareHelper.showRecruitDetailDialog(HistoryDeliveryActivity.this,
                                        getSupportFragmentManager(), item, recruitDetail, itemClickListener);
                            }
                        }
                        break;
                    case R.string.bh7:
                        RecruitShareHelper.showShareDialog(item, HistoryDeliveryActivity.this,
                                AccountUtil.getAccountInfo(YYWCloudOfficeApplication.getInstance().getCurrentUserCode()));
                        break;
                    case R.string.a_q:
                        showMessage(item.getEducation(), HistoryDeliveryActivity.this);
                        break;
                }
                MethodBeat.o(37018);
                // Returning false from every branch, including unknown ids, is the value the
                // sheet's click listener receives.
                return false;
            }
        });
        MethodBeat.o(38406);
    }

    private void onLoadMore() {
        MethodBeat.i(38421);
        // The footer switches to loading before the request; showResults resets or hides it when
        // the page arrives.
        listView.setState(ListViewExtensionFooter.FooterState.LOADING);
        reloadList();
        MethodBeat.o(38421);
    }

    private void onItemClicked(AdapterViewItemClickEvent event) {
        MethodBeat.i(38420);
        // Without network the click is ignored, so the item keeps its new flag.
        if (!CalendarUtils.checkNetworkAvailable(HistoryDeliveryActivity.this)) {
            MethodBeat.o(38420);
            return;
        }
        RecruitResult.RecruitCandidate item = adapter.getItem(event.position());
        if (item != null) {
            RecruitDetailActivity.startWithModel(this, item);
            // 标记已经查看
            if (item.getIsNew() == 1 && adapter != null) {
                item.setIsNew(0);
                adapter.notifyDataSetChanged();
            }
        }
        MethodBeat.o(38420);
    }

    /**
     * 简历状态改变
     */
    public void onEventMainThread(ResumeStatusEvent event) {
        MethodBeat.i(38407);
        // Any resume status change reloads the first page, replacing the current list.
        loadData(false);
        MethodBeat.o(38407);
    }

    @Override
    protected int getTitleResId() {
        return R.string.bcq;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cn;
    }

    private static void showMessage(String url, Context context) {
        MethodBeat.i(38408);
        DisplayUtil.show(url, context, true);
        MethodBeat.o(38408);
    }


    protected void addActionItems(RecruitResult.RecruitCandidate item, ActionDialog.Builder builder) {
        MethodBeat.i(38409);
        if (item != null) {
            // Only candidates with manage power 1 get a state action: state change for every
            // status except 4 and 6, and the status-6 action for status 6; status 4 gets none.
            if (item.getPowerInfo().getManagePower() == 1) {
                if (item.getStatus() != 4 && item.getStatus() != 6) {
                    builder.addItem(R.string.cb1, R.mipmap.oy, R.string.cb1);
                } else {
                    if (item.getStatus() == 6) {
                        builder.addItem(R.string.bh7, R.mipmap.vf, R.string.bh7);
                    }
                }
            }
        }
        MethodBeat.o(38409);
    }

    protected void showResults(RecruitResult result, boolean append) {
        MethodBeat.i(38410);
        if (result.getList() != null && result.getList().size() > 0) {
            if (append) {
                adapter.addAll(result.getList());
            } else {
                adapter.replaceItems(result.getList());
            }
            // A full page of exactly pageSize items keeps the load-more footer available; a
            // shorter page hides it. A total that is an exact multiple of 20 therefore costs one
            // extra request that returns an empty list.
            if (result.getList().size() == pageSize) {
                listView.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
        } else {
            // An empty page while appending leaves the existing items in place and only hides the
            // footer; only an empty refresh clears the adapter and shows the no-content state.
            if (!append) {
                adapter.clearItems();
                showState(2);
            }
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        MethodBeat.o(38410);
    }

    protected void showState(int state) {
        MethodBeat.i(38411);
        // Views may not be bound yet when a callback arrives; the method then does nothing.
        if (empty_view == null || listView == null) {
            MethodBeat.o(38411);
            return;
        }
        // Both views are hidden and spacing is reset first, so each state only turns on what it
        // needs.
        empty_view.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        empty_view.setLetterSpacing(0.1f);
        switch (state) {
            case 0:    // 列表有内容的state
                empty_view.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                break;
            case 1:  // 加载列表失败的时候
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setIcon(R.mipmap.zj);
                empty_view.setText(getResources().getString(R.string.b1p));
                break;
            case 2:      // 列表没有内容的state
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setText(getResources().getString(R.string.cem));
                empty_view.setLetterSpacing(1.0f);
                empty_view.setIcon(R.mipmap.gn);
                break;
            default:
                break;
        }
        MethodBeat.o(38411);
    }

    private void loadData(final boolean append) {
        MethodBeat.i(38412);
        // Without network, a list that already has items keeps them and only shows a toast; an
        // empty list switches to the failure state.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (adapter != null && adapter.getCount() > 0) {
                ToastUtils.showNoNetwork(this);
            } else {
                showState(1);
            }
            MethodBeat.o(38412);
            return;
        }
        if (requestParams == null) {
            requestParams = new RequestParams();
        }
        // Presenters are created lazily on the first call that has network, so a launch without
        // network leaves presenter and deliveryPresenter null until a later refresh; onResume and
        // onDestroy check for null for this reason.
        if (presenter == null) {
            initPresenters();

        }
        // start is the offset into the list: a refresh asks from 0, a load-more asks from the
        // current item count, so with 40 items shown the next page starts at 40 with limit 20.
        requestParams.putInt("start", append ? adapter.getCount() : 0);
        requestParams.putInt("limit", pageSize);
        requestParams.put("target_uid", userId);
        presenter.loadResumes(requestParams, append);
        MethodBeat.o(38412);
    }

    protected void reloadList() {
        MethodBeat.i(38413);
        loadData(true);
        MethodBeat.o(38413);
    }

    public static void start(Context context, String userId) {
        MethodBeat.i(38414);

        Intent intent = new Intent(context, HistoryDeliveryActivity.class);
        intent.putExtra("userid", userId);
        context.startActivity(intent);
        MethodBeat.o(38414);
    }

    public static void start(Context context, String userId, String gid) {
        MethodBeat.i(38415);
        Intent intent = new Intent(context, HistoryDeliveryActivity.class);
        intent.putExtra("userid", userId);
        intent.putExtra("gid", gid);
        context.startActivity(intent);
        MethodBeat.o(38415);
    }

    /**
     * 分享简历
     */
    private void shareCandidate(RecruitResult.RecruitCandidate item) {
        MethodBeat.i(38416);
        Uri uri = Uri.parse(item.getEducation());
        String gid = uri.getQueryParameter("gid");
        String key = TaskCacheHelper.recruitKey(item.getResumeId());
        MemoryCache.getInstance().put(key, item);
        String title = item.getName() + "(应聘-" + item.getJobPosition() + ")";
        if (item.getProfileInfo() != null) {
            sourceName = item.getProfileInfo().getSourceName();
            sourceAddress = item.getProfileInfo().getSourceAddress();
            // count, sourceName, sourceAddress and tagText are fields, so an item without profile
            // or education info reuses the values left over from an earlier share.
            if (item.getProfileInfo().getCount() > 0) {
                count = item.getProfileInfo().getCount();
            }
        }
        RecruitResult.RecruitCandidate.EducationInfo educationInfo = item.getEducationInfo();
        ArrayList<String> items = new ArrayList<>();
        if (educationInfo != null) {
            String education = educationInfo.getEducation();
            String s = educationInfo.getSchool();
            String major = educationInfo.getMajor();
            if (!TextUtils.isEmpty(education)) {
                RecruitShareHelper.addTrimmedItem(education, items);
            }
            if (!TextUtils.isEmpty(s)) {
                RecruitShareHelper.addTrimmedItem(s, items);
            }
            if (!TextUtils.isEmpty(major)) {
                RecruitShareHelper.addTrimmedItem(major, items);
            }
            tagText = RecruitShareHelper.joinWithPipe(items);
        }

        SpannableString text = TextUtil.colorText(title, Color.parseColor("#4F74AA"));
        // The tag line of education, school and major is added as a second line of the card text
        // only when it is non-empty.
        if (!TextUtils.isEmpty(tagText) && !tagText.equals("")) {
            ShareHelper.share(this, R.id.share_url, MessageCard.create(text.toString(), item.getAvatar(),
                    TextUtils.isEmpty(gid) ? item.getEducation() + "&gid=" + YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : item.getEducation(), 14,
                    sourceName + " | " + sourceAddress + " | " + getResources().getString(R.string.cf9, count) + "\n" + tagText), this.gid, false, true, false);
        } else {
            ShareHelper.share(this, R.id.share_url, MessageCard.create(text.toString(), item.getAvatar(),
                    TextUtils.isEmpty(gid) ? item.getEducation() + "&gid=" + YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : item.getEducation(), 14,
                    sourceName + " | " + sourceAddress + " | " + getResources().getString(R.string.cf9, count)), this.gid, false, true, false);
        }
        MethodBeat.o(38416);
    }

    @Override
    public void onPermissionLoaded(PermissionInfo permissionInfo) {

    }

    @Override
    public void onWarning(int code, String warning) {

    }

    @Override
    public void onStatusLoaded(ResumeStatusList statusList) {
        MethodBeat.i(38417);
        recruitDetail = statusList;
        detailDialog = RecruitShareHelper.showRecruitDetailDialog(this, getSupportFragmentManager(), selectedResult, recruitDetail, itemClickListener);
        MethodBeat.o(38417);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            MethodBeat.i(37497);
            //增加修改经历的时候，选择当前状态直接return 不做处理
            if (i < detailDialog.getOptions().size() && TextUtils.equals(String.valueOf(detailDialog.getResumeState()), detailDialog.getOptions().get(i).key)) {
                ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(),
                        getString(R.string.cax), 2);
                MethodBeat.o(37497);
                return;
            }
            // The chosen option key is passed on to the state-change screen, and the dialog is
            // dismissed only after that screen has been started.
            RecruitChangeResumeStateActivity.startWithItem(HistoryDeliveryActivity.this, selectedResult, recruitDetail,
                    detailDialog.getOptions().get(i).key + "", -1, gid, selectedResult.getName());
            detailDialog.dismiss();
            MethodBeat.o(37497);
        }
    };

    @Override
    public void onError(int code, String error) {
        MethodBeat.i(38418);
        ToastUtils.show(this, error);
        MethodBeat.o(38418);
    }

    /**
     * 修改简历名称
     */
    public void onEventMainThread(IdTextEvent event) {
        MethodBeat.i(38419);
        // Only the first candidate with a matching resume id is renamed, then the list is
        // refreshed.
        for (RecruitResult.RecruitCandidate ca : adapter.getItems()) {
            if (ca.getResumeId().equals(event.getId())) {
                adapter.getItem(adapter.getItems().indexOf(ca)).setName(event.getText());
                adapter.notifyDataSetChanged();
                break;
            }
        }
        MethodBeat.o(38419);
    }

}
