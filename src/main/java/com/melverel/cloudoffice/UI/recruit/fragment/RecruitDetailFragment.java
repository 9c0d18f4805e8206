/*
 * Shows a recruiting candidate's detail page in a web view and links the page's JavaScript to
 * native screens, dialogs and the host activity. onActivityCreated reads the candidate and group
 * id stored by newInstance, sets up the web view with a chrome client, a URL-routing web client
 * and the RecruitWebBridge, then loads the candidate's detail URL. Many bridge callbacks are
 * reposted to the web view's queue, the main looper or the activity's UI thread before they open
 * activities or dialogs, and several are forwarded to the host when it is a RecruitDetailActivity.
 * Answers from native dialogs, pickers and menus go back to the page by loading javascript: URLs
 * that call a function name the page supplied. The pageLoading flag is shared by the reload
 * methods, the web client and the load-finished callback, and decides whether a navigation stays
 * in the view or is handed off.
 */
package com.melverel.cloudoffice.UI.recruit.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarDetailWebActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.recruit.activity.H5IntroduceActivity;
import com.melverel.cloudoffice.UI.recruit.activity.HistoryDeliveryActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitAttachmentsActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitDetailActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitH5InviteViewActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitOfferDetailActivity;
import com.melverel.cloudoffice.UI.recruit.event.RefreshEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitDetailContract;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitDetailPresenter3;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitAllowList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitWebBridge;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Resume;
import com.melverel.cloudoffice.UI.recruit.view.MoveCalendarItemFragment;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactDetailPersonalActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.ProgressBarUtil;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.View.InputDialog2;
import com.melverel.view.ptr.SwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method wraps its body in MethodBeat.i and MethodBeat.o calls with the same numeric id, and
 * each early return calls o first, so enter and exit records stay paired; keep this pairing when
 * adding returns.
 */
public class RecruitDetailFragment extends BaseFragment {
    @BindView(R.id.web_view_content)
    public CustomWebView mWebContentView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Its refreshing state marks a pull or user-started reload in progress: finishPageLoad clears
     * it, and showLoading checks it so the base loading indicator does not appear on top of the
     * spinner.
     */
    @BindView(R.id.pull_to_refresh_view)
    protected SwipeRefreshLayout mRefreshLayout;
    /**
     * Read from the "model" argument in onActivityCreated; it supplies detailUrl and the resume id
     * that submitRequest and openOfferOrTask send on.
     */
    protected RecruitResult.RecruitCandidate detail;
    private RecruitWebBridge jsBridge;
    /**
     * Starts empty and is set from detail in onActivityCreated; reloadPage reloads it, and
     * shouldOverrideUrlLoading compares navigations against it ignoring case, while reloadUrl
     * leaves it unchanged.
     */
    private String detailUrl = "";

    public String getDetailUrl() {
        return detailUrl;
    }

    private String pageTitle;


    public String getPageTitle() {
        return pageTitle;
    }

    /**
     * Joins the URL and the last title from onReceivedTitle with "#" and a newline, e.g. detailUrl
     * "u" and title "T" give "u#\nT"; before any title arrives, Java string concatenation writes
     * "null" in the title's place.
     */
    public String getUrlWithTitle() {

        MethodBeat.i(40911);

        String urlWithTitle = detailUrl + "#\n" + pageTitle;
        MethodBeat.o(40911);
        return urlWithTitle;

    }

    /**
     * 是否第一次或者链接改变了。主要为了加载网页的时候判断是否拦截URL并跳转
     **/
    private boolean pageLoading = true;


    /**
     * Set by the host through setAttachmentInfo; openAttachments reads its attachment list, so it
     * has to be set before the page asks to show attachments.
     */
    private Resume attachmentInfo;

    public void setAttachmentInfo(Resume educations) {
        this.attachmentInfo = educations;
    }

    /**
     * Stores the candidate as a Serializable under "model" and the group id under "gid", the same
     * keys onActivityCreated reads back.
     */
    public static RecruitDetailFragment newInstance(RecruitResult.RecruitCandidate model, String gid) {
        MethodBeat.i(40912);
        RecruitDetailFragment fragment = new RecruitDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        args.putString("gid", gid);
        fragment.setArguments(args);
        MethodBeat.o(40912);
        return fragment;
    }

    /**
     * Group id from the "gid" argument, used for contact pages, delivery history and the user info
     * JSON given to the page.
     */
    private String groupId;

    private ActionDialog actionSheet;
    /**
     * Supplied by the host; only submitRequest uses it, so it must be set before the page triggers
     * the pre-tax wage dialog.
     */
    private RecruitDetailPresenter3 presenter;

    public void setPresenter(RecruitDetailPresenter3 presenter) {
        this.presenter = presenter;
    }

    public void setDetailView(RecruitDetailContract.RecruitDetailDataView detailView) {
        this.detailView = detailView;
    }

    private RecruitDetailContract.RecruitDetailDataView detailView;

    /**
     * Created on first use in showChoicePicker and reused for later picks.
     */
    private SingleChoicePickFragment choicePicker;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(40913);
        super.onActivityCreated(savedInstanceState);

        // The bridge must exist before setupWebView, which registers its listeners and exposes it
        // to the page.
        jsBridge = new RecruitWebBridge();

        // Starts with the spinner off; a pull gesture calls onPullRefresh.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setOnRefreshListener(() -> onPullRefresh());

        detail = (RecruitResult.RecruitCandidate) getArguments().getSerializable("model");
        groupId = getArguments().getString("gid");
        // Clients and the bridge are installed before the first loadUrl so the initial load
        // already goes through them.
        setupWebView();

        detailUrl = detail.getDetailUrl();
        mWebContentView.loadUrl(detailUrl);

        MethodBeat.o(40913);
    }

    private void onPullRefresh() {
        MethodBeat.i(40973);
        // Offline, only the spinner the gesture started is stopped and no reload is tried.
        if (!NetworkChecker.isNetworkAvailable(getActivity())) {
            mRefreshLayout.setRefreshing(false);
            MethodBeat.o(40973);
            return;
        }

        // Passes false because the pull gesture has already shown the spinner.
        reloadPage(false);
        MethodBeat.o(40973);
    }

    public void setPullEnabled(boolean enabled) {
        MethodBeat.i(40914);
        mRefreshLayout.setCanMove(enabled);
        MethodBeat.o(40914);
    }

    public void reloadPage(boolean fromUser) {
        MethodBeat.i(40915);
        // Setting pageLoading lets the next navigation pass through shouldOverrideUrlLoading once
        // instead of being handed off.
        pageLoading = true;
        if (fromUser) {
            mRefreshLayout.setRefreshing(true);
        }
        mWebContentView.loadUrl(detailUrl);
        MethodBeat.o(40915);
    }


    /**
     * Loads another URL without changing detailUrl, so a later pull refresh goes back to the
     * original detail page.
     */
    public void reloadUrl(boolean fromUser, String updateDetailUrl) {
        MethodBeat.i(40916);
        pageLoading = true;
        if (fromUser) {
            mRefreshLayout.setRefreshing(true);
        }
        mWebContentView.loadUrl(updateDetailUrl);
        MethodBeat.o(40916);
    }


    public void callJsFunction(RecruitDetailActivity.Annotation2 annotation) {

        MethodBeat.i(40917);
        // Posting puts the javascript: load on the web view's UI thread; content goes into the
        // call unescaped, so it must be a valid JavaScript expression such as JSON, e.g. callback
        // "cb" with content {"a":1} gives javascript:cb({"a":1}).
        mWebContentView.post(() -> evaluateJsCall(annotation));
        MethodBeat.o(40917);
    }

    private void evaluateJsCall(RecruitDetailActivity.Annotation2 annotation) {
        MethodBeat.i(40972);
        mWebContentView.loadUrl("javascript:" + annotation.callback + "(" + annotation.content + ")");
        MethodBeat.o(40972);
    }


    private void setupWebView() {
        MethodBeat.i(40918);
        mWebContentView.setVerticalScrollBarEnabled(true);
        WebUtils.configureWebView(mWebContentView, false);
        // Listeners are attached before the bridge is exposed, so no page event reaches a bridge
        // without handlers.
        registerBridgeCallbacks();
        // Page scripts reach the bridge through the global name "JSInterface2Java"; changing it
        // breaks those calls.
        mWebContentView.addJavascriptInterface(jsBridge, "JSInterface2Java");
        mWebContentView.setWebChromeClient(new CustomWebChromeClient(mWebContentView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                MethodBeat.i(39632);
                // progressShown is passed in and replaced by the returned value, so
                // ProgressBarUtil keeps track of whether the bar is showing across progress
                // events.
                progressShown = ProgressBarUtil.updateProgress(progressBar, newProgress, progressShown);
                super.onProgressChanged(view, newProgress);
                MethodBeat.o(39632);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                MethodBeat.i(39633);
                super.onReceivedTitle(view, title);
                // Keeps the title for getPageTitle and getUrlWithTitle.
                RecruitDetailFragment.this.pageTitle = title;
                MethodBeat.o(39633);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                MethodBeat.i(39634);
                boolean b = super.onJsAlert(view, url, message, result);
                MethodBeat.o(39634);
                return b;
            }
        });


        mWebContentView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(40051);
                // After lowercasing, URLs of the postil history pattern (optional scheme, optional
                // "m/" segment, numeric id, query) are always handed to WebUtils.handleUrl and
                // kept out of this view, even during a load.
                if (url.toLowerCase().matches("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?job.recruit\\.example/([m][/])?(\\d+)/resume/postil_history\\?.*")) {
                    WebUtils.handleUrl(getActivity(), url);
                    MethodBeat.o(40051);
                    return true;
                }
                // Once a load has passed its first navigation, any URL other than detailUrl is
                // blocked and, if it is non-empty and contains "http", opened through
                // WebUtils.handleUrl; e.g. tapping a link after the page loaded leaves the view,
                // while a non-http scheme is simply dropped.
                if (!url.equalsIgnoreCase(detailUrl) && !pageLoading) {
                    if (!TextUtils.isEmpty(url) && url.contains("http")) {
                        WebUtils.handleUrl(getActivity(), url);
                    }
                    MethodBeat.o(40051);
                    return true;
                }
                // The first navigation after a (re)load is let through and clears the flag, so a
                // second redirect in the same load that differs from detailUrl is handed off by
                // the branch above.
                pageLoading = false;
                boolean b = super.shouldOverrideUrlLoading(view, url);
                MethodBeat.o(40051);
                return b;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(40052);
                super.onPageStarted(view, url, favicon);

                // A hardware layer is used while the page loads and removed again in
                // onPageFinished.
                if (view.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                MethodBeat.o(40052);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(40053);
                super.onPageFinished(view, url);
                if (view.getLayerType() != View.LAYER_TYPE_NONE) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                }

                // When a resume detail page finishes inside a RecruitDetailActivity, the
                // activity's title is reset to its display title.
                if (url != null && url.contains("/resume/detail?resume_id=") && getActivity() != null && getActivity() instanceof RecruitDetailActivity) {
                    RecruitDetailActivity  detailActivity = (RecruitDetailActivity) RecruitDetailFragment.this.getActivity();
                    detailActivity.setTitle(detailActivity.getDisplayTitle());
                }

                MethodBeat.o(40053);

            }
        });
        MethodBeat.o(40918);
    }

    private void registerBridgeCallbacks() {
        MethodBeat.i(40919);
        // Each page event below is mapped to a method of this fragment or the host; handlers that
        // touch UI repost themselves as needed.
        jsBridge.setOnRefreshTaskListListener(RecruitDetailFragment::postRefreshEvent);
        jsBridge.setShowUserInfoListener(this::showUserInfoAsync);

        jsBridge.setOnLoadFinishListener(this::onPageLoadFinished);

        jsBridge.setInviteListener(this::openInviteView);

        // Offer events from the page are accepted and ignored.
        jsBridge.setOfferListener(RecruitDetailFragment::noOp);

        jsBridge.setJobViewListener(this::toggleActivityState);

        jsBridge.setSecondCommentListener(this::forwardToActivity);

        jsBridge.setActionHistoryListener(this::triggerActivityAction);

        jsBridge.setAnnotationListener(new RecruitWebBridge.AnnotationListener() {
            @Override
            public void addAnnotation(String extra, String rootText, String authorId) {
                MethodBeat.i(39856);
                // Unlike the two methods below, this hands the annotation to the activity
                // directly, without switching to the UI thread.
                if (getActivity() instanceof RecruitDetailActivity) {
                    RecruitDetailActivity activity = (RecruitDetailActivity) getActivity();
                    activity.addAnnotation(new RecruitDetailActivity.Annotation2.AnnotationBuilder()
                            .setAuthorId(authorId)
                            .setExtra(extra)
                            .setRootText(rootText)
                            .build());
                }
                MethodBeat.o(39856);
            }

            @Override
            public void showAnnotationHistory(String content, String resumeId) {
                MethodBeat.i(39857);
                // The resume id goes in as author id and the raw JSON as content, then
                // parseDetailJson fills the remaining fields before the activity shows the
                // annotation members on its UI thread.
                RecruitDetailActivity.Annotation2 annotation = new RecruitDetailActivity.Annotation2.AnnotationBuilder().setAuthorId(resumeId).setContent(content)
                        .build();
                parseDetailJson(content, annotation);
                if (getActivity() instanceof RecruitDetailActivity) {
                    RecruitDetailActivity recruitDetailActivity = (RecruitDetailActivity) getActivity();
                    recruitDetailActivity.runOnUiThread(() -> {
                        MethodBeat.i(39860);
                        recruitDetailActivity.showAnnotationMembers(annotation);
                        MethodBeat.o(39860);
                    });
                }
                MethodBeat.o(39857);
            }

            @Override
            public void editAnnotation2(String content, String resumeId) {
                MethodBeat.i(39858);
                // Built and parsed the same way as for history, but handed to addAnnotation so the
                // activity opens it for editing.
                RecruitDetailActivity.Annotation2 annotation = new RecruitDetailActivity.Annotation2.AnnotationBuilder().setAuthorId(resumeId).setContent(content)
                        .build();
                parseDetailJson(content, annotation);
                if (getActivity() instanceof RecruitDetailActivity) {
                    RecruitDetailActivity recruitDetailActivity = (RecruitDetailActivity) getActivity();
                    recruitDetailActivity.runOnUiThread(() -> {
                        MethodBeat.i(39859);
                        recruitDetailActivity.addAnnotation(annotation);
                        MethodBeat.o(39859);
                    });
                }

                MethodBeat.o(39858);

            }
        });
        jsBridge.setAvatarChangeListener(this::showActivityDetail);
        jsBridge.setCallDialogListener(this::handleShareText);
        jsBridge.setCommentCountListener(this::setActivityTab);
        jsBridge.setManagerDialogListener(this::openActivityHome);
        jsBridge.setHistoryDeliveryListener(this::openDeliveryHistory);
        jsBridge.setPreTaxWagesListener(this::showNumberInputDialog);
        jsBridge.setProposedSalaryListener(this::handleWebCall);

        jsBridge.setOfferClickListener(this::dispatchPendingAction);

        jsBridge.setCalendarActionListener(this::runJsAfterLoad);

        jsBridge.setCalendarItemListener(this::postCalendarDetail);

        jsBridge.setOnShowAttachmentListListener(this::openAttachmentsLater);

        jsBridge.setEducationScoreListener(this::dispatchSelection);



        jsBridge.setOnGetUserInfoListener(this::buildUserInfoJson);

        jsBridge.setLocationPickerListener(this::openIntroduceLater);

        jsBridge.setResumeSnapListener(this::triggerActivityRefresh);
        jsBridge.setOnShareReplyListener(this::openActivityWithParams);
        MethodBeat.o(40919);
    }

    /**
     * Static because it uses no fragment state; it only broadcasts a RefreshEvent on the default
     * EventBus.
     */
    private static void postRefreshEvent() {
        MethodBeat.i(40971);
        EventBus.getDefault().post(new RefreshEvent());
        MethodBeat.o(40971);
    }

    private void showUserInfoAsync(String uid, String admin) {
        MethodBeat.i(40969);
        // Needs an attached activity, since getActivity is used without a null check.
        getActivity().runOnUiThread(() -> openUserProfile(uid, admin));
        MethodBeat.o(40969);
    }

    private void openUserProfile(String uid, String admin) {
        MethodBeat.i(40970);
        // The current user's own uid opens the personal contact page in groupId; anyone else opens
        // the default contact detail.
        if (AccountUtil.isCurrentUser(uid)) {
            ContactDetailPersonalActivity.IntentBuilder builder = new ContactDetailPersonalActivity.IntentBuilder(getActivity());
            builder.setGid(groupId);
            builder.setUserId(uid);
            builder.setTargetClass(ContactDetailPersonalActivity.class);
            builder.start();
            MethodBeat.o(40970);
            return;
        }

        // An empty admin value falls back to groupId, e.g. admin "" opens the contact in this
        // fragment's group.
        CloudContactHelper.openContactDetailDefault(getActivity(), TextUtils.isEmpty(admin) ? groupId : admin, uid);
        MethodBeat.o(40970);
    }

    private void onPageLoadFinished() {
        MethodBeat.i(40967);
        // Clearing pageLoading here means later navigations away from detailUrl are handed off
        // rather than loaded in the view.
        pageLoading = false;
        if (mWebContentView != null) {
            // UI changes are posted to the web view's thread; the null check skips them when the
            // view is gone.
            mWebContentView.post(this::finishPageLoad);
        }
        MethodBeat.o(40967);
    }

    /**
     * Hides the base loading indicator and stops the pull spinner if it is still running.
     */
    private void finishPageLoad() {
        MethodBeat.i(40968);
        hideLoading();
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        MethodBeat.o(40968);
    }

    private void openInviteView(String s) {
        MethodBeat.i(40966);
        RecruitH5InviteViewActivity.startView(getActivity(), s);
        MethodBeat.o(40966);
    }

    private void toggleActivityState(boolean admin) {
        MethodBeat.i(40964);
        if (getActivity() instanceof RecruitDetailActivity) {
            RecruitDetailActivity activity = (RecruitDetailActivity) getActivity();
            // The page's boolean is applied as the activity's selection mode on the UI thread.
            activity.runOnUiThread(() -> applyActivityFlag(activity, admin));
        }
        MethodBeat.o(40964);
    }

    private static void applyActivityFlag(RecruitDetailActivity activity, boolean admin) {
        MethodBeat.i(40965);
        activity.setSelectionMode(admin);
        MethodBeat.o(40965);
    }

    private void forwardToActivity(String rootTextAttr, String rootBoxClientAttr, String peerNodeTarget) {
        MethodBeat.i(40963);
        if (getActivity() instanceof RecruitDetailActivity) {
            ((RecruitDetailActivity) getActivity()).openReply(rootTextAttr, rootBoxClientAttr, peerNodeTarget);
        }
        MethodBeat.o(40963);
    }

    private void triggerActivityAction(String rootTextAttr) {
        MethodBeat.i(40962);
        if (getActivity() instanceof RecruitDetailActivity) {
            ((RecruitDetailActivity) getActivity()).showManagePopup();
        }
        MethodBeat.o(40962);
    }

    private void showActivityDetail(String annotationId) {
        MethodBeat.i(40961);
        if (getActivity() instanceof RecruitDetailActivity) {
            ((RecruitDetailActivity) getActivity()).chooseAnnotationImage(new RecruitDetailActivity.Annotation2.AnnotationBuilder().setAuthorId(annotationId).build());
        }
        MethodBeat.o(40961);
    }

    private void handleShareText(String rootTextAttr) {
        MethodBeat.i(40960);
        // The page's text is passed as is to NetworkUtil's contact action dialog.
        NetworkUtil.showContactActionDialog(rootTextAttr, getActivity());
        MethodBeat.o(40960);
    }


    private void setActivityTab(int count) {
        MethodBeat.i(40959);
        ((RecruitDetailActivity) getActivity()).updateMessageCount(count);
        MethodBeat.o(40959);
    }

    private void openActivityHome(String rootTextAttr) {
        MethodBeat.i(40958);
        ((RecruitDetailActivity) getActivity()).showManagePanel();
        MethodBeat.o(40958);
    }


    private void openDeliveryHistory(String deliveryId) {
        MethodBeat.i(40957);
        HistoryDeliveryActivity.start(getActivity(), deliveryId, groupId);
        MethodBeat.o(40957);
    }

    private void showNumberInputDialog(String s) {
        MethodBeat.i(40955);
        // Input is limited to digits and "."; the entered value is sent with the page's string s
        // to submitRequest.
        new InputDialog2.Builder(getActivity())
                .setTitleRes(R.string.c7e)
                .setHintRes(R.string.c68)
                .setKeyListener(DigitsKeyListener.getInstance("1234567890."))
                .setListener(value -> submitRequest(s, value)).setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .build().show();
        MethodBeat.o(40955);
    }

    private void submitRequest(String s, String s1) {
        MethodBeat.i(40956);
        // Builds an Annotation2 with the page string as author id, the entered value as type and
        // the candidate's resume id as a string, then passes it to the presenter.
        presenter.updateDetail(new RecruitDetailActivity.Annotation2.AnnotationBuilder().setAuthorId(s).setType(s1).setRecruitId("" + detail.getResumeId()).build());
        MethodBeat.o(40956);
    }

    private void handleWebCall(String s) {
        MethodBeat.i(40954);
        ((RecruitDetailActivity) getActivity()).openProposedSalary(s);
        MethodBeat.o(40954);
    }

    private void dispatchPendingAction(String rootTextAttr, int modelForward) {
        MethodBeat.i(40952);
        // Skipped once the fragment is detached; otherwise the launch is posted to the main
        // looper.
        if (isAdded()) {
            new Handler(Looper.getMainLooper()).post(() -> openOfferOrTask(modelForward, rootTextAttr));
        }
        MethodBeat.o(40952);
    }

    private void openOfferOrTask(int modelForward, String rootTextAttr) {
        MethodBeat.i(40953);
        if (modelForward == 0) {
            // The task id is the text after the last "=", e.g. "detail?a=1&task_id=42" gives "42";
            // with no "=", lastIndexOf returns -1 and the whole string is used.
            String taskId = rootTextAttr.substring(rootTextAttr.lastIndexOf("=") + 1);
            RecruitOfferDetailActivity.launch(getActivity(), null, null, null, taskId, detail.getResumeId(), false);
        } else if (modelForward == 1) {
            // Mode 1 uses the page text itself as the task id; any mode other than 0 or 1 does
            // nothing.
            TaskDetailsActivity.launch(getActivity(), AccountUtil.getSessionUid(), rootTextAttr, 3);
        }
        MethodBeat.o(40953);
    }

    private void runJsAfterLoad(String rootTextAttr, int permission, String operation) {
        MethodBeat.i(40950);
        // The permission and operation values are not used; the page text becomes the function
        // name that the action menu later calls.
        mWebContentView.post(() -> showActionMenuLater(rootTextAttr));
        MethodBeat.o(40950);
    }

    private void showActionMenuLater(String rootBoxClientAttr) {
        MethodBeat.i(40951);
        showActionMenu(rootBoxClientAttr);
        MethodBeat.o(40951);
    }

    private void postCalendarDetail(String status, String deliveryTime, String editTime, long planId) {
        MethodBeat.i(40948);
        // Posts to the UI thread and passes the four values, in order, to the calendar detail
        // screen.
        mWebContentView.post(() -> openCalendarDetail(status, deliveryTime, editTime, planId));
        MethodBeat.o(40948);
    }

    private void openCalendarDetail(String editTime, String status, String imgUrl, long id) {
        MethodBeat.i(40949);
        CalendarDetailWebActivity.launch(getActivity(), editTime, status, imgUrl, id);
        MethodBeat.o(40949);
    }

    private void openAttachmentsLater(String s) {
        MethodBeat.i(40946);
        // The page's argument is ignored; attachments come from attachmentInfo.
        mWebContentView.post(this::openAttachments);
        MethodBeat.o(40946);
    }

    private void openAttachments() {
        MethodBeat.i(40947);
        RecruitAttachmentsActivity.launch(getActivity(), attachmentInfo.getAttachments());
        MethodBeat.o(40947);
    }

    private void dispatchSelection(int type, int c, String content) {
        MethodBeat.i(40945);
        // Type 0 opens the numeric input with c as prefill, type 1 opens the picker with c as the
        // selected index, and other types are ignored; content names the page function that
        // receives the answer.
        if (type == 0) {
            showLimitInputDialog(0, c, content);
        } else if (type == 1) {
            showChoicePicker(1, c, content);
        }
        MethodBeat.o(40945);
    }


    private void openIntroduceLater(String s) {
        MethodBeat.i(40943);
        if (mWebContentView != null) {
            // Skipped when the web view is gone; otherwise the introduce page opens from the UI
            // thread.
            mWebContentView.post(() -> openIntroduceH5(s));
        }
        MethodBeat.o(40943);
    }

    private void openIntroduceH5(String s) {
        MethodBeat.i(40944);
        H5IntroduceActivity.startFromDetail(getActivity(), s, true);
        MethodBeat.o(40944);
    }

    private void triggerActivityRefresh() {
        MethodBeat.i(40942);
        if (getActivity() instanceof RecruitDetailActivity) {
            ((RecruitDetailActivity) getActivity()).openResumeHistory();
        }
        MethodBeat.o(40942);
    }

    private void openActivityWithParams(String authorId, String recruitData) {
        MethodBeat.i(40941);
        // Returns early when the fragment is detached or the activity is gone or finishing, before
        // any cast.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(40941);
            return;
        }
        if (getActivity() instanceof RecruitDetailActivity) {
            ((RecruitDetailActivity) getActivity()).shareRecruit(authorId, recruitData);
        }
        MethodBeat.o(40941);
    }

    /**
     * Returns a JSON string with name, uid, theme and gid when an account and current group exist,
     * e.g. {"name":"…","uid":"…","theme":…,"gid":"…"}; without them it returns "{}", and on a JSON
     * error it returns "".
     */
    private String buildUserInfoJson() {

        MethodBeat.i(40920);
        try {
            JSONObject obj = new JSONObject();
            AccountManager2 accountManager2 = YYWCloudOfficeApplication.getInstance().getAccount();
            AccountManager2.AccountGroup accountGroup = accountManager2 != null ? accountManager2.getCurrentGroup() : null;
            if (accountManager2 != null && accountGroup != null) {
                obj.put("name", accountManager2.getUserName());
                obj.put("uid", accountManager2.getUserId());
                obj.put("theme", accountGroup.getTheme());
                obj.put("gid", groupId);
            }
            MethodBeat.o(40920);
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            MethodBeat.o(40920);
            return "";
        }
    }


    private void showLimitInputDialog(int deliveryId, int max, String content) {
        MethodBeat.i(40921);
        InputDialog.Builder ib = new InputDialog.Builder(getActivity()).setMessage(getString(R.string.cq7)).setInputType(InputType
                .TYPE_CLASS_NUMBER);
        // A max of 0 leaves the field empty instead of prefilled with "0".
        String text = max == 0 ? "" : String.valueOf(max);
        ib.setText(text).setHint(getString(R.string.bft)).setNegativeButton(R.string.a6l, null).setPositiveButton(R
                .string.c0_, (dialog, input) -> submitInputDialog(deliveryId, content, dialog, input)).setCanceledOnTouchOutside(false).setCancelable(true)
                .setTextWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        MethodBeat.i(40183);
                        if (s == null || s.length() == 0) {
                            MethodBeat.o(40183);
                            return;
                        }

                        // keep at most three characters
                        if (s.toString().trim().length() > 3) {
                            String temp = s.toString().substring(0, 3);
                            s.clear();
                            s.append(temp);
                        }
                        MethodBeat.o(40183);
                    }
                }).create().show();
        MethodBeat.o(40921);
    }


    private void submitInputDialog(int deliveryId, String content, DialogInterface dialog, String input) {
        MethodBeat.i(40939);
        // An empty value shows a toast and keeps the page unchanged.
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showWithType(getActivity(), getString(R.string.c6d), 3);
            MethodBeat.o(40939);
            return;
        }

        // Values above 750 are refused with a toast, so 750 is the largest value sent.
        if (Integer.parseInt(input) > 750) {
            ToastUtils.showWithType(getActivity(), getString(R.string.c6e), 3);
            MethodBeat.o(40939);
            return;
        }

        // Both fields are sent as strings through concatenation, e.g. input "680" gives
        // javascript:fn({"type":"0","content":"680"}) for page function fn.
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", "" + deliveryId);
            obj.put("content", "" + input);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = buildJsUrl(content, obj.toString());
        if (mWebContentView != null) {
            mWebContentView.post(() -> loadJsUrl(url));
        }
        MethodBeat.o(40939);
    }

    private void loadJsUrl(String url) {
        MethodBeat.i(40940);
        mWebContentView.loadUrl(url);
        MethodBeat.o(40940);
    }

    private void showChoicePicker(int deliveryId, int max, String content) {
        MethodBeat.i(40922);
        if (choicePicker == null) {
            choicePicker = new SingleChoicePickFragment();
        }

        List<String> lst = Arrays.asList(getActivity().getResources().getStringArray(R.array.bq));
        choicePicker.setItems(lst);
        // Only 0 and 1 are kept as the starting selection; any other value, e.g. 5 or -1, starts
        // at 0.
        choicePicker.setSelectedIndex(max < 0 || max > 1 ? 0 : max);
        choicePicker.setTitle("");

        // The picked index goes back to the page with type 1.
        choicePicker.setOnItemPickListener(index -> sendChoiceResult(deliveryId, content, index));
        choicePicker.show(getChildFragmentManager(), "single");
        MethodBeat.o(40922);
    }

    private void sendChoiceResult(int deliveryId, String content, int index) {
        MethodBeat.i(40937);
        // Produces e.g. javascript:fn({"type":"1","content":"0"}) when the first item is picked.
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", "" + deliveryId);
            obj.put("content", "" + index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = buildJsUrl(content, obj.toString());
        if (mWebContentView != null) {
            mWebContentView.post(() -> loadUrlDirect(url));
        }
        MethodBeat.o(40937);
    }

    private void loadUrlDirect(String url) {
        MethodBeat.i(40938);
        mWebContentView.loadUrl(url);
        MethodBeat.o(40938);
    }

    public void showActionMenu(String rootBoxClientAttr) {
        MethodBeat.i(40923);
        ActionDialog.Builder builder = new ActionDialog.Builder(getActivity());
        builder.setStyle(0);
        List<MenuItem2> items = new ArrayList<>();
        // Each item uses its string resource id as its id, and handleMenuAction compares the value
        // delivered as position with these same ids.
        items.add(new MenuItem2(R.string.b5t, R.mipmap.p2, getString(R.string.b5t)));
        items.add(new MenuItem2(R.string.axi, R.mipmap.p3, getString(R.string.axi)));
        builder.setItemClickListener((v, position, item) -> onMenuItemSelected(rootBoxClientAttr, v, position, item));
        builder.addItemGroup(items);
        builder.setItemTextColor(R.color.lg);

        builder.setCancelable(true);

        // The built dialog is kept in actionSheet, replacing any earlier one.
        actionSheet = builder.build();
        actionSheet.show();
        MethodBeat.o(40923);

    }

    private boolean onMenuItemSelected(String content, com.orhanobut.dialogplus.DialogPlus dialog, int position, MenuItem2 menuItem) {

        MethodBeat.i(40936);
        boolean ret = handleMenuAction(dialog, position, content);
        MethodBeat.o(40936);
        return ret;
    }

    private boolean handleMenuAction(com.orhanobut.dialogplus.DialogPlus dialog, int position, String content) {
        MethodBeat.i(40924);
        // The dialog is dismissed before acting, and true is returned for every position.
        dialog.dismiss();
        if (position == R.string.axi) {
            // This item answers the page at once with permission 2 and an empty object, e.g.
            // javascript:fn(2,{}).
            sendResultAsync(content, 2, -1);
        } else if (position == R.string.b5t) {
            // This item first asks for a calendar choice; the pick is sent later with permission
            // 1.
            showMoveCalendarDialog(content, 1);
        }

        MethodBeat.o(40924);
        return true;
    }

    private void sendResultAsync(String content, int permission, int c) {
        MethodBeat.i(40925);
        JSONObject obj = new JSONObject();
        // Only permission 1 carries a "num" field, e.g. permission 1 with c 3 gives
        // javascript:fn(1,{"num":3}).
        if (permission == 1) {
            try {
                obj.put("num", c);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mWebContentView.post(() -> invokeJsFunction(content, permission, obj));
        MethodBeat.o(40925);
    }

    private void invokeJsFunction(String content, int permission, JSONObject obj) {
        MethodBeat.i(40935);
        mWebContentView.loadUrl("javascript:" + content + "(" + permission + "," + obj.toString() + ")");
        MethodBeat.o(40935);
    }

    private void showMoveCalendarDialog(String fetchVal, int pendingScore) {
        MethodBeat.i(40926);
        MoveCalendarItemFragment fragment = MoveCalendarItemFragment.newInstance();
        fragment.setListener(index -> dispatchForwardResult(fetchVal, pendingScore, index));
        // Added over android.R.id.content with tag "dialog_move"; commitAllowingStateLoss keeps
        // the commit from throwing if the activity state is already saved.
        getActivity().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, fragment, "dialog_move").commitAllowingStateLoss();
        MethodBeat.o(40926);
    }

    private void dispatchForwardResult(String content, int permission, int position) {
        MethodBeat.i(40934);
        sendResultAsync(content, permission, position);
        MethodBeat.o(40934);
    }

    private static void noOp(String s) {
    }


    private void parseDetailJson(String content, RecruitDetailActivity.Annotation2 annotation) {
        MethodBeat.i(40927);
        try {
            // Invalid JSON is logged and the annotation keeps only what the builder set.
            JSONObject obj = new JSONObject(content);

            // Keys missing from the JSON come back as "" or 0 from the opt methods, so fields are
            // never left unset.
            annotation.phone = obj.optString("id");
            annotation.remark = obj.optString("gid");
            annotation.extra = obj.optString("part_id");
            annotation.rootText = obj.optString("section_id");
            annotation.unit = obj.optString("user_id");

            annotation.author = obj.optString("content");
            annotation.contactIds = obj.optString("allow_uids");
            annotation.groupIds = obj.optString("allow_cates");

            annotation.startTime = obj.optLong("create_time");
            annotation.endTime = obj.optLong("update_time");
            annotation.email=obj.optString("area_id");

            // The nested "user" object becomes the RecruitNamedItem stored in schedule, with its
            // face, id and name.
            if (obj.has("user")) {
                JSONObject userObj = obj.optJSONObject("user");
                RecruitAllowList.RecruitNamedItem user = new RecruitAllowList.RecruitNamedItem();
                user.setFaceUrl(userObj.optString("face_l"));
                user.setId(userObj.optString("user_id"));
                user.setName(userObj.optString("user_name"));
                annotation.schedule = user;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(40927);
    }


    /**
     * Package-visible so the chrome client can read and replace it on each progress update.
     */
    boolean progressShown = true;

    @Override
    public void onResume() {
        MethodBeat.i(40928);
        super.onResume();
        if (mWebContentView != null) {
            // Resumes and pauses the web view together with the fragment's lifecycle.
            mWebContentView.resumeWebView();
        }
        MethodBeat.o(40928);
    }

    @Override
    public void onPause() {
        MethodBeat.i(40929);
        super.onPause();
        if (mWebContentView != null) {
            mWebContentView.pauseWebView();
        }
        MethodBeat.o(40929);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(40930);
        if (mWebContentView != null) {
            // The web view is destroyed before the base class tears down.
            mWebContentView.destroy();
        }
        super.onDestroy();
        MethodBeat.o(40930);
    }


    @Override
    public int getLayoutId() {
        return R.layout.ur;
    }

    @Override
    public void showLoading() {
        MethodBeat.i(40931);
        // The base loading indicator is shown only when no pull refresh spinner is running.
        if (mRefreshLayout != null && !mRefreshLayout.isRefreshing()) {
            super.showLoading();
        }
        MethodBeat.o(40931);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(40932);
        super.hideLoading();

        MethodBeat.o(40932);
    }

    public void refreshReplyList(String content) {
        MethodBeat.i(40933);
        try {
            // Parsing and re-serialising requires content to be a JSON object; anything else is
            // logged and no script runs.
            JSONObject obj = new JSONObject(content);
            mWebContentView.loadJavascript("javascript:refresh_reply_list(" + obj.toString() + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(40933);
    }

    /** A javascript: URL that calls the page function with the given argument. */
    private String buildJsUrl(String function, String arg) {
        // E.g. function "fn" and arg "{}" give "javascript:fn({})"; the argument goes in
        // unescaped, so callers pass JSON text.
        return "javascript:" + function + "(" + arg + ")";
    }
}
