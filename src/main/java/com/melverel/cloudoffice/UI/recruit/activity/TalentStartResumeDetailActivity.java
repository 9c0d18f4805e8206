/*
 * Shows a candidate's resume as a web page in a WebView and offers share, star and chat actions on
 * top of it. The static launch helpers put the page URL, a user id and optional resume descriptors
 * into the intent; onCreate reads them, settles the resume id and star state, asks the apply-list
 * presenter for data whose detail callback fills in resume, and then loads the page. Link taps
 * stay in the WebView only for http(s) URLs on the page's own host, and load errors swap the
 * WebView for a no-network layout that a FlagEvent swaps back. The overflow menu opens a share
 * sheet when launched from chat, otherwise a star/communicate sheet, and both act on resume only
 * once it has loaded. A star toggle goes through the resume-search presenter, whose result updates
 * the star state and posts RefreshAllEvent, which this activity also receives to reload the
 * resume.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import com.annimon.stream.Optional;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.activeandroid.util.Log;
import com.orhanobut.dialogplus.DialogPlus;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMDynamicWriteActivity;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicUrlInfo;
import com.melverel.cloudoffice.UI.Message.activity.CommunicateRecruitActivity;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.circle.utils.ShareImageTask;
import com.melverel.cloudoffice.UI.circle.utils.CircleShareUtils;
import com.melverel.cloudoffice.UI.recruit.event.CountEvent;
import com.melverel.cloudoffice.UI.recruit.event.IdTextEvent;
import com.melverel.cloudoffice.UI.recruit.event.RefreshAllEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.PanelContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitDetailContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.TagContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.JobListRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeAnswerRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitPagerWrapper;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.WrappedRecruitInfoSource;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.ApplyListPresenterImpl;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitDetailPresenter3;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.ResumeSearchPresenterImpl;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.DeliveryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LinkResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitAllowResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitWebBridge;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetail;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeNote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StringResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ValueResult;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.event.FlagEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class TalentStartResumeDetailActivity extends BaseActivity implements RecruitDetailContract.RecruitDetailDataView {

    private MenuItem searchMenuItem;
    private MenuItem screenMenuItem;
    private MenuItem moreMenuItem;
    private boolean flag;
    private ActionDialog actionDialog;
    private String subtitle;
    private String nameLabel;
    private String educationBg;
    private String summary;
    private String major;
    private String pageTitle;
    /**
     * Stays null until tagView.onDetailLoaded runs; the share handler and startCommunicate return
     * early while it is null.
     */
    private ResumeDetail.Resume resume;
    private ResumeList.ResumeSummary resumeSummary;
    private RecruitResult.RecruitCandidate candidate;
    private DeliveryList.Delivery delivery;
    private String currentUid;
    private RecruitWebBridge recruitWebBridge;
    /**
     * Star flag of the resume: 0 means not starred and any value above 0 means starred, as read by
     * showResumeMenu and the star request.
     */
    private int startState;
    /**
     * Defaults to the "resume_id" extra (0 if absent) and is overwritten in onCreate by a delivery
     * or resume summary extra when one is present.
     */
    private int resumeId;
    private ResumeSearchPresenterImpl resumeSearchPresenter;
    private RecruitDetailPresenter3 recruitDetailPresenter;
    private RecruitPagerWrapper recruitWrapper;
    private ApplyListPresenterImpl applyListPresenter;
    /**
     * Chosen at launch; true only through launchWithResumeId, and it selects the share sheet over
     * the star/communicate sheet.
     */
    private boolean fromChat = false;
    private String detailUrl;
    /**
     * Set from detailUrl in onCreate; isPageHost compares link hosts against this URL's host.
     */
    private String pageUrl;
    private String userId;

    @BindView(R.id.webview)
    CustomWebView mWebview;

    @BindView(R.id.no_network)
    LinearLayout noNetwork;

    public TalentStartResumeDetailActivity() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The WebView is dereferenced in initWebView without a null check, so the bound views must
        // be available once super.onCreate returns.
        super.onCreate(savedInstanceState);
        // Registered before any request starts so the RefreshAllEvent and FlagEvent handlers below
        // can receive posts from the first load on.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        currentUid = AccountUtil.getSessionUid();
        detailUrl = intent.getStringExtra("detail_url");
        userId = intent.getStringExtra("userid");
        flag = intent.getBooleanExtra("flag", false);
        fromChat = intent.getBooleanExtra("from_chat", false);
        candidate = (RecruitResult.RecruitCandidate) intent.getSerializableExtra("model");
        delivery = (DeliveryList.Delivery) intent.getSerializableExtra("yunlist");
        resumeSummary = (ResumeList.ResumeSummary) intent.getSerializableExtra("list");
        startState = intent.getIntExtra("is_start", 0);
        resumeId = intent.getIntExtra("resume_id", 0);
        recruitWrapper = new RecruitPagerWrapper(new ResumeAnswerRemote(this));
        // tagView is a field initializer, so it already holds its forwarder when this constructor
        // call runs in onCreate.
        applyListPresenter = new ApplyListPresenterImpl(this.tagView, recruitWrapper);
        pageUrl = detailUrl;
        // The delivery's resume id replaces the "resume_id" extra.
        if (delivery != null) {
            resumeId = delivery.getResumeId();
        }
        // Checked after delivery, so when both extras are present the summary's resume id wins and
        // its star value replaces "is_start".
        if (resumeSummary != null) {
            startState = resumeSummary.getStar();
            resumeId = resumeSummary.getResumeId();
        }
        // The result arrives through tagView.onDetailLoaded, which is the only place resume gets
        // assigned.
        applyListPresenter.loadApplyList(userId, "", resumeId);
        initWebView();
        WrappedRecruitInfoSource recruitSource = new WrappedRecruitInfoSource(new JobListRemote(this));
        resumeSearchPresenter = new ResumeSearchPresenterImpl(panelView, recruitSource);
        // Created after the page load has started; resumeSearchPresenter is only used from menu
        // clicks, so it exists before it can be needed.
        recruitDetailPresenter = new RecruitDetailPresenter3(this, currentUid);
    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Passes the caller's recruit permission as the "flag" extra and the delivery, from which
     * onCreate takes the resume id.
     */
    public static void launchWithDelivery(Context context, String pageUrl, String userId, boolean hasRecruitPermission,
            DeliveryList.Delivery list) {
        Intent intent = new Intent(context, TalentStartResumeDetailActivity.class);
        intent.putExtra("detail_url", pageUrl);
        intent.putExtra("userid", userId);
        intent.putExtra("flag", hasRecruitPermission);
        intent.putExtra("yunlist", list);
        context.startActivity(intent);
    }

    /**
     * The summary supplies both the resume id and the initial star state in onCreate.
     */
    public static void launchWithSummary(Context context, String pageUrl, String userId, ResumeList.ResumeSummary resumeSummary) {
        Intent intent = new Intent(context, TalentStartResumeDetailActivity.class);
        intent.putExtra("detail_url", pageUrl);
        intent.putExtra("userid", userId);
        intent.putExtra("list", resumeSummary);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity; the star flag
     * and resume id are given directly.
     */
    public static void launchWithStart(Context context, String pageUrl, String userId, int resumeStarFlag, int resumeId) {
        Intent intent = new Intent(context, TalentStartResumeDetailActivity.class);
        intent.putExtra("detail_url", pageUrl);
        intent.putExtra("userid", userId);
        intent.putExtra("is_start", resumeStarFlag);
        intent.putExtra("resume_id", resumeId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sets "from_chat" to true, so the more menu shows the share sheet; also adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void launchWithResumeId(Context context, String pageUrl, String userId, int resumeId) {
        Intent intent = new Intent(context, TalentStartResumeDetailActivity.class);
        intent.putExtra("detail_url", pageUrl);
        intent.putExtra("userid", userId);
        intent.putExtra("resume_id", resumeId);
        intent.putExtra("from_chat", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Wires the JavaScript bridge, chrome and view clients, then loads pageUrl; every listener
     * must be set before that last loadUrl so the first page load reaches them.
     */
    private void initWebView() {
        // 设置Chrome调试
        recruitWebBridge = new RecruitWebBridge();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        mWebview.setHorizontalScrollBarEnabled(false);
        // Page scripts reach the bridge under the name "JSInterface2Java"; its dialog callback is
        // wired to openLink further down.
        mWebview.addJavascriptInterface(recruitWebBridge, "JSInterface2Java");
        WebUtils.configureWebView(mWebview, false);
        WebUtils.configureCache(mWebview, this);

        CustomWebChromeClient webChromeClient = new CustomWebChromeClient(mWebview) {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        };

        webChromeClient.setTitleListener(title -> {
            Log.d("ReceivedTitle", title);
            // 无网络的时候，标题需要手动更改
            if (NetworkUtils.isNetworkAvailable(TalentStartResumeDetailActivity.this)) {
                // Online, the page title becomes the screen title; offline a single space is used
                // instead so no stale or error title shows.
                setTitle(title);
            } else {
                setTitle(" ");
            }
            // Saved in both cases; a non-empty pageTitle becomes the share card's text in
            // handleShareItem.
            pageTitle = title;
        });
        mWebview.setWebChromeClient(webChromeClient);
        mWebview.setWebViewClient(new BaseWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so the WebView never navigates on its own: same-host
                // links load here, other links go to openLink, and offline taps are dropped after
                // a toast.
                if (NetworkChecker.isNetworkAvailable(TalentStartResumeDetailActivity.this)) {
                    // For example, a link on the same host as pageUrl that differs only in letter
                    // case stays in this WebView, while a tel: or mailto: link fails the scheme
                    // test and goes to openLink.
                    if (isPageHost(url)) {
                        view.loadUrl(url);
                    } else {
                        TalentStartResumeDetailActivity.this.openLink(url);
                    }
                    return true;
                } else {
                    ToastUtils.showNoNetwork(TalentStartResumeDetailActivity.this);
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Skips layer work and the base handling once the activity is finishing.
                if (isFinishing()) {
                    return;
                }

                // A hardware layer is used only while a page loads; onPageFinished switches the
                // view back to no layer.
                if (view.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }

                String currentUrl = url;
                super.onPageStarted(view, currentUrl, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The title is refreshed from the loaded page only when online and non-empty, so
                // an offline error page cannot replace it.
                if (NetworkUtils.isNetworkAvailable(TalentStartResumeDetailActivity.this)) {
                    if (!TextUtils.isEmpty(view.getTitle())) {
                        setTitle(view.getTitle());
                    }
                }
                if (view.getLayerType() != View.LAYER_TYPE_NONE) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                }
                // Posted after every finished load, including in-page navigations and reloads, not
                // just the first page.
                CountEvent.post(resumeId);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // On API 23+ only a failed host lookup is treated as offline; other errors leave
                // the page as it is.
                if (error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP) {
                    Optional.ofNullable(mWebview)
                    .ifPresent(this::hideWebViewForRequestError);
                    // A zero-delay timer observed on the main thread runs the toast and layout
                    // change on the UI thread after the WebView is hidden.
                    Observable.timer(0, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showNoNetworkAfterDelay);
                }

            }

            private void hideWebViewForRequestError(CustomWebView view) {
                view.setVisibility(View.GONE);
            }

            private void showNoNetworkAfterDelay(Long tick) {
                ToastUtils.showNoNetwork(TalentStartResumeDetailActivity.this);
                Optional.ofNullable(noNetwork)
                .ifPresent(this::showNoNetworkLayout);
            }

            private void showNoNetworkLayout(LinearLayout layout) {
                layout.setVisibility(View.VISIBLE);
            }

            // The older callback reacts to any error code: it hides the WebView and shows the
            // no-network layout at once.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Optional.ofNullable(mWebview)
                .ifPresent(this::hideWebViewOnError);
                Optional.ofNullable(noNetwork)
                .ifPresent(this::showNoNetworkLayoutOnError);

                Observable.timer(0, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onDelayElapsed);
            }

            private void hideWebViewOnError(CustomWebView view) {
                view.setVisibility(View.GONE);
            }

            private void showNoNetworkLayoutOnError(LinearLayout layout) {
                layout.setVisibility(View.VISIBLE);
            }

            private void onDelayElapsed(Long tick) {
            }
        });

        // Links the page passes through the bridge are opened the same way as off-host link taps.
        recruitWebBridge.setCallDialogListener(url -> openLink(url));

        mWebview.loadUrl(pageUrl);
    }

    private void openLink(String url) {
        DisplayUtil.openLink(url, this, false);
    }

    /**
     * True only when both strings are non-empty, url uses http or https (any case) and its host
     * equals pageUrl's host ignoring case; a url with no host gives false.
     */
    private boolean isPageHost(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri target = Uri.parse(url);
        String scheme = target.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        String host = target.getHost();
        String pageHost = Uri.parse(pageUrl).getHost();
        return host != null && host.equalsIgnoreCase(pageHost);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Of the three looked-up items only the more item stays visible; onOptionsItemSelected
        // reacts to it alone.
        getMenuInflater().inflate(R.menu.bn, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        screenMenuItem = menu.findItem(R.id.action_screen);
        moreMenuItem = menu.findItem(R.id.action_more);

        searchMenuItem.setVisible(false);
        screenMenuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 0 leaves the title unset here; it is filled in from the web page by the title listener and
     * onPageFinished.
     */
    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gi;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebview != null) {
            mWebview.resumeWebView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebview != null) {
            mWebview.pauseWebView();
        }
    }

    /**
     * The WebView is destroyed and the stored share dialog dismissed before the event bus
     * unregistration and the base teardown.
     */
    @Override
    public void onDestroy() {
        if (mWebview != null) {
            mWebview.destroy();
        }

        if (actionDialog != null && actionDialog.isShowing()) {
            actionDialog.dismiss();
        }
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean shouldOpenFingerPrint() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            // The chat launch path gets the share sheet; every other launch gets the
            // star/communicate sheet.
            if (fromChat) {
                showChatMenu();
            } else {
                showResumeMenu();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a two-group sheet (three items, then four) and keeps it in actionDialog so onDestroy
     * can dismiss it if still shown.
     */
    private void showChatMenu() {
        List<MenuItem2> items = new ArrayList<>();
        List<MenuItem2> itemGroup = new ArrayList<>();
        ActionDialog.Builder builder = new ActionDialog.Builder(this);
        builder.setStyle(0);
        items.add(new MenuItem2(R.string.ad7, R.mipmap.qw, getString(R.string.ad7)));
        items.add(new MenuItem2(R.string.ad8, R.mipmap.y8, getString(R.string.ad8)));
        items.add(new MenuItem2(R.string.abj, R.mipmap.y_, getString(R.string.abj)));
        itemGroup.add(new MenuItem2(R.string.cup, R.mipmap.ru, getString(R.string.cup)));
        itemGroup.add(new MenuItem2(R.string.a_q, R.mipmap.s0, getString(R.string.a_q)));
        itemGroup.add(new MenuItem2(R.string.bd0, R.mipmap.ya, getString(R.string.bd0)));
        itemGroup.add(new MenuItem2(R.string.c18, R.mipmap.rw, getString(R.string.c18)));
        builder.addItemGroup(items);
        builder.addItemGroup(itemGroup);
        builder.setUseDefaultAdapter(true);
        // Each item is added with a string resource id as its id, and handleShareItem switches on
        // those ids through the position argument.
        builder.setItemClickListener((sheet, position, item) -> {
            return onShareItemClick(sheet, position, item);
        });
        builder.setItemLayout(R.layout.abd);
        builder.setBackgroundColor(R.color.lg);

        actionDialog = builder.build();
        actionDialog.setCancelable(true);
        actionDialog.show();

    }

    private boolean onShareItemClick(DialogPlus sheet, int position, MenuItem2 item) {
        return handleShareItem(sheet, position);
    }

    /**
     * Builds a message card from the loaded resume and hands it to the chosen share or save
     * action, then dismisses the sheet and returns true in every case.
     */
    private boolean handleShareItem(DialogPlus sheet, int position) {
        // 简历详情尚未加载时无法生成分享内容
        if (resume == null) {
            // Without a resume there is nothing to build the card from, so the sheet just closes.
            sheet.dismiss();
            return true;
        }
        Uri uri = Uri.parse(detailUrl);
        String gId = uri.getQueryParameter("gid");
        // The label joins the name with the first expected job's type name, e.g. name "N" and type
        // "T" give "N(T)"; when both are null no branch matches and nameLabel keeps its previous
        // value.
        if (resume.getName() != null && resume.getExpectJobs() != null) {
            nameLabel = resume.getName() + "(" + resume.getExpectJobs().get(0).getTypeName() + ")";
        } else if (resume.getName() == null && resume.getExpectJobs() != null) {
            nameLabel = resume.getExpectJobs().get(0).getTypeName();
        } else if (resume.getName() != null && resume.getExpectJobs() == null) {
            nameLabel = resume.getName();
        }
        // Sex and work experience are joined with " | ", e.g. "S | W"; if only one is non-empty it
        // is used alone, and both empty give "".
        if (!TextUtils.isEmpty(resume.getSex()) && !TextUtils.isEmpty(resume.getWordExpString())) {
            subtitle = resume.getSex() + " | " + resume.getWordExpString();
        } else if (TextUtils.isEmpty(resume.getSex()) && !TextUtils.isEmpty(resume.getWordExpString())) {
            subtitle = resume.getWordExpString();
        } else if (resume.getSex() != null && TextUtils.isEmpty(resume.getWordExpString())) {
            subtitle = resume.getSex();
        } else if (TextUtils.isEmpty(resume.getSex()) && TextUtils.isEmpty(resume.getWordExpString())) {
            subtitle = "";
        }
        String edu = resume.getEduString();
        // Education background and major come from the first education entry; when there are no
        // entries the fields keep the values from an earlier call.
        if (resume.getEducations() != null) {
            educationBg = resume.getEducations().get(0).getEducationBg();
            major = resume.getEducations().get(0).getMajor();
        }
        // Non-null parts among edu, background and major are joined in that order with " | ", e.g.
        // "E | B | M", or "E | M" without a background; all null gives a single space, and only
        // edu and major null with a background set leaves summary unchanged.
        if (edu != null && educationBg != null && major != null) {
            summary = edu + " | " + educationBg + " | " + major;
        } else if (edu != null && educationBg == null && major != null) {
            summary = edu + " | " + major;
        } else if (edu != null && educationBg == null && major == null) {
            summary = edu;
        } else if (edu != null && educationBg != null && major == null) {
            summary = edu + " | " + educationBg;
        } else if (edu == null && educationBg != null && major != null) {
            summary = educationBg + " | " + major;
        } else if (edu == null && educationBg == null && major != null) {
            summary = major;
        } else if (edu == null && educationBg == null && major == null) {
            summary = " ";
        }
        // A non-empty page title is used as the card text; otherwise it is the three lines
        // nameLabel, subtitle and summary.
        MessageCard message = MessageCard.create(TextUtils.isEmpty(pageTitle) ? nameLabel + "\n" + subtitle + "\n" + summary
                : pageTitle, resume.getHead(), detailUrl, 0);
        switch (position) {
        case R.string.cup:
            shareCard(message);
            break;
        case R.string.abj:
            new ShareImageTask(this).share(message.getName() + "_" + subtitle, message.getAvatar(), ShareImageTask.imageName, null);
            break;
        case R.string.bd0:
            CircleShareUtils.shareToCommonApp(this, message.getName() + "_" + subtitle, message.getName() + "_" + subtitle, message.getAvatar());
            break;
        case R.string.ad7:
            CircleShareUtils.saveImageWithDialog(this, message.getName(), subtitle, message.getAvatar(), message.getRemark(), 0);
            break;
        case R.string.ad8:
            CircleShareUtils.saveActivityImage(this, message.getName(), message.getAvatar(), "", 1);
            break;
        case R.string.a_q:
            openImage(message.getAvatar(), this);
            break;
        case R.string.c18:
            ChannelInfo.open(this, message.getAvatar());
            break;
        case R.string.cu4:
            DynamicUrlInfo dynamicinfo = new DynamicUrlInfo();
            dynamicinfo.setIcon(message.getRemark());
            dynamicinfo.setTitle(message.getName() + "-" + getString(com.melverel.cloudoffice.R.string.cf6));
            dynamicinfo.setUrl(message.getAvatar());
            CRMDynamicWriteActivity.startWithShareLink(this, dynamicinfo, null, YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
            break;
        }
        // Dismissed after every case, including ids that match no case.
        sheet.dismiss();
        return true;
    }

    protected void shareCard(MessageCard card) {
        ShareHelper.share(this, R.id.share_url, card, YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, true);
    }

    private static void openImage(String path, Context context) {
        DisplayUtil.open(path, context, true);
    }

    /**
     * When the resume has loaded, startState is refreshed from it and decides the first item: bhi
     * for a starred resume, b6o otherwise; without a resume only the communicate item appears.
     */
    private void showResumeMenu() {
        ActionDialog.Builder builder = new ActionDialog.Builder(this);
        builder.setStyle(0);
        builder.setColumnCount(2);
        if (resume != null) {
            startState = resume.getStar();
            if (startState > 0) {
                builder.addItem(R.string.bhi, R.mipmap.uk, R.string.bhi);
            } else {
                builder.addItem(R.string.b6o, R.mipmap.uj, R.string.b6o);
            }
        }
        builder.addItem(R.string.cc0, R.mipmap.vl, R.string.cc0).setItemClickListener(new ActionDialog.OnDialogItemClickListener() {
            @Override
            public boolean onDialogItemClick(DialogPlus item, int position, MenuItem2 menuItem2) {
                switch (position) {
                // b6o and bhi send the same request; the type is picked from startState at click
                // time, "unstar" when it is above 0 and "star" otherwise.
                case R.string.b6o:
                    if (!NetworkUtils.isNetworkAvailable(TalentStartResumeDetailActivity.this)) {
                        ToastUtils.showNoNetwork(TalentStartResumeDetailActivity.this);
                    } else {
                        RequestParams params = new RequestParams();
                        params.putInt("resume_id", resumeId);
                        if (startState > 0) {
                            params.put("type", "unstar");
                        } else {
                            params.put("type", "star");
                        }
                        // The answer arrives in panelView.onStatusLoaded, which updates startState
                        // and resume's star.
                        resumeSearchPresenter.loadResumeSearch(params, false, startState, 0);
                    }
                    break;
                case R.string.bhi:
                    if (!NetworkUtils.isNetworkAvailable(TalentStartResumeDetailActivity.this)) {
                        ToastUtils.showNoNetwork(TalentStartResumeDetailActivity.this);
                    } else {
                        RequestParams params = new RequestParams();
                        params.putInt("resume_id", resumeId);
                        if (startState > 0) {
                            params.put("type", "unstar");
                        } else {
                            params.put("type", "star");
                        }
                        resumeSearchPresenter.loadResumeSearch(params, false, startState, 0);

                    }

                    break;
                case R.string.cc0:
                    if (!NetworkUtils.isNetworkAvailable(TalentStartResumeDetailActivity.this)) {
                        ToastUtils.showNoNetwork(TalentStartResumeDetailActivity.this);
                    } else {
                        startCommunicate();
                    }

                    break;
                }
                // Returning false leaves closing the sheet to the dialog's default behaviour.
                return false;
            }
        });
        builder.build().show();

    }

    /**
     * Opens a recruit chat with the resume's owner, carrying this resume's id; it returns without
     * action until resume has loaded with a non-zero uid.
     */
    public void startCommunicate() {
        if (resume == null || TextUtils.isEmpty("" + resume.getUid()) || Integer.valueOf(resume.getUid()) == 0) {
            return;
        }
        CommunicateRecruitActivity.CommunicateRecruitBuilder builder = new CommunicateRecruitActivity.CommunicateRecruitBuilder(this);
        CloudContact contact = new CloudContact();
        contact.setUserId("" + resume.getUid());
        contact.setUserName(resume.getName());
        contact.setFaceUrl(resume.getHead());
        // The contact's gid is set to the session uid read in onCreate.
        contact.setGid(currentUid);
        builder.setContact(contact);
        builder.setChatType(3);
        builder.setResumeId(resume.getResumeId());
        builder.setResumeType(1);
        builder.setResumeStatus(0);
        builder.start(CommunicateRecruitActivity.class);
    }

    @Override
    public void onAllowLoaded(RecruitAllowResult result) {}

    @Override
    public void onAllowUpdated(RecruitAllowResult result) {

    }

    /**
     * Stores the returned item id on candidate and posts an IdTextEvent with that id and the
     * candidate's resume id to the default EventBus.
     */
    @Override
    public void onIdLoaded(IdResult idResult) {
        ToastUtils.showWithType(this, getString(R.string.a5r), 1);
        candidate.setCollectId(idResult.getItemId());
        IdTextEvent event = new IdTextEvent(idResult.getItemId(), candidate.getResumeId());
        EventBus.getDefault().post(event);

    }

    @Override
    public void onIdUpdated(IdResult idResult) {

    }

    @Override
    public void onStringLoaded(StringResult stringResult) {}

    @Override
    public void onStatusListLoaded(ResumeStatusList statusList) {}

    /**
     * Same flow as onIdLoaded but with the returned value as the collect id and a different toast
     * text.
     */
    @Override
    public void onValueLoaded(ValueResult valueResult) {
        ToastUtils.showResString(this, R.string.a5p);
        candidate.setCollectId(valueResult.getValue());
        IdTextEvent event = new IdTextEvent(valueResult.getValue(), candidate.getResumeId());
        EventBus.getDefault().post(event);

    }

    @Override
    public void onValueUpdated(ValueResult valueResult) {
        ToastUtils.showWithType(this, valueResult.getMessage(), 2);
    }

    @Override
    public void onResponseLoaded(BaseResponse baseResponse) {}

    @Override
    public void onDetailLoaded(ResumeDetailResult detail) {
        detail.getDetail();
    }

    @Override
    public void onDetailUpdated(ResumeDetailResult detailResult) {

    }

    @Override
    public void onResponseUpdated(BaseResponse response) {}

    @Override
    public void onNoteLoaded(ResumeNote data) {}

    @Override
    public void onNoteUpdated(ResumeNote data) {}

    @Override
    public void onLinkLoaded(LinkResult linkResult) {}

    /**
     * Receives the apply-list presenter's callbacks; only the detail callback acts, filling in
     * resume.
     */
    private TagContract.TagView tagView = new TagContract.TagForwarder() {

        @Override
        public void onError(int code, String msg) {

        }

        @Override
        public void onDetailLoaded(ResumeDetail detail) {
            resume = detail.getResume();
        }

        @Override
        public void onStart() {
        }
    };

    private PanelContract.PanelView panelView = new PanelContract.PanelView() {

        @Override
        public void onError(int code, String message) {
        }

        @Override
        public void onStart() {

        }

        // Acts only when the status is 1; currentStar tells the direction, e.g. currentStar 1
        // means the resume was starred, so the star becomes 0 both locally and on resume.
        @Override
        public void onStatusLoaded(StatusResult2 statusResult, boolean isReset, int currentStar, int count) {
            if (statusResult.getStatus() == 1) {
                if (currentStar != 0) {
                    ToastUtils.showWithType(TalentStartResumeDetailActivity.this, getString(R.string.a5p), 1);
                    if (resume != null) {
                        resume.setStar(0);
                    }
                    startState = 0;
                } else {
                    ToastUtils.showWithType(TalentStartResumeDetailActivity.this, getString(R.string.a5r), 1);
                    if (resume != null) {
                        resume.setStar(1);
                    }
                    startState = 1;
                }
                // This activity also receives the event and reloads the apply list, which
                // refreshes resume through tagView.
                RefreshAllEvent.post();
            }
        }

        @Override
        public void setPresenter(PanelContract.PanelListener panelListener) {
        }

    };

    /**
     * Runs on the main thread and repeats the load from onCreate with the same user id and resume
     * id.
     */
    public void onEventMainThread(RefreshAllEvent event) {
        applyListPresenter.loadApplyList(userId, "", resumeId);
    }

    public void onEventMainThread(FlagEvent event) {
        // A true flag undoes the error layout from the WebView client: it hides noNetwork, shows
        // the WebView again and reloads the page; false only shows the no-network toast.
        if (event.getFlag()) {
            noNetwork.setVisibility(View.GONE);
            mWebview.setVisibility(View.VISIBLE);
            mWebview.reload();
        } else {
            ToastUtils.showNoNetwork(this);
        }

    }

}
