/*
 * Shows a web page that is driven through a JavaScript bridge. It adds native menus for sharing
 * and managing the recruitment job that the page is about. The entry `url` comes from the intent
 * or saved state and is loaded into the web view. The same `url` yields `gid` and decides which
 * links stay inside the view, and page navigations keep `jobId` in step with the `job_id` query
 * parameter. Bridge callbacks and EventBus events open screens, run named JavaScript functions, or
 * start presenter requests. Presenter results come back through the anonymous listener fields at
 * the end, which update the shared `recruitDetail`, `canManager`, `allowed` and `postCircleId`
 * state that the menus read. The avatar path runs in order: choose dialog, then camera or album,
 * then crop, then `CropEvent`, then `MediaSelectEvent`, then `submitForm`.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.activeandroid.util.Log;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMDynamicWriteActivity;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicUrlInfo;
import com.melverel.cloudoffice.UI.Me.request3.StatusLoader;
import com.melverel.cloudoffice.UI.Me.view2.AppView;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.app.event.AppListResponse;
import com.melverel.cloudoffice.UI.app.model.AppModel;
import com.melverel.cloudoffice.UI.circle.activity.PostMainActivity;
import com.melverel.cloudoffice.UI.circle.fragment.CircleRenewalDialogFragment;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo2;
import com.melverel.cloudoffice.UI.circle.presenter.GroupInfoContract;
import com.melverel.cloudoffice.UI.circle.presenter.GroupPresenter;
import com.melverel.cloudoffice.UI.circle.utils.ShareImageTask;
import com.melverel.cloudoffice.UI.circle.utils.CircleShareUtils;
import com.melverel.cloudoffice.UI.recruit.utils.RecruitShareHelper;
import com.melverel.cloudoffice.UI.recruit.event.DelayedEvent;
import com.melverel.cloudoffice.UI.recruit.event.DismissEvent;
import com.melverel.cloudoffice.UI.recruit.event.SyncEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobFavoriteContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitDetailContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitHistoryContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitLocationContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitStatisticsContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.AdminInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.GroupHeadResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPermission;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LinkResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OfferSetting;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitAllowResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJobDetail;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitWebBridge;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitmentResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeNote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StringResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ValueResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ConfigResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.JobDetailRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitFilterRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.UserInfoRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitQueryRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitTotalSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DelegatingDetailApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DelegatingOptionApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubAuditSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubFormSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubRecruitSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubResultSource;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitDetailPresenter3;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitStatusPresenter2;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitmentResultPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.SuggestionPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.TalentPresenter;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user2.floatWindowModel.FloatWindowToPositionDetailsModel;
import com.melverel.cloudoffice.UI.user2.utils.FloatWindowManager;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ProgressBarUtil;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.log.DebugLog;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.plugin.gallery.ImageFileUtils;
import com.melverel.cloudoffice.plugin.gallery.CameraIntentHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;
import com.melverel.cloudoffice.plugin.gallery.album.c.MediaSelectEvent;
import com.melverel.cloudoffice.plugin.gallery.crop.CropBuilder;
import com.melverel.cloudoffice.plugin.gallery.crop.CropEvent;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as the view for the app-list, circle-group and detail presenters. The callbacks with empty
 * bodies near the end do nothing with their results here.
 */
public class ExamtionDetailActivity extends RecruitBaseActivity implements AppView, GroupInfoContract.View2, RecruitDetailContract.RecruitDetailDataView {
   /**
    * Anchor view for the manager popup built in `showPopupMenu`. `onCreate` hides it whenever the
    * network is available at start, and the null-tolerant `Optional` lets the layout leave it out.
    */
   @BindView(R.id.iv_more) ImageView iv_more;
    protected @BindView(R.id.loading_layout)
    View mLoading;
    protected @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.position_webview)
    CustomWebView mWebview;



    /**
     * Last title reported by the chrome client. It becomes the float-window title, and
     * `showOptionsMenu` checks it to decide whether to ask the page for its URL instead of
     * fetching job details.
     */
    private String pageTitle;

     @BindView(R.id.no_network)
     LinearLayout noNetwork;
     @BindView(R.id.progressBar)
     ProgressBar progressBar;
    /**
     * Both this divider and `toolbarClose` are optional bindings. `setCloseButtonVisible` changes
     * neither unless both are present, so they always show or hide together.
     */
    @BindView(R.id.title_divider)
    @Nullable
    View titleDivider;
    @Nullable
    @BindView(R.id.toolbar_close)
    View toolbarClose;

    /**
     * Entry page of the screen. It is reloaded by the toolbar close button and after the allow
     * state changes, its path gives `gid` in `parseGid`, and its host decides in `openOutside`
     * which links stay in the web view.
     */
    private String url;
    /**
     * Overwritten by the `job_id` query parameter on every in-view navigation and when the options
     * menu fetches details. It becomes null when the new URL has no such parameter.
     */
    private String jobId;

    private String authorUid;
    private String isAllow;
    /**
     * Job shown in the share and manage menus. It is filled by `positionListener.onSuccess` or
     * restored from the "model" extra, and `showStatusUpdated` updates its allow flag in place.
     */
    private RecruitmentResult.JobItem recruitDetail;
    private String title;
    private String content;
    private String picUrl;
    private String gid;
    private int recruitType;

    /**
     * Output location returned when the camera is opened. `onActivityResult` acts on a camera
     * result only while this is non-null.
     */
    private Uri cameraUri;
    /**
     * Name of the page function that should receive the uploaded-image result. `runLinkCallback`
     * calls it with the raw JSON.
     */
    private String pendingCallback;
    private CombinedRecruitTotalSource totalSource;
    private ActionDialog popupMenu;
    /**
     * `currentUrl` and `lastUrl` together remember which page the job details were last fetched
     * for, so repeated menu taps on the same page reuse `recruitDetail` without a new request.
     */
    private String currentUrl;
    private String lastUrl;
    private List<String> segments = new ArrayList<>();

    /**
     * Exposed to the page under the name `"JSInterface2Java"` in `initWebView`. Its listeners are
     * set in `initWebView` and `initJsCallbacks`.
     */
    RecruitWebBridge jsBridge = new RecruitWebBridge();

    /**
     * Counts the links handled inside the web view by `shouldOverrideUrlLoading`.
     */
    private int navigationCount = 0;
    private RecruitmentResultPresenter resultPresenter;
    private ContactSelection selectedContacts;
    private SuggestionPresenter evaluationPresenter;
    private RecruitStatusPresenter2 statusPresenter;
    private TalentPresenter talentPresenter;
    RecruitDetailPresenter3 detailPresenter;

    /**
     * `showBriefInfo` asks for full group info only when this is non-empty.
     */
    private String circleGid;
    /**
     * Header id from `showGroupHead`. A non-zero value makes the header title in `showDetailMenu`
     * visible and clickable, and it is the id opened by `onToolbarAction`.
     */
    private int postCircleId;
    private GroupHeadResult.PageHead pageHead;
    /**
     * JavaScript function name handed over by the tab-URL bridge call. It is kept here so the
     * UI-thread runnable can read it.
     */
    private String jsCallbackName;

    private AppModel appModel;
    private StatusLoader statusLoader;
    private GroupPresenter groupPresenter;
    /**
     * Fed back into `ProgressBarUtil.updateProgress` on every progress tick, so the helper's
     * return value carries its state from one tick to the next.
     */
    boolean progressActive = true;
    /**
     * Management flag from the fetched job detail. `isPositionOpen` treats only the value 1 as
     * permission to show the manage menu.
     */
    private int canManager;
    /**
     * Computed each time `showPopupMenu` builds the manage menu. `onToggleClicked` reads it, so
     * the toggle acts on the state the menu displayed.
     */
    private boolean allowed;

    @Override
    protected boolean shouldIgnoreFontScale() {
        return true;
    }

    /**
     * Restores the launch parameters from saved state when there is any, and reads them from the
     * intent otherwise. Without a network at start it only shows a toast. In that case the web
     * view is never loaded and the presenters stay unset.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(37709);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
        // The saved-state path does not call `parseGid`, so the `gid` saved earlier is used as it
        // is.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
            jobId = savedInstanceState.getString("job_id");
            authorUid = savedInstanceState.getString("author_uid");
            isAllow = savedInstanceState.getString("is_allow");
            recruitDetail = (RecruitmentResult.JobItem) savedInstanceState.getSerializable("model");
            title = savedInstanceState.getString("title");
            content = savedInstanceState.getString("content");
            picUrl = savedInstanceState.getString("picurl");
            gid = savedInstanceState.getString("gid");
            recruitType = savedInstanceState.getInt("type");

        } else {
            readIntentExtras();
        }
        // Views and presenters are set up only when the network check passes at creation time.
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(this);
        if (networkAvailable) {
            com.annimon.stream.Optional.ofNullable(iv_more).ifPresent(view -> view.setVisibility(View.GONE));
            initViews();

            onViewsReady();

        } else {
            ToastUtils.showNoNetwork(this);
        }

        MethodBeat.o(37709);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.c2;
    }

    /**
     * Packs every launch parameter into one model and serialises it with Gson. The float window is
     * registered as type 4 under `jobId` with the current page title, so it has what it needs to
     * reopen this page.
     */
    @Override
    protected void onAddFloatWindow() {
        MethodBeat.i(37710);
        FloatWindowToPositionDetailsModel model = new FloatWindowToPositionDetailsModel(url, jobId, authorUid, isAllow, recruitDetail, title, content, picUrl, gid, recruitType);
        FloatWindowManager.getInstance().addWindow(4, jobId, pageTitle, new Gson().toJson(model));
        super.onAddFloatWindow();
        MethodBeat.o(37710);
    }
    /**
     * Returns 0. The toolbar title is set from the page instead, in `onTitleReceived` and
     * `onPageFinished`.
     */
    @Override
    protected int getTitleResId() {
        return 0;
    }

    /**
     * Keeps the float window registered under type 4 and this `jobId` showing the latest page
     * title.
     */
    private void notifyDetailChanged() {
        MethodBeat.i(37711);
        FloatWindowManager.getInstance().updateTitle(4, pageTitle, jobId);
        MethodBeat.o(37711);
    }

    /**
     * Runs from both `onCreate` and `onNewIntent`, so each new intent builds fresh presenters and
     * loads the new `url`. `resultPresenter` must exist before `reloadData` at the end. The
     * web-view listeners are set before `initWebView` loads the page.
     */
    private void initViews() {
        MethodBeat.i(37712);
        Logger.debug("mJobId : " + jobId + " mAuthorUid : " + authorUid);
        CombinedRecruitQueryRepository resultDataSource = new CombinedRecruitQueryRepository(new RecruitRemoteDataSource(this), new StubResultSource(this));
        resultPresenter = new RecruitmentResultPresenter(evaluationListener, resultDataSource);
        initWebView();

        detailPresenter = new RecruitDetailPresenter3(this, gid);

        if (toolbar != null) {
            // The toolbar back arrow first asks the page's `resumeGoback()`. Native navigation
            // happens only when the page returns nothing.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(39131);
                    mWebview.evaluateJavascript("resumeGoback()",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    MethodBeat.i(38337);
                                    handleGobackResult(s);
                                    MethodBeat.o(38337);
                                }

                                public void handleGobackResult(String s) {
                                    MethodBeat.i(38336);
                                    // `evaluateJavascript` reports an undefined or null result as
                                    // the string "null". Any other value means the page handled
                                    // going back itself. For example, a page that returns "true"
                                    // keeps the activity where it is.
                                    if (s.equals("null")) {
                                        if (mWebview.canGoBack()) {
                                            mWebview.goBack();
                                        } else {
                                            finish();
                                        }
                                    }
                                    MethodBeat.o(38336);
                                }
                            });
                    MethodBeat.o(39131);
                }
            });
        }

        // The permission check and admin status are loaded before the bridge callbacks are wired
        // and before the summary request starts.
        initInterviewPresenter();
        initJsCallbacks();

        statusLoader = new StatusLoader(this);
        groupPresenter = new GroupPresenter(this);
        reloadData();

        mRefreshLayout.setRefreshing(false);
        // Pull-to-refresh starts with the spinner off. `onPageFinished` enables or disables the
        // gesture per page.
        mRefreshLayout.setOnRefreshListener(() -> onRefreshGesture());

        MethodBeat.o(37712);
    }

    /**
     * When offline, only stops the spinner the gesture started. Otherwise it reloads without
     * asking `refreshWebView` to show the spinner again, since the gesture already shows it.
     */
    private void onRefreshGesture() {
        MethodBeat.i(37782);
        if (!NetworkChecker.isConnected(getActivity())) {
            mRefreshLayout.setRefreshing(false);
        } else {
            refreshWebView(false);
        }

        MethodBeat.o(37782);
    }

    /**
     * Enables or blocks the pull gesture. `onPageFinished` calls this after each page load, based
     * on the page URL.
     */
    public void setRefreshEnabled(boolean enabled) {
        MethodBeat.i(37713);
        if (mRefreshLayout != null) {
            mRefreshLayout.setCanMove(enabled);
        }
        MethodBeat.o(37713);
    }

    /**
     * Reloads by loading the web view's current URL again. Nothing happens while the web view has
     * no URL yet. `withRefresh` only controls whether the spinner is turned on first.
     */
    public void refreshWebView(boolean withRefresh) {
        MethodBeat.i(37714);
        if (withRefresh && mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        if (mWebview != null && !TextUtils.isEmpty(mWebview.getUrl())) {
            Log.i("ExamtionDetailActivity", "onRefresh: " + mWebview.getUrl());
            mWebview.loadUrl(mWebview.getUrl());
        }
        MethodBeat.o(37714);
    }

    /**
     * Asks the result presenter for the summary of this `gid`. Its results arrive on
     * `evaluationListener`, which stores the group header for the detail menu.
     */
    public void reloadData() {
        MethodBeat.i(37715);
        resultPresenter.loadSummary(gid);
        MethodBeat.o(37715);
    }

    private void initJsCallbacks() {
        MethodBeat.i(37716);
        // The page's manager-resume request opens the search screen for the given position and
        // value, scoped to the current `gid`, when the network is up.
        jsBridge.setManagerResumeListener((position, value) -> {
            MethodBeat.i(38317);
            boolean networkAvailable = NetworkUtils.isNetworkAvailable(this);
            if (networkAvailable) {

                RecruitSearchActivity.launchForJob(this, position, value, true, gid);
            } else {
                ToastUtils.showNoNetwork(this);
            }
            MethodBeat.o(38317);
        });
        jsBridge.setOnResumeGobackListenerListener(isLeaveResume -> onResumeGoback(isLeaveResume));
        jsBridge.setOnFinishActivityListener(() -> finishActivity());



        MethodBeat.o(37716);
    }

    /**
     * The page reports whether it is leaving a resume view. Only 0 performs the base back action,
     * and calling `super` avoids this class's `onBackPressed`, which would ask the page for
     * `resumeGoback()` again.
     */
    private void onResumeGoback(int isLeaveResume) {
        MethodBeat.i(37781);
        if (isLeaveResume == 0) {
            super.onBackPressed();
        }
        MethodBeat.o(37781);
    }

    private void finishActivity() {
        MethodBeat.i(37780);
        finish();
        MethodBeat.o(37780);
    }

    /**
     * Expects the launch intent to carry extras, since the bundle is used without a null check.
     * `start(Context, String)` puts only "url", so the other fields come out null and
     * `recruitType` comes out 0.
     */
    private void readIntentExtras() {
        MethodBeat.i(37717);
        Bundle bundle = getIntent().getExtras();

        url = bundle.getString("url");
        jobId = bundle.getString("job_id");
        authorUid = bundle.getString("author_uid");
        isAllow = bundle.getString("is_allow");
        recruitDetail = (RecruitmentResult.JobItem) bundle.getSerializable("model");
        title = bundle.getString("title");
        content = bundle.getString("content");
        picUrl = bundle.getString("picurl");
        gid = bundle.getString("gid");
        // Runs after the "gid" extra is read, so a usable URL path overrides any `gid` passed in.
        parseGid();

        recruitType = bundle.getInt("type");
        MethodBeat.o(37717);
    }

    // Takes the group id from the url path, skipping a leading "m" segment.
    private void parseGid() {
        MethodBeat.i(37718);
        // Worked examples: the path "/m/123/position" gives segments [m, 123, position] and `gid`
        // "123". The path "/456/x" gives "456", and "/789" gives "789". An empty or missing URL
        // leaves the extra's value in place.
        if (!TextUtils.isEmpty(url)) {
            List<String> segments = Uri.parse(url).getPathSegments();
            if (segments != null && segments.size() > 1) {
                if (TextUtils.equals("m", segments.get(0))) {
                    gid = segments.get(1);
                } else {
                    gid = segments.get(0);
                }
            } else if (segments != null && segments.size() > 0) {
                gid = segments.get(0);
            }
        }
        MethodBeat.o(37718);
    }

    /**
     * Replaces the stored intent before `readIntentExtras`, because that method reads
     * `getIntent()`. The whole view setup then runs again for the new page.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        MethodBeat.i(37719);
        super.onNewIntent(intent);
        setIntent(intent);
        readIntentExtras();
        initViews();
        MethodBeat.o(37719);
    }

    /**
     * Builds a new presenter on every call and requests the job detail for the current `jobId`.
     * `Integer.valueOf` requires the id to be numeric. The answer lands in `positionListener`,
     * which then opens the popup menu.
     */
    private void initEvaluationPresenter() {
        MethodBeat.i(37720);
        totalSource = new CombinedRecruitTotalSource(new JobDetailRemote(this), new StubRecruitSource(this));
        talentPresenter = new TalentPresenter(positionListener, totalSource);

        if (jobId != null) {
            talentPresenter.loadTalent(Integer.valueOf(jobId));
        }



        MethodBeat.o(37720);
    }

    /**
     * `hasFullAccess` is set true by the contact permission check, and set either way by
     * `interviewListener` from the admin detail.
     */
    private boolean hasFullAccess;
    private AdminInfo.AdminDetail adminDetail;

    /**
     * Users who pass the permission check with flag 32768 get full access at once, with no
     * request. Everyone else triggers a status load for the current account's numeric user id,
     * whose answer arrives on `interviewListener`.
     */
    private void initInterviewPresenter() {
        MethodBeat.i(37721);
        if (ContactAuthorityUtil.hasPermission(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), 32768)) {
            hasFullAccess = true;
        } else {
            statusPresenter = new RecruitStatusPresenter2(interviewListener,
                    new DelegatingOptionApi(new UserInfoRemoteSource(this), new StubAuditSource(this)));

            statusPresenter.loadStatus(Integer.parseInt(YYWCloudOfficeApplication.getInstance().getAccount().getUserId()));
        }
        MethodBeat.o(37721);

    }

    /**
     * All bridge listeners and web-view clients are installed before the final `loadUrl`, so the
     * first page can already call into the bridge and report its title and progress.
     */
    private void initWebView() {
        MethodBeat.i(37722);
        // An avatar-change request from the page stores its callback name and opens the
        // camera-or-album dialog.
        jsBridge.setAvatarChangeListener(callback -> setPendingCallback(callback));

        jsBridge.setPositionEvaluationListener(new RecruitWebBridge.PositionEvaluationListener() {
            @Override
            public void showEvaluation(String jobId, String resumeId, String evaluationId) {
                MethodBeat.i(38450);
                InterViewEvaluationReplyActivity.start(ExamtionDetailActivity.this, jobId, evaluationId, gid);
                MethodBeat.o(38450);
            }
        });
        jsBridge.setPositionDetailListener(new RecruitWebBridge.PositionDetailListener() {
            @Override
            public void showEvaluationDetail(String jobId, String evaluationId) {
                MethodBeat.i(38015);
                InterViewPositionEvaluationActivity.start(ExamtionDetailActivity.this, jobId);
                MethodBeat.o(38015);
            }
        });
        // Bridge calls can arrive off the UI thread, so the detail menu is built inside
        // `runOnUiThread`.
        jsBridge.setTabUrlListener(new RecruitWebBridge.TabUrlListener() {
            @Override
            public void openTabUrl(String callbackName) {
                MethodBeat.i(38784);
                jsCallbackName = callbackName;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MethodBeat.i(37041);
                        showDetailMenu(recruitDetail, jsCallbackName);
                        MethodBeat.o(37041);
                    }
                });
                MethodBeat.o(38784);
            }
        });
        // Page requests to open a link are moved to the UI thread before they touch the web view.
        jsBridge.setOnOpenUrlListener(new JavascriptBridge.OpenUrlListener() {
            @Override
            public void onOpenUrl(String url) {
                MethodBeat.i(37586);
                getActivity().runOnUiThread(() -> openUrl(url));
                MethodBeat.o(37586);
            }

            private void openUrl(String url) {
                MethodBeat.i(37587);
                // Links on other hosts are handed to `DisplayUtil` and never reach the web view.
                if (openOutside(url)) {
                    MethodBeat.o(37587);
                    return;
                }
                // In the test environment the production portal host is rewritten to its test host
                // and loaded without the network check. Otherwise the link loads only when the
                // network is available.
                if (SettingManager.getInstance().getConfigureSettings().isTestEnvironment()) {
                    url = url.replaceAll("portal.example", "portal-rc.example");
                    mWebview.loadUrl(url);
                } else if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                } else {
                    mWebview.loadUrl(url);
                }
                MethodBeat.o(37587);
            }
        });
        // Plays the page's media item by key. An empty key shows a toast instead of opening the
        // player.
        jsBridge.setOnOpenMediaPlayListener(new JavascriptBridge.OpenMediaPlayListener() {
            @Override
            public void onOpenMediaPlay(String key, String title, int duration) {
                MethodBeat.i(37193);
                if (!TextUtils.isEmpty(key)) {
                    PositionDetailVideoPlayerActivity.start(ExamtionDetailActivity.this, key, title, duration);
                } else {
                    ToastUtils.showWithType(ExamtionDetailActivity.this, getResources().getString(R.string.dc2), 0);
                }
                MethodBeat.o(37193);
            }
        });
        // Left and right toolbar clicks from the page call back into the page by function name
        // through `callJs3`.
        jsBridge.setOnLeftClickCallback(this :: callJs3);
        jsBridge.setOnRightClickCallback(this :: callJs3);
        // Remote web-content debugging is turned on only for debuggable builds on KitKat and
        // newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);

        }

        mWebview.setHorizontalScrollBarEnabled(false);
        WebUtils.configureWebView(mWebview, false);
        WebUtils.configureCache(this.mWebview, this);
        // Progress ticks update the progress bar through the helper, and then the base chrome
        // client still handles them.
        CustomWebChromeClient chromeClient = new CustomWebChromeClient(mWebview) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                MethodBeat.i(38012);
                progressActive = ProgressBarUtil.updateProgress(progressBar, newProgress, progressActive);
                super.onProgressChanged(view, newProgress);
                MethodBeat.o(38012);
            }
        };
        // While offline the toolbar title is set to a single space, so no stale title shows.
        // `pageTitle` still takes the new title, and the float window and close button are updated
        // either way.
        chromeClient.setTitleListener(new CustomWebChromeClient.TitleListener() {
            @Override
            public void onTitleReceived(String title) {
                MethodBeat.i(38825);
                Log.d("ReceivedTitle", title);
                boolean networkAvailable = NetworkUtils.isNetworkAvailable(ExamtionDetailActivity.this);
                if (networkAvailable) {
                    setTitle(title);
                } else {
                    setTitle(" ");
                }
                pageTitle = title;
                Log.d("webtitles", title);
                notifyDetailChanged();
                updateToolbarClose();
                MethodBeat.o(38825);
            }
        });
        mWebview.setWebChromeClient(chromeClient);
        mWebview.addJavascriptInterface(jsBridge, "JSInterface2Java");
        // Handles navigation, layer type, the pull gesture and load errors for every page shown in
        // the view.
        mWebview.setWebViewClient(new BaseWebViewClient() {

            // Always returns true and loads allowed links itself, so it can track them. While
            // offline nothing loads, and foreign hosts open outside. For example,
            // "…/detail?job_id=42" sets `jobId` to "42" and raises `navigationCount` by one.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(38075);
                if (!NetworkChecker.isConnected(ExamtionDetailActivity.this)) {
                    ToastUtils.showNoNetwork(ExamtionDetailActivity.this);
                    MethodBeat.o(38075);
                    return true;
                }
                if (openOutside(url)) {
                    MethodBeat.o(38075);
                    return true;
                }
                view.loadUrl(url);
                Uri parse = Uri.parse(url);
                jobId = parse.getQueryParameter("job_id");
                navigationCount++;
                MethodBeat.o(38075);
                return true;
            }

            // Skipped once the activity is finishing. Otherwise it switches the view to a hardware
            // layer while the page loads, and `onPageFinished` turns the layer off again when
            // online.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(38076);
                if (isFinishing()) {
                    MethodBeat.o(38076);
                    return;
                }
                if (view.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                super.onPageStarted(view, url, favicon);
                MethodBeat.o(38076);
            }

            // With the network up, this applies the page title, clears the hardware layer, stops
            // the spinner and decides whether pull-to-refresh is allowed. Offline it only shows
            // the no-network toast.
            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(38077);
                super.onPageFinished(view, url);
                if (NetworkUtils.isNetworkAvailable(ExamtionDetailActivity.this)) {
                    if (!TextUtils.isEmpty(view.getTitle())) {
                        setTitle(view.getTitle());
                    }
                    if (view.getLayerType() != View.LAYER_TYPE_NONE) {
                        view.setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                    if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(false);
                    }
                    // Pull-to-refresh is enabled only when the URL contains "/position/detail",
                    // "jobdetail" or "evaluation". For example, "…/position/detail?job_id=5"
                    // enables it and "…/resume/list" disables it.
                    if (mWebview != null && !TextUtils.isEmpty(mWebview.getUrl())
                            && (mWebview.getUrl().contains("/position/detail") || mWebview.getUrl().contains("jobdetail") ||
                                mWebview.getUrl().contains("evaluation"))) {
                        setRefreshEnabled(true);
                    } else {
                        setRefreshEnabled(false);
                    }
                    MethodBeat.o(38077);
                } else {
                    ToastUtils.showNoNetwork(ExamtionDetailActivity.this);
                    MethodBeat.o(38077);
                }
            }

            // This overload fires for any failed request of the page, not only the main document.
            // Only error code -2, the platform's host-lookup failure, hides the web view. The
            // zero-second timer moves the no-network page onto the main thread.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                MethodBeat.i(38078);
                int statusCode = rerr.getErrorCode();
                if (statusCode == -2) {
                    com.annimon.stream.Optional.ofNullable(mWebview).ifPresent(Observer -> mWebview.setVisibility(View.GONE));
                    Observable.timer(0, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> showNoNetworkPage(aLong));

                }

                MethodBeat.o(38078);
            }

            private void showNoNetworkPage(Long aLong) {
                MethodBeat.i(38083);
                ToastUtils.showNoNetwork(ExamtionDetailActivity.this);
                com.annimon.stream.Optional.ofNullable(noNetwork).ifPresent(Observer -> noNetwork.setVisibility(View.VISIBLE));
                MethodBeat.o(38083);

            }

            // Older overload. Any error hides the web view and shows both the loading and
            // no-network views. The `Optional` wrappers tolerate views that were not bound.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                MethodBeat.i(38079);
                super.onReceivedError(view, errorCode, description, failingUrl);
                com.annimon.stream.Optional.ofNullable(mWebview).ifPresent(Observer -> mWebview.setVisibility(View.GONE));
                com.annimon.stream.Optional.ofNullable(mLoading).ifPresent(Observer -> mLoading.setVisibility(View.VISIBLE));
                com.annimon.stream.Optional.ofNullable(noNetwork).ifPresent(Observer -> noNetwork.setVisibility(View.VISIBLE));
                Observable.timer(0, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                });
                MethodBeat.o(38079);
            }
        });
        // Nothing loads when no URL was passed or restored.
        if (url != null) {
            Log.d("urssl", url);
            mWebview.loadUrl(url);
        }
        MethodBeat.o(37722);
    }

    /**
     * An empty callback name is ignored, so the choose dialog opens only when the page names a
     * function to receive the result.
     */
    private void setPendingCallback(String callback) {
        MethodBeat.i(37779);
        if (!TextUtils.isEmpty(callback)) {
            pendingCallback = callback;
            showChooseDialog();
        }
        MethodBeat.o(37779);
    }

    /**
     * Returns false to keep a link in the web view when its host matches the entry URL's host or
     * either portal host, compared without case. Any other link, including one with no host such
     * as "javascript:" or a relative link, is opened through `DisplayUtil` and returns true.
     */
    private boolean openOutside(String link) {
        String host = Uri.parse(link).getHost();
        // The page's own site, and the portal that openUrl serves in either environment, stay in the web view
        if (host != null && ((url != null && host.equalsIgnoreCase(Uri.parse(url).getHost()))
                || host.equalsIgnoreCase("portal.example") || host.equalsIgnoreCase("portal-rc.example"))) {
            return false;
        }
        DisplayUtil.openUrl(link, this, false);
        return true;
    }

    /**
     * The close button and its divider appear only when the web view has history to go back
     * through. This is rechecked on every new title.
     */
    private void updateToolbarClose() {
        MethodBeat.i(37723);
        if (mWebview != null) {
            if (mWebview.canGoBack()) {
                setCloseButtonVisible(true);
            } else {
                setCloseButtonVisible(false);
            }
        }
        MethodBeat.o(37723);
    }

    private void setCloseButtonVisible(boolean visible) {
        MethodBeat.i(37724);
        if (toolbarClose != null && titleDivider != null) {
            toolbarClose.setVisibility(visible ? View.VISIBLE : View.GONE);
            titleDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(37724);
    }

    /**
     * Loads the entry `url` again, which brings the user back to the start page in one step. The
     * earlier pages stay in history.
     */
    @Optional
    @OnClick(R.id.toolbar_close)
    void onToolbarCloseClick() {
        MethodBeat.i(37725);
        mWebview.loadUrl(url);
        MethodBeat.o(37725);
    }

    /**
     * The keys must match those `onCreate` reads back. "type" is not written here, so `onCreate`
     * reads it back as 0.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(37726);
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
        outState.putString("job_id", jobId);
        outState.putString("author_uid", authorUid);
        outState.putString("is_allow", isAllow);
        outState.putSerializable("model", recruitDetail);
        outState.putString("title", title);
        outState.putString("content", content);
        outState.putString("picurl", picUrl);
        outState.putString("gid", gid);
        MethodBeat.o(37726);
    }

    /**
     * Passes only the URL, so `gid` comes from the URL path. `FLAG_ACTIVITY_NEW_TASK` lets a
     * caller without an activity context start this screen.
     */
    public static void start(Context context, String url) {
        MethodBeat.i(37727);
        Intent intent = new Intent(context, ExamtionDetailActivity.class);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MethodBeat.o(37727);
    }


    /**
     * Resumes the web view first and then notifies the page through `examBackCallback()`.
     */
    @Override
    protected void onResume() {
        MethodBeat.i(37728);
        super.onResume();
        if (mWebview != null) {
            mWebview.resumeWebView();
        }
        if (mWebview != null) {
            mWebview.evaluateJs("examBackCallback()");
        }
        MethodBeat.o(37728);
    }

    /**
     * Unregisters from EventBus before destroying the web view, so the event handlers that call
     * into `mWebview` cannot run after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        MethodBeat.i(37729);
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (mWebview != null) {
            mWebview.destroy();
        }
        MethodBeat.o(37729);
    }

    /**
     * Notifies the page through `examLeaveCallback()` after the web view is paused.
     */
    @Override
    protected void onPause() {
        MethodBeat.i(37730);
        super.onPause();
        if (mWebview != null) {
            mWebview.pauseWebView();
        }
        if (mWebview != null) {
            mWebview.evaluateJs("examLeaveCallback()");
        }
        MethodBeat.o(37730);
    }

    @Override
    public boolean shouldOpenFingerPrint() {
        return false;
    }

    /**
     * Shows the avatar source choices. `onChooseDialogItem` maps index 0 to the camera and index 1
     * to the album picker. The dialog can be dismissed by back or by an outside touch.
     */
    public void showChooseDialog() {
        MethodBeat.i(37731);
        String[] strings = getResources().getStringArray(R.array.b);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("")
                .setItems(strings, (dialogInterface, i) -> onChooseDialogItem(dialogInterface, i))
                .show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        MethodBeat.o(37731);
    }

    private void onChooseDialogItem(DialogInterface dialogInterface, int i) {
        MethodBeat.i(37778);
        switch (i) {
            case 0:
                openCamera();
                break;
            case 1:
                // Opens a single-choice picker for still images that crops to 800 by 800 and
                // writes into the external cache directory. The picked image comes back as a
                // `MediaSelectEvent`.
                new MediaChoiceActivity.MediaChoiceBuilder(this)
                        .setMultiChoice(false).setShowVideo(false).setSingleMode(true).setSign(getClass().getSimpleName()).setMaxCount(-1).setMaxSize(-1L)
                        .setAlbumData((AlbumGroup) null).setMode(3).setCropWidth(800).setCropHeight(800).setOutputUri(Uri.fromFile(getExternalCacheDir())).setShowOriginal(false).setTargetActivity(MediaChoiceActivity.class).start();
                break;
        }

        MethodBeat.o(37778);
    }

    /**
     * Any options item opens this screen's own menu first, and then the normal handling still
     * runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(37732);

        showOptionsMenu();

        boolean b = super.onOptionsItemSelected(item);
        MethodBeat.o(37732);
        return b;
    }

    /**
     * Offline shows a toast only. If the job detail was already fetched for the current URL, the
     * cached `recruitDetail` is shown at once. On a page whose title contains a certain string the
     * page is asked through `getPageUrl()` instead. Otherwise the detail is fetched for the URL's
     * `job_id`, and `positionListener` opens the menu when it arrives.
     */
    void showOptionsMenu() {
        MethodBeat.i(37733);
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(this);
        if (!networkAvailable) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(37733);
            return;
        }
        if (mWebview != null) {

            currentUrl = mWebview.getUrl();
            if (TextUtils.equals(currentUrl, lastUrl)) {

                showPopupMenu(gid);
            } else {
                if (!TextUtils.isEmpty(pageTitle) && pageTitle.contains(getString(R.string.c6t))) {

                    mWebview.evaluateJs("getPageUrl()");
                } else {
                    lastUrl = currentUrl;
                    jobId = Uri.parse(currentUrl).getQueryParameter("job_id");
                    // A progress dialog is shown only when the loading layout is absent or not on
                    // screen, so two loading indicators never appear at once.
                    if (mLoading == null || mLoading != null && !mLoading.isShown()) {
                        showProgressDialog();
                    }
                    initEvaluationPresenter();
                }
            }
        } else {
            showPopupMenu(gid);
        }

        MethodBeat.o(37733);
    }

    /**
     * Does nothing until job details exist. Managers get a three-item list for edit, allow toggle
     * and share, and everyone else goes straight to the share sheet. The `gid` argument is passed
     * through to `isPositionOpen`.
     */
    private void showPopupMenu(String gid) {
        MethodBeat.i(37734);
        if (recruitDetail == null) {
            MethodBeat.o(37734);
            return;
        }
        if (isPositionOpen(gid)) {
            allowed = false;
            // An `isAllow` of 0 sets `allowed` to true, which picks the first label and icon and
            // makes the toggle call `enableRecruit`. Any other value picks the second pair and
            // opens the disable dialog.
            if (TextUtils.equals("0", "" + recruitDetail.getIsAllow())) {
                allowed = true;
            }
            new ListPopupMenu.Builder(this)
                    .setAnchor(iv_more).setClickable(false)
                    .addItem(getString(R.string.db_), R.mipmap.ph, () -> onEditClicked())
                    .addItem(getString(allowed ? R.string.che : R.string.chf),
                            allowed ? R.mipmap.ur : R.mipmap.vm, () -> onToggleClicked())
                    .addItem(getString(R.string.cuc), R.mipmap.up, () -> onShareClicked())
                    .build().show();
        } else {
            showShareMenu();
        }


        MethodBeat.o(37734);
    }

    private void onEditClicked() {
        MethodBeat.i(37777);
        editRecruit(recruitDetail);
        MethodBeat.o(37777);
    }

    private void onToggleClicked() {
        MethodBeat.i(37776);
        if (allowed) {
            enableRecruit(recruitDetail);
        } else {
            showDisableDialog(recruitDetail);
        }
        MethodBeat.o(37776);
    }

    private void onShareClicked() {
        MethodBeat.i(37775);
        showShareMenu();
        MethodBeat.o(37775);
    }

    /**
     * Builds a share sheet in two rows, three items on top and five below. Each item's id is a
     * string resource id, which `onJobAction` switches on.
     */
    private void showShareMenu() {
        MethodBeat.i(37735);
        List<MenuItem2> topMenuItems = new ArrayList<>();
        List<MenuItem2> MenuItems = new ArrayList<>();
        ActionDialog.Builder builder = new ActionDialog.Builder(this);
        builder.setHeaderLayout(0);
        topMenuItems.add(new MenuItem2(R.string.ad7, R.mipmap.qw, getString(R.string.ad7)));
        topMenuItems.add(new MenuItem2(R.string.ad8, R.mipmap.y8, getString(R.string.ad8)));
        topMenuItems.add(new MenuItem2(R.string.abj, R.mipmap.y_, getString(R.string.abj)));
        MenuItems.add(new MenuItem2(R.string.cup, R.mipmap.ru, getString(R.string.cup)));
        MenuItems.add(new MenuItem2(R.string.cu4, R.mipmap.rt, getString(R.string.cu4)));
        MenuItems.add(new MenuItem2(R.string.a_q, R.mipmap.s0, getString(R.string.a_q)));
        MenuItems.add(new MenuItem2(R.string.bd0, R.mipmap.ya, getString(R.string.bd0)));
        MenuItems.add(new MenuItem2(R.string.c18, R.mipmap.rw, getString(R.string.c18)));
        builder.addItemGroup(topMenuItems);
        builder.addItemGroup(MenuItems);
        builder.setCancelable(true);
        builder.setItemClickListener((actionSheetItem, i, obj) -> onPopupItemSelected(actionSheetItem, i, obj));
        builder.setItemLayout(R.layout.abd);

        builder.setBackgroundColor(R.color.lg);
        popupMenu = builder.build();
        popupMenu.show();
        MethodBeat.o(37735);
    }

    private boolean onPopupItemSelected(DialogPlus actionSheetItem, int i, MenuItem2 obj) {
        MethodBeat.i(37774);
        boolean b = onJobAction(actionSheetItem, i, recruitDetail);
        MethodBeat.o(37774);
        return b;

    }

    /**
     * True only when the fetched job detail reported `canManager` as 1.
     */
    private boolean isPositionOpen(String gid) {
        if (canManager == 1) {
            return true;
        }
        return false;
    }

    /**
     * With no job detail the sheet is just dismissed. Otherwise the chosen action runs, the sheet
     * is dismissed, and the method returns true to mark the click as handled.
     */
    private boolean onJobAction(DialogPlus actionSheetItem, int i, RecruitmentResult.JobItem recruitDetail) {
        MethodBeat.i(37736);
        if (recruitDetail == null) {
            actionSheetItem.dismiss();
            MethodBeat.o(37736);
            return true;
        }
        // Share text is the summary plus the tags, with "/" replaced by "、". For example, summary
        // "Shanghai" and tags "Java/Go" give "Shanghai | Java、Go".
        String content = recruitDetail.getSummary();
        if (!TextUtils.isEmpty(recruitDetail.getTagText())) {
            content += " | " + recruitDetail.getTagText().replaceAll("/", "、");
        }
        switch (i) {

            case R.string.a_q:
                showTip(recruitDetail.getUrl() + "#" + recruitDetail.getName() + "-职位详情", getContext());
                break;
            case R.string.abj:
                new ShareImageTask(this).share(recruitDetail.getName() + "-" + recruitDetail.getCompanyName(), recruitDetail.getUrl(), ShareImageTask.imageName, null);
                break;
            case R.string.ad7:
                CircleShareUtils.saveImageWithDialog(this, recruitDetail.getName() + "-" + getString(R.string.cf6), content, recruitDetail.getUrl(), recruitDetail.getPicUrl(), 0);
                break;
            case R.string.ad8:
                CircleShareUtils.saveActivityImage(this, recruitDetail.getName() + "-" + getString(R.string.cf6), recruitDetail.getUrl(), recruitDetail.getPicUrl(), 1);
                break;
            case R.string.bd0:
                CircleShareUtils.shareToCommonApp(this, recruitDetail.getName() + "_" + recruitDetail.getCompanyName(), recruitDetail.getName() + "_" + recruitDetail.getCompanyName(), recruitDetail.getUrl());
                break;
            case R.string.c18:
                ChannelInfo.download(this, recruitDetail.getUrl());
                break;
            case R.string.chb:
                callJs("" + recruitDetail.getJobId());
                break;
            case R.string.che:
                enableRecruit(recruitDetail);
                break;
            case R.string.chf:
                showDisableDialog(recruitDetail);
                break;
            case R.string.cu4:
                DynamicUrlInfo info = new DynamicUrlInfo();
                info.setIcon(recruitDetail.getPicUrl());
                info.setTitle(recruitDetail.getName() + "-" + getString(R.string.cf6));
                info.setUrl(recruitDetail.getUrl());
                CRMDynamicWriteActivity.startWithShareLink(this, info, null, YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
                break;
            case R.string.cup:
                shareRecruit(recruitDetail);
                break;
            case R.string.db_:
                editRecruit(recruitDetail);
                break;


            default:
                break;
        }
        actionSheetItem.dismiss();
        MethodBeat.o(37736);
        return true;
    }

    /**
     * Builds a message card titled with the job name. Its description is the trimmed summary and
     * tags joined by pipes, and empty parts are skipped. The card is passed to `ShareHelper` with
     * the current user code.
     */
    protected void shareRecruit(RecruitmentResult.JobItem item) {
        MethodBeat.i(37737);
        ArrayList<String> items = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getSummary())) {
            RecruitShareHelper.addTrimmedItem(item.getSummary(), items);
        }
        if (!TextUtils.isEmpty(item.getTagText())) {
            RecruitShareHelper.addTrimmedItem(item.getTagText(), items);
        }
        String join = RecruitShareHelper.joinWithPipe(items);
        TextUtil.colorText(join, Color.parseColor("#801A2535"));
        MessageCard card = MessageCard.create(item.getName() + "-职位详情", item.getPicUrl(), item.getUrl(), 10, join);
        ShareHelper.share(getActivity(), R.id.share_url, card, YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, true);
        MethodBeat.o(37737);

    }


    /**
     * Checks the connection before asking for confirmation. Confirming requests allow state 0 for
     * the job, and the result comes back through `evaluationListener.showStatusUpdated`.
     */
    private void showDisableDialog(RecruitmentResult.JobItem recruitDetail) {
        MethodBeat.i(37738);

        boolean connected = NetworkChecker.isConnected(YYWCloudOfficeApplication.getInstance());
        if (!connected) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(37738);
            return;
        }

        new AlertDialog.Builder(this, R.style.j3)
                .setMessage(getString(R.string.cgg))
                .setPositiveButton(R.string.c0_, (dialogInterface, i) -> confirmRecruit(recruitDetail, dialogInterface, i))
                .setNegativeButton(R.string.a6l, (dialogInterface, i) -> onDialogIgnored(dialogInterface, i))
                .show();
        MethodBeat.o(37738);
    }

    /**
     * The negative button only closes the dialog.
     */
    private static void onDialogIgnored(DialogInterface dialogInterface, int i) {
    }

    /**
     * The network is checked again at confirm time, because the dialog may have stayed open while
     * the connection dropped.
     */
    private void confirmRecruit(RecruitmentResult.JobItem recruitDetail, DialogInterface dialogInterface, int i) {
        MethodBeat.i(37773);
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(this);
        if (!networkAvailable) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(37773);
            return;
        }
        resultPresenter.loadRecruitment(recruitDetail.getJobId(), 0, 1);
        MethodBeat.o(37773);
    }

    /**
     * Requests allow state 1 for the job without confirmation. The answer arrives in
     * `showStatusUpdated`, which reloads the page.
     */
    private void enableRecruit(RecruitmentResult.JobItem item) {
        MethodBeat.i(37739);
        boolean connected = NetworkChecker.isConnected(YYWCloudOfficeApplication.getInstance());
        if (!connected) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(37739);
            return;
        }
        resultPresenter.loadRecruitment(item.getJobId(), 1, 1);
        MethodBeat.o(37739);
    }

    /**
     * Writes the two `SessionCache` flags before launching the position editor in edit mode for
     * this job id.
     */
    private void editRecruit(RecruitmentResult.JobItem item) {
        MethodBeat.i(37740);
        boolean connected = NetworkUtils.isNetworkAvailable(YYWCloudOfficeApplication.getInstance());

        if (!connected) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(37740);
            return;

        }
        SessionCache.getInstance().put("is_edit", true);
        SessionCache.getInstance().put("save_conditions", false);
        RecruitNewPositionActivity.launch(this, true, item.getJobId());
        MethodBeat.o(37740);
    }


    private static void showTip(String text, Context context) {
        MethodBeat.i(37741);
        DisplayUtil.showTip(text, context, true);
        MethodBeat.o(37741);
    }

    /**
     * Creates the suggestion presenter once and reuses it on later calls. Its results go to
     * `contactListener`, which opens the contact chooser.
     */
    private void callJs(String uid) {
        MethodBeat.i(37742);
        boolean connected = NetworkChecker.isConnected(YYWCloudOfficeApplication.getInstance());
        if (!connected) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(37742);
            return;
        } else {
            if (evaluationPresenter == null) {
                DelegatingDetailApi optionApi = new DelegatingDetailApi(new RecruitFilterRemoteDataSource(getContext()), new StubFormSource(getContext()));
                evaluationPresenter = new SuggestionPresenter(contactListener, optionApi);
            }
            evaluationPresenter.loadSuggestions(uid, "");
        }
        MethodBeat.o(37742);
    }



    /**
     * Handles only choices made with the "shezhi" flag, which `contactListener` sets on the
     * chooser. The chosen ids and the initial ids are joined with commas and compared as strings,
     * so order matters. For example, "3,7" against "3,7" shows a toast and sends nothing, while
     * "7,3" sends an update. `jobId` must be numeric.
     */
    public void onEventMainThread(ChoiceFinishEvent event) {
        MethodBeat.i(37743);
        if (ChoiceFinishEvent.matchesFlag("shezhi", event)) {
            List<ContactChoice2> choices = event.getEntity().getChoices();
            StringBuilder selectedUid = new StringBuilder();
            for (ContactChoice2 contact : choices) {
                if (selectedUid.length() > 0) {
                    selectedUid.append(",");
                }
                selectedUid.append(contact.id);
            }
            StringBuilder initialUid = new StringBuilder();
            if (selectedContacts != null && selectedContacts.getChoices() != null) {
                for (ContactChoice2 contact : selectedContacts.getChoices()) {
                    if (initialUid.length() > 0) {
                        initialUid.append(",");
                    }
                    initialUid.append(contact.id);
                }
            }
            if (TextUtils.equals(selectedUid, initialUid)) {
                ToastUtils.showWithType(this, getString(R.string.c6w), 1);
                MethodBeat.o(37743);
                return;
            }
            resultPresenter.loadRecruitStatus(Integer.parseInt(jobId), selectedUid.toString());
        }
        MethodBeat.o(37743);
    }



    /**
     * Opens the camera only after the camera permission is granted, with request code 2015, which
     * `onActivityResult` checks. The returned output URI is stored for that check.
     */
    protected void openCamera() {
        MethodBeat.i(37745);
        checkUserPermission(Manifest.permission.CAMERA, getString(R.string.c4b), new PermissionRequester.PermissionDeniedListener() {
            @Override
            public boolean onGranted(PermissionRequester requester, String[] permissions, int
                    requestCode, int resultCode, boolean always) {
                MethodBeat.i(38832);
                cameraUri = CameraIntentHelper.openCameraForActivity(ExamtionDetailActivity.this, 2015);
                MethodBeat.o(38832);
                return false;
            }

            @Override
            public boolean onDenied(PermissionRequester requester, String[] permissions, int
                    requestCode, int resultCode) {
                return false;
            }
        });
        MethodBeat.o(37745);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(37746);
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera result with a stored output URI moves on to scanning and
        // cropping.
        if (requestCode == 2015 && resultCode == RESULT_OK && cameraUri != null) {
            handleCropResult(cameraUri);
        }
        MethodBeat.o(37746);
    }
    /**
     * Ignores null events and crops signed by another screen. It then wraps the cropped path in a
     * one-photo local album and reposts it, so camera images follow the same `MediaSelectEvent`
     * path as album picks.
     */
    public void onEventMainThread(CropEvent event) {
        MethodBeat.i(37747);
        if (event == null) {
            MethodBeat.o(37747);
            return;
        }
        if (!IdentityUtils.hasIdentity(this, event.message)) {
            MethodBeat.o(37747);
            return;
        }
        AlbumGroup group = new AlbumGroup("album_local_device");
        ArrayList<LocalPhoto> localPhotos = new ArrayList<>();
        LocalPhoto localPhoto = new LocalPhoto();
        localPhoto.path = event.path;
        localPhoto.mimeType = 1;
        localPhotos.add(localPhoto);
        group.addAlbums(localPhotos);
        MediaSelectEvent.post(group);
        MethodBeat.o(37747);
    }
    /**
     * Handles any media selection delivered while this activity is registered. Only the first
     * item's path is used and is submitted with the session uid and `authorUid`.
     */
    public void onEventMainThread(MediaSelectEvent event) {
        MethodBeat.i(37748);
        if (event == null) {
            MethodBeat.o(37748);
            return;
        }
        String path = ((LocalPhoto) event.getItem().getAlbums().get(0)).getPath();
        Logger.debug("path: " + path);
        detailPresenter.submitForm(AccountUtil.getSessionUid(), authorUid, "", path);

        MethodBeat.o(37748);
    }
    /**
     * Ignores a URI with no path. Otherwise the image is added to the media store, then cropped in
     * place, with the output written back to the same URI.
     */
    private void handleCropResult(Uri uri) {
        MethodBeat.i(37749);
        if (uri == null || TextUtils.isEmpty(uri.getPath())) {
            MethodBeat.o(37749);
            return;
        }
        notifyMediaScanner(uri);
        cropImage(uri);
        MethodBeat.o(37749);
    }

    private void cropImage(Uri uri) {
        MethodBeat.i(37750);
        LocalPhoto localPhoto = new LocalPhoto();
        localPhoto.path = uri.getPath();
        // The sign is this activity's identity string, which the `CropEvent` handler checks before
        // accepting the result.
        new CropBuilder(uri).setOutput(uri).setSign(IdentityUtils.identityString(this))
                .start(this, 0);
        MethodBeat.o(37750);

    }
    private void notifyMediaScanner(Uri uri) {
        MethodBeat.i(37751);
        ImageFileUtils.notifyMediaScanner(this, uri);
        MethodBeat.o(37751);
    }

    /**
     * A failed result only shows its message. On success the raw JSON is handed to the page on the
     * web view's thread. For example, a `pendingCallback` of "setAvatar" runs
     * "javascript:setAvatar({...})".
     */
    @Override
    public void onLinkLoaded(LinkResult result) {
        MethodBeat.i(37752);
        if (!result.isState()) {
            ToastUtils.showWithType(this, result.getMessage(), 2);
            MethodBeat.o(37752);
            return;

        }

        mWebview.post(() -> runLinkCallback(result));
        MethodBeat.o(37752);
    }
    private void runLinkCallback(LinkResult result) {
        MethodBeat.i(37772);
        mWebview.loadUrl("javascript:" + pendingCallback + "(" + result.rawJson + ")");
        MethodBeat.o(37772);
    }

    /**
     * An open share sheet swallows the first key press and closes. With page history, back steps
     * back in the web view, and offline it also calls `finish()` first. Otherwise back finishes
     * the activity after 400 ms, and the method returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MethodBeat.i(37753);
        if (popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();
            MethodBeat.o(37753);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                finish();
            }
            if (mWebview != null) {
                mWebview.goBack();
                MethodBeat.o(37753);
                return true;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            noNetwork.postDelayed(() -> finishDelayed(), 400);
        }
        MethodBeat.o(37753);
        return false;


    }



    private void finishDelayed() {
        MethodBeat.i(37771);
        finish();
        MethodBeat.o(37771);
    }

    /**
     * Same two-row share sheet as `showShareMenu`, but with a header layout. Clicks go to
     * `onInfoItemSelected`. The header title is visible and opens the circle only when a non-zero
     * `postCircleId` is known; otherwise it is `INVISIBLE`, which keeps its space.
     */
    public void showDetailMenu(RecruitmentResult.JobItem item, final String function) {
        MethodBeat.i(37754);
        List<MenuItem2> topMenuItems = new ArrayList<>();
        List<MenuItem2> bottomMenuItems = new ArrayList<>();
        ActionDialog.Builder builder = new ActionDialog.Builder(this);
        builder.setHeaderLayout(R.layout.aex);
        topMenuItems.add(new MenuItem2(R.string.ad7, R.mipmap.qw, getString(R.string.ad7)));
        topMenuItems.add(new MenuItem2(R.string.ad8, R.mipmap.y8, getString(R.string.ad8)));
        topMenuItems.add(new MenuItem2(R.string.abj, R.mipmap.y_, getString(R.string.abj)));
        bottomMenuItems.add(new MenuItem2(R.string.cup, R.mipmap.ru, getString(R.string.cup)));
        bottomMenuItems.add(new MenuItem2(R.string.cu4, R.mipmap.rt, getString(R.string.cu4)));
        bottomMenuItems.add(new MenuItem2(R.string.a_q, R.mipmap.s0, getString(R.string.a_q)));
        bottomMenuItems.add(new MenuItem2(R.string.bd0, R.mipmap.ya, getString(R.string.bd0)));
        bottomMenuItems.add(new MenuItem2(R.string.c18, R.mipmap.rw, getString(R.string.c18)));
        builder.addItemGroup(topMenuItems);
        builder.addItemGroup(bottomMenuItems);
        builder.setCancelable(true);
        builder.setItemClickListener((item1, i, obj) -> onCallbackItemSelected(function, item1, i, obj));
        builder.setItemLayout(R.layout.abd);
        popupMenu = builder.build();
        View view = popupMenu.getView();
        View headerTitle = view.findViewById(R.id.header_title);
        if (postCircleId != 0) {
            headerTitle.setVisibility(View.VISIBLE);
            headerTitle.setOnClickListener(view1 -> onToolbarAction(view, view1));
        } else {
            headerTitle.setVisibility(View.INVISIBLE);
        }

        popupMenu.show();
        MethodBeat.o(37754);
    }

    private boolean onCallbackItemSelected(String function, DialogPlus item, int i, MenuItem2 obj) {
        MethodBeat.i(37770);
        boolean b = onInfoItemSelected(item, i, function);
        MethodBeat.o(37770);
        return b;

    }

    /**
     * Offline shows a toast, and a second tap within 1000 ms is ignored. Any exception from
     * starting the circle screen is logged, and the sheet is closed afterwards either way.
     */
    private void onToolbarAction(View view, View innerView) {
        MethodBeat.i(37768);
        if (view != null) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showNoNetwork(this);
                MethodBeat.o(37768);
                return;
            }
            if (DisplayUtil.isFastClick(1000)) {
                MethodBeat.o(37768);
                return;
            }
            try {
                PostMainActivity.start(getActivity(), String.valueOf(postCircleId));
            } catch (Exception e) {
                Logger.error(e);
            }
            com.annimon.stream.Optional.ofNullable(popupMenu).ifPresent(dialog -> dismissDialog(dialog));



        }
        MethodBeat.o(37768);
    }

    private static void dismissDialog(ActionDialog popupMenu) {
        MethodBeat.i(37769);
        popupMenu.dismiss();
        MethodBeat.o(37769);
    }

    /**
     * The third parameter holds the function name from the tab-URL bridge call and hides the field
     * of the same name. The clicked index, entry `url` and stored `pageHead` are passed to
     * `ShareHelper`.
     */
    private boolean onInfoItemSelected(DialogPlus item, int i, String pageTitle) {
        MethodBeat.i(37755);
        ShareHelper.shareRecruitJob(this, i, url, pageHead);
        item.dismiss();
        MethodBeat.o(37755);
        return true;

    }



    /**
     * Type 4 is the app type that `showApps` keeps.
     */
    private static boolean isGroupType(AppModel item) {
        MethodBeat.i(37767);
        boolean b = item.getType() == 4;
        MethodBeat.o(37767);
        return b;
    }

    /**
     * Keeps the type-4 app from the list. If several match, the last one wins.
     */
    @Override
    public void showApps(AppListResponse appList) {
        MethodBeat.i(37756);
        Stream.of(appList.getApps()).filter(item -> isGroupType(item)).forEach(item -> cacheAppModel(item));
        MethodBeat.o(37756);
    }

    private void cacheAppModel(AppModel item) {
        MethodBeat.i(37766);
        if (item.getType() == 4) {
            this.appModel = item;
        }
        MethodBeat.o(37766);
    }



    /**
     * `&&` binds tighter than `||`, so the renewal dialog shows when the user is an admin with
     * renew state 2, or whenever the renewal has expired. For example, a non-admin with an expired
     * renewal sees the dialog, and an admin with state 1 that has not expired opens the circle.
     */
    @Override
    public void showGroupInfo(CircleGroup group) {
        MethodBeat.i(37757);
        if (group == null) {
            MethodBeat.o(37757);
            return;
        }

        if (group.isAdmin() && group.getRenewInfo().getState() == 2 || group.getRenewInfo().isExpired()) {
            CircleRenewalDialogFragment.show3(getContext(), group);
        } else {
            PostMainActivity.start(getActivity(), group.gid);
        }
        MethodBeat.o(37757);
    }

    @Override
    public void showGroupInfoUpdate(CircleGroup group) {
        MethodBeat.i(37758);
        PostMainActivity.start(getActivity(), group.gid);
        ToastUtils.showWithType(getContext(), group.getMessage(), 2);
        MethodBeat.o(37758);
    }

    /**
     * State -3 shows a toast. State 1 loads full group info when `circleGid` is set, which leads
     * to `showGroupInfo`. State 2 shows the message and opens the circle directly. Other states do
     * nothing.
     */
    @Override
    public void showBriefInfo(GroupInfo2 info) {
        MethodBeat.i(37759);
        if (info.getState() == -3) {
            ToastUtils.showWithType(getContext(), getString(R.string.aa7), 3);
        } else if (info.getState() == 1) {
            if (!TextUtils.isEmpty(circleGid)) {
                groupPresenter.loadGroupInfo(circleGid, YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
            }
        } else if (info.getState() == 2) {
            ToastUtils.showWithType(getContext(),
                    info.getMessage(), 2);
            PostMainActivity.start(getActivity(), info.getGid());
        }


        MethodBeat.o(37759);

    }




    /**
     * Both this event and `SyncEvent` ask the page to refresh its evaluation list through
     * `refreshEvaluationList()`.
     */
    public void onEventMainThread(DismissEvent event) {
        MethodBeat.i(37760);
        mWebview.evaluateJs("refreshEvaluationList()");
        MethodBeat.o(37760);
    }
    public void onEventMainThread(SyncEvent event) {
        MethodBeat.i(37761);
        mWebview.evaluateJs("refreshEvaluationList()");
        MethodBeat.o(37761);
    }


    /**
     * A true flag hides the no-network view and reloads the current page. A false flag changes
     * nothing.
     */
    public void onEventMainThread(  FlagEvent event) {
        MethodBeat.i(37762);
        if (event.getFlag()) {
            noNetwork.setVisibility(View.GONE);
            mWebview.reload();

        }
        MethodBeat.o(37762);
    }

    /**
     * Posting to the web view runs the call on the thread that owns it. `runJavascript` then
     * appends "()", so "onLeft" becomes "javascript:onLeft()".
     */
    public void callJs3(String js) {
        MethodBeat.i(37763);
        DebugLog.print("js:" + js);
        mWebview.post(() -> runJavascript(js));
        MethodBeat.o(37763);
    }

    private void runJavascript(String js) {
        MethodBeat.i(37765);
        if (mWebview != null) {
            mWebview.loadUrl("javascript:" + js + "()");
        }
        MethodBeat.o(37765);
    }

    /**
     * The base back action runs first, and then the page is told through `resumeGoback()`.
     */
    @Override
    public void onBackPressed() {
        MethodBeat.i(37764);
        super.onBackPressed();
        mWebview.evaluateJs("resumeGoback()");

        MethodBeat.o(37764);
    }

    /**
     * The view callbacks from here down to `showLoading` have empty bodies and ignore what they
     * receive.
     */
    @Override
    public void showError(int error, String message) {

    }

    @Override
    public void showTask(TaskResult result) {

    }

    @Override
    public void showCategories(CategoryList list) {

    }

    @Override
    public void onValueLoaded(ValueResult result) {

    }

    @Override
    public void onDetailLoaded(ResumeDetailResult result) {

    }

    @Override
    public void onAllowLoaded(RecruitAllowResult result) {

    }

    @Override
    public void onNoteLoaded(ResumeNote result) {

    }

    @Override
    public void onStatusListLoaded(ResumeStatusList result) {

    }

    @Override
    public void onIdLoaded(IdResult result) {

    }

    @Override
    public void onStringLoaded(StringResult result) {

    }

    @Override
    public void onResponseLoaded(BaseResponse response) {

    }

    @Override
    public void showMessage(int stringId, String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showUnfollowResult(TaskResult value) {

    }

    @Override
    public void onValueUpdated(ValueResult value) {

    }

    @Override
    public void onDetailUpdated(ResumeDetailResult updateType) {

    }

    @Override
    public void onAllowUpdated(RecruitAllowResult result) {

    }

    @Override
    public void onNoteUpdated(ResumeNote note) {

    }

    @Override
    public void onIdUpdated(IdResult idResult) {

    }

    @Override
    public void onResponseUpdated(BaseResponse response) {

    }



    @Override
    public void showLoading() {

    }


    /**
     * The activity serves as its own activity, container and context for the presenters and
     * helpers.
     */
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onLoadingStart() {
        showLoading();
    }

    @Override
    public Activity getContainerActivity() {
        return this;
    }

    public boolean isDataReady() {
        return true;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Forwards focus changes to `MethodBeat` after the base class handles them.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    /**
     * When the recruiter permission loads successfully, the current recruiters are kept in
     * `selectedContacts` as the baseline that the `ChoiceFinishEvent` handler compares against. A
     * second selection is built from the same ids to preselect them in the multi-choice chooser,
     * whose result comes back under the "shezhi" flag.
     */
    private RecruitLocationContract.RecruitLocationPresenter contactListener = new RecruitLocationContract.RecruitLocationPresenter() {
        @Override
        public void onPermissionLoaded(JobPermission permission) {
            MethodBeat.i(38309);
            if (permission != null && permission.isState()) {
                selectedContacts = buildContactSelection(permission.getRecruiterUids());

                MultiContactChoiceMainActivity.MultiContactChoiceBuilder builder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(ExamtionDetailActivity.this);
                builder.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
                builder.setToolBarTitleRes(R.string.chb)
                        .setChoiceConfig(buildContactSelection(permission.getRecruiterUids())).setEventBusFlag("shezhi")
                        .setChoiceMode(32).setShowCloudGroup(false)
                        .setShowViewerWithSearch(false)
                        .setActivityClass(MultiContactChoiceMainActivity.class);
                builder

                     .start();
            }
            MethodBeat.o(38309);
        }

        @Override
        public void onError(int i, String error) {
            MethodBeat.i(38310);
            ToastUtils.showWithType(ExamtionDetailActivity.this, error, 2);
            MethodBeat.o(38310);
        }
    };


    /**
     * Looks up or fetches each uid as a contact under the current user code and marks it selected
     * and removable. The uid list must not be null.
     */
    private ContactSelection buildContactSelection(List<String> uids) {
        MethodBeat.i(37744);
        ContactSelection contactSelection = new ContactSelection();
        for (String uid : uids) {
            contactSelection.selectCancelable(CloudContactHelper.getInstance().findOrFetchContact(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), uid), true);
        }
        MethodBeat.o(37744);
        return contactSelection;
    }

    /**
     * Receives results for the requests made through `resultPresenter`: allow-state changes,
     * recruiter updates and the group header.
     */
    private RecruitStatisticsContract.RecruitStatisticsPresenter evaluationListener = new RecruitStatisticsContract.StatisticsViewAdapter() {
        @Override
        public void showStatusUpdated(ConfigResult result, int state) {
            MethodBeat.i(38383);
            // An allow state of 0 or 1 shows its toast, posts a `DelayedEvent` with `recruitType`,
            // updates both `recruitDetail` and `isAllow`, and reloads the entry page, so the next
            // menu shows the new toggle label. Any other value leaves everything as it is.
            int updated = result.getConfig().getAllowState();
            if (result != null && result.isState()) {
                if (updated == 0) {
                    ToastUtils.showWithType(ExamtionDetailActivity.this, getString(R.string.c71), 1);
                    DelayedEvent.post(recruitType);

                    recruitDetail.setIsAllow(0);

                    isAllow = "0";

                    if (url != null) {
                        mWebview.loadUrl(url);
                    }
                }
                if (updated == 1) {
                    ToastUtils.showWithType(ExamtionDetailActivity.this, getString(R.string.c6z), 1);
                    DelayedEvent.post(recruitType);
                    recruitDetail.setIsAllow(1);
                    isAllow = "1";
                    if (url != null) {
                        mWebview.loadUrl(url);
                    }

                }
            } else {
                if (result != null) {
                    ToastUtils.show(ExamtionDetailActivity.this, result.getMessage());
                }
            }
            MethodBeat.o(38383);
        }

        @Override
        public void showResults(RecruitmentResult result, boolean fromHead) {

        }

        @Override
        public void showStatusError(int error2, String message) {
            MethodBeat.i(38384);
            hideLoading();
            ToastUtils.showWithType(ExamtionDetailActivity.this, message, 2);
            MethodBeat.o(38384);
        }

        @Override
        public void showError(int error, String message) {
        }

        @Override
        public void showLoadError(int error, String message) {
        }

        @Override
        public void hideLoading() {
        }

        // A setting state of 1 shows the success toast. Any other state shows the failure toast.
        @Override
        public void showOfferSetting(OfferSetting result, int isAllow, String jobId) {
            MethodBeat.i(38385);
            int allow = result.getSetting().getState();
            if (allow == 1) {
                ToastUtils.showWithType(ExamtionDetailActivity.this, getString(R.string.c6w), 1);
            } else {
                ToastUtils.showWithType(ExamtionDetailActivity.this, getString(R.string.c6v), 2);
            }
            MethodBeat.o(38385);
        }

        @Override
        public void showOfferError(int error, String message) {
            MethodBeat.i(38386);
            ToastUtils.showWithType(ExamtionDetailActivity.this, getString(R.string.c6v), 2);
            MethodBeat.o(38386);
        }

        // Stores the header id and page head only for a successful result. `showDetailMenu` and
        // `onInfoItemSelected` read them later.
        @Override
        public void showGroupHead(GroupHeadResult result) {
            MethodBeat.i(38387);
            if (result != null && result.isState()) {
                postCircleId = result.getHeaderId();
                pageHead = result.getPageHead();
            }
            MethodBeat.o(38387);
        }

        @Override
        public void showEmpty() {

        }
    };

    /**
     * Receives the admin status requested in `initInterviewPresenter`.
     */
    private RecruitHistoryContract.RecruitHistoryView interviewListener = new RecruitHistoryContract.RecruitHistoryView() {
        @Override
        public void setPresenter(RecruitHistoryContract.RecruitHistoryViewContract result) {

        }

        @Override
        public void onAdminLoaded(AdminInfo result) {
            MethodBeat.i(38827);
            if (result != null && result.isState()) {
                adminDetail = result.getDetail();
                // Full access is granted when the status is "1" or the manage flag is 1, and it is
                // cleared otherwise. Failed results leave it unchanged.
                if (TextUtils.equals("1", adminDetail.getStatus()) || TextUtils.equals("1", String.valueOf(adminDetail.getIsManage()))) {
                    hasFullAccess = true;
                } else {
                    hasFullAccess = false;
                }
            }
            MethodBeat.o(38827);
        }

        @Override
        public void onError(int error, String message) {
        }
    };
    /**
     * Receives the job detail requested by `initEvaluationPresenter`. On success it stores
     * `canManager`, `recruitDetail` and `gid`, and then opens the menu, which completes the
     * `showOptionsMenu` path. Both outcomes close the progress dialog, and an error opens no menu.
     */
    private JobFavoriteContract.JobFavoriteViewContract positionListener = new JobFavoriteContract.JobFavoriteViewContract() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(RecruitJobDetail detail) {
            MethodBeat.i(38071);
            dismissProgressDialog();
            if(detail != null && detail.isState()) {
                RecruitJobDetail.JobDetailInfo job = detail.getJob();
                canManager = job.getCanManager();
                recruitDetail = detail.toRecruitmentResult(job);
                gid = job.getGid();
                showPopupMenu(gid);
            }
            MethodBeat.o(38071);

        }

        @Override
        public void setPresenter(JobFavoriteContract.JobFavoriteView view) {

        }

        @Override
        public void onError(int error, String message) {
            MethodBeat.i(38072);
            dismissProgressDialog();
            MethodBeat.o(38072);

        }



    };
}
