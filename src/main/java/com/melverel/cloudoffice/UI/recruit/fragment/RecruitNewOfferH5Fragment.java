/*
 * Hosts a web-based editor page for a new recruitment offer inside a WebView and connects it to
 * the host activity, which is normally RecruitNewOfferH5Activity. Page-to-app calls arrive through
 * the JobJsBridge registered as "JSInterface2Java". Its listeners either return JSON strings
 * directly or hop to the UI thread and forward to the activity or to the ApplyActionListener.
 * App-to-page calls are javascript: URLs, or evaluateJavascript where available. Shared state
 * links the flows: applyInfo collects the submitted form, pendingCheck and checkingData coordinate
 * the exit data check, and callbackName with mapBundle carry the location round trip through the
 * map screen and the LocationInfo event.
 */
package com.melverel.cloudoffice.UI.recruit.fragment;

import com.annimon.stream.Optional;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebStorage;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Task.Model.RichTextStyle;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;
import com.melverel.cloudoffice.UI.map.activity.CommonShowMapActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitNewOfferH5Activity;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobJsBridge;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.View.WebViewMessenger;
import com.melverel.cloudoffice.event.FlagEvent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * setLoadingState and finishDataCheck cast getActivity() without a type check, so they assume the
 * host is RecruitNewOfferH5Activity; other activity calls are guarded with instanceof.
 */
public class RecruitNewOfferH5Fragment extends BaseFragment {
    /**
     * Copied into applyInfo.schId by syncApplyState, and hasPostId records whether it was
     * non-empty at that moment.
     */
    String postId;
    /**
     * Receives the page's calls once added to the WebView in onActivityCreated; every listener it
     * fires is set there.
     */
    JobJsBridge jsBridge;
    boolean hasPostId;

    @BindView(R.id.webview_post_apply)
    CustomWebView mWebView;

    @BindView(R.id.loading_view)
    View mLoading;

    /**
     * Used as the gid in applyInfo and getUserInfoJson, and as the group for contact lookups and
     * for the group list fetch.
     */
    protected String groupId;
    private String resumeId;
    /**
     * Set in onAttach only when the host implements the interface and cleared in onDetach; each
     * notify method null-checks it, so page replies that arrive after detach are dropped.
     */
    private ApplyActionListener replyListener;
    /**
     * Returned by getApplyPostData; gid and schId come from syncApplyState, while json and content
     * are written only by saveApplyData.
     */
    TaskPostView.PostData applyInfo;
    /**
     * Used to run page scripts on devices below KitKat, where evaluateJavascript is not available.
     */
    WebViewMessenger jsExecutor;
    /**
     * Name of the page function that receives the location result; openLocation stores it and
     * callJs builds the javascript: call from it.
     */
    String callbackName;

    /**
     * Built from the first location JSON and then reused by every later openLocation call, so
     * later location arguments are ignored once it exists.
     */
    Bundle mapBundle;
    /**
     * Set true when the page answers a data check through checkHasData5; finishDataCheck reads it
     * to tell whether an answer came in before its timeout.
     */
    boolean pendingCheck;
    /**
     * True from requestHasData until the exit decision is made, and it decides whether a
     * data-check answer triggers handleExit or only toggles the OK button.
     */
    boolean checkingData;

    /**
     * Implemented by the host activity to receive the outcome the page reports through the
     * bridge's reply listener.
     */
    public interface ApplyActionListener {
        void onApplySuccess(String tid);

        void onApplyFailed(String msg);

        void onApplyWarning(String msg);
    }

    public RecruitNewOfferH5Fragment() {
        MethodBeat.i(40361);
        jsBridge = new JobJsBridge();
        hasPostId = false;
        applyInfo = new TaskPostView.PostData();
        jsExecutor = new WebViewMessenger();
        pendingCheck = false;
        checkingData = false;
        MethodBeat.o(40361);
    }

    /**
     * The id is stored under "resume_id"; onActivityCreated reads it into resumeId, and
     * getPostInfo sends it to the page as "tid".
     */
    public static RecruitNewOfferH5Fragment newInstance(String id) {
        MethodBeat.i(40362);
        RecruitNewOfferH5Fragment fragment = new RecruitNewOfferH5Fragment();
        Bundle args = new Bundle();
        args.putString("resume_id", id);
        fragment.setArguments(args);
        MethodBeat.o(40362);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v8;
    }

    @Override
    public void onAttach(Context activity) {
        MethodBeat.i(40363);
        super.onAttach(activity);
        // The parameter is checked but getActivity() is cast; both refer to the same host once
        // attached.
        if (activity instanceof ApplyActionListener) {
            this.replyListener = (ApplyActionListener) getActivity();
        }
        MethodBeat.o(40363);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(40364);
        super.onDetach();
        if (replyListener != null) {
            replyListener = null;
        }
        MethodBeat.o(40364);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(40365);

        super.onActivityCreated(savedInstanceState);
        // Runs before the page loads, so applyInfo carries whatever groupId and postId hold at
        // this point.
        syncApplyState();

        resumeId = getArguments().getString("resume_id");

        WebUtils.configureWebView(mWebView, false);
        WebUtils.configureCache(mWebView, getActivity());
        // Registered before loadPage, so the interface is present on the first page load.
        mWebView.addJavascriptInterface(jsBridge, "JSInterface2Java");

        // getPostInfo and getUserInfoJson return their JSON straight to the bridge, while
        // listeners that touch views post to the UI thread first.
        jsBridge.setOnWordCountListener(wordCount -> onWordCountChanged(wordCount));
        jsBridge.setOnGetContentListener(() -> getPostInfo());
        jsBridge.setOnPutApplyListener(data -> onPutApply(data));
        jsBridge.setOnGetApplyPostInfoListener(type -> fetchCategoryInfo(type));
        jsBridge.setOnGetUserInfoListener(() -> getUserInfoJson());
        jsBridge.setOnHasDataListener(type -> checkHasData5(type));
        jsBridge.setOnShowLocationListener((address, callback) -> openLocation(address, callback));
        jsBridge.setOnSetTextLinkListener((title, url) -> onSetTextLink(title, url));
        jsBridge.setOnSetTextStyleListener(style -> onSetTextStyle(style));
        jsBridge.setOnRangTextListener(text -> applyRangText(text));
        // Each reply callback hops to the UI thread with runOnUiThread before notifying the
        // listener.
        jsBridge.setOnReplyListener(new JavascriptBridge.ReplyListener() {
            @Override
            public void onWebReplySuccess(String tid) {
                MethodBeat.i(40983);
                getActivity().runOnUiThread(() -> notifySuccess(tid));
                MethodBeat.o(40983);
            }

            private void notifySuccess(String tid) {
                MethodBeat.i(40988);
                if (replyListener != null) {
                    replyListener.onApplySuccess(tid);
                }
                MethodBeat.o(40988);
            }

            @Override
            public void onReplyFailed(String msg) {
                MethodBeat.i(40984);
                getActivity().runOnUiThread(() -> notifyFailed(msg));
                MethodBeat.o(40984);
            }

            private void notifyFailed(String msg) {
                MethodBeat.i(40987);
                if (replyListener != null) {
                    replyListener.onApplyFailed(msg);
                }
                MethodBeat.o(40987);
            }

            @Override
            public void onWebReplyWarning(String msg) {
                MethodBeat.i(40985);
                getActivity().runOnUiThread(() -> notifyWarning(msg));
                MethodBeat.o(40985);
            }

            private void notifyWarning(String msg) {
                MethodBeat.i(40986);
                if (replyListener != null) {
                    replyListener.onApplyWarning(msg);
                }
                MethodBeat.o(40986);
            }
        });
        mWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(40480);
                String host = Uri.parse(url).getHost();
                String currentUrl = view.getUrl();
                String currentHost = currentUrl == null ? null : Uri.parse(currentUrl).getHost();
                if (host != null && host.equals(currentHost)) {
                    mWebView.loadUrl(url);
                }
                MethodBeat.o(40480);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(40481);
                // Page events can arrive after the activity starts finishing; touching views then
                // is skipped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(40481);
                    return;
                }
                // Device checks in WebUtils pick a software layer for some devices and hardware
                // acceleration for the rest while the page loads.
                if (WebUtils.isSpecialXiaomiDevice() || WebUtils.isSpecialSamsungDevice()) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                } else {
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);//开启硬件加速
                }

                super.onPageStarted(view, url, favicon);
                mLoading.setVisibility(View.VISIBLE);
                MethodBeat.o(40481);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(40482);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(40482);
                    return;
                }
                // Whatever layer type was chosen during loading is dropped once the page has
                // finished.
                view.setLayerType(View.LAYER_TYPE_NONE, null);
                super.onPageFinished(view, url);
                mLoading.setVisibility(View.GONE);
                // Empty here; it is a hook that runs after every finished page load, once the
                // loading view is hidden.
                onPageReady();
                MethodBeat.o(40482);
            }
        });
        mWebView.setWebChromeClient(new CustomWebChromeClient(mWebView) {

            @Override
            public void onReachedMaxAppCacheSize(long spaceNeeded, long quota,
                                                 WebStorage.QuotaUpdater quotaUpdater) {
                MethodBeat.i(41073);
                super.onReachedMaxAppCacheSize(spaceNeeded, quota,
                        quotaUpdater);
                // Grants twice the requested space; for example, a need of 5 MB is granted a quota
                // of 10 MB.
                quotaUpdater.updateQuota(spaceNeeded * 2);
                MethodBeat.o(41073);
            }
        });

        loadPage();
        // Keyboard tracking and the editor hookup exist only when hosted by
        // RecruitNewOfferH5Activity.
        if (getActivity() instanceof RecruitNewOfferH5Activity) {
            KeyboardUtil.attach(getActivity(),
                    ((RecruitNewOfferH5Activity) getActivity()).initRecordController(),
                    new KeyboardUtil.OnKeyboardShowingListener() {
                        @Override
                        public void onKeyboardShowing(boolean isShowing) {
                            MethodBeat.i(40297);
                            if (getActivity() == null || getActivity().isFinishing()) {
                                MethodBeat.o(40297);
                                return;
                            }
                            ((RecruitNewOfferH5Activity) getActivity()).onScreenStateChanged(isShowing);
                            // The page is notified 200 ms later, so notifyKeyboardToggle checks
                            // the activity again before using it.
                            mWebView.postDelayed(() -> notifyKeyboardToggle(isShowing), 200L);
                            MethodBeat.o(40297);
                        }

                        private void notifyKeyboardToggle(boolean isShowing) {
                            MethodBeat.i(40298);
                            if (getActivity() == null || getActivity().isFinishing()) {
                                MethodBeat.o(40298);
                                return;
                            }
                            // A hidden keyboard is reported as height 0, so the page receives
                            // toggleKeys(0).
                            int keysHeight = 0;
                            if (isShowing) {
                                keysHeight = KeyboardUtil.getKeyboardHeight(getActivity());
                            }

                            String callback = "javascript:toggleKeys(" + keysHeight + ")";
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                mWebView.evaluateJavascript(callback, null);
                            } else {
                                jsExecutor.sendMessage(mWebView, callback);
                            }
                            MethodBeat.o(40298);
                        }
                    });
            ((RecruitNewOfferH5Activity) getActivity()).setEditorWebView(mWebView);
            ((RecruitNewOfferH5Activity) getActivity()).setEditMenuStyle(new RichTextStyle());
        }
        MethodBeat.o(40365);
    }

    private void onWordCountChanged(int wordCount) {
        MethodBeat.i(40401);
        // Posting moves the bridge callback onto the UI thread before the activity's view is
        // updated.
        mWebView.post(() -> updateWordCount(wordCount));
        MethodBeat.o(40401);
    }

    private void updateWordCount(int wordCount) {
        MethodBeat.i(40402);
        if (getActivity() instanceof RecruitNewOfferH5Activity) {
            ((RecruitNewOfferH5Activity) getActivity()).setWordCount(wordCount);
        }
        MethodBeat.o(40402);
    }

    /**
     * Returns the JSON synchronously to the page, with gid as the current user code, tid as
     * resumeId, a fixed type "employment" and a tips string; on JSONException the page gets "".
     */
    private String getPostInfo() {
        MethodBeat.i(40400);
        JSONObject postInfo = new JSONObject();
        try {
            postInfo.put("gid", YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
            postInfo.put("tid", resumeId);
            postInfo.put("type", "employment");
            postInfo.put("tips", getString(R.string.cex));
            String result = postInfo.toString();
            MethodBeat.o(40400);
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(40400);
        return "";
    }

    private void onPutApply(String json) {
        MethodBeat.i(40398);
        // Posted so that applyInfo and the activity are changed on the UI thread.
        mWebView.post(() -> saveApplyData(json));
        MethodBeat.o(40398);
    }

    private void saveApplyData(String json) {
        MethodBeat.i(40399);
        // Nothing is stored unless the host is RecruitNewOfferH5Activity.
        if (getActivity() instanceof RecruitNewOfferH5Activity) {
            // The raw JSON is kept even if parsing fails below, and in that case content keeps its
            // previous value.
            applyInfo.json = json;
            try {
                JSONObject data = new JSONObject(json);
                // optString yields "" when the page sends no "content" field.
                applyInfo.content = data.optString("content");
            } catch (Exception e) {
                Logger.error(e);
            }
            // Clears the host's loading state once the page has delivered the form data.
            setLoadingState(false);
        }
        MethodBeat.o(40399);
    }

    private void onSetTextLink(String title, String url) {
        MethodBeat.i(40396);
        mWebView.post(() -> applyTextLink(title, url));
        MethodBeat.o(40396);
    }

    private void applyTextLink(String title, String url) {
        MethodBeat.i(40397);
        if (getActivity() instanceof RecruitNewOfferH5Activity) {
            ((RecruitNewOfferH5Activity) getActivity()).applyEditorMenu(title, url);
        }
        MethodBeat.o(40397);
    }

    private void onSetTextStyle(String style) {
        MethodBeat.i(40392);
        // RichTextStyle is built from the style string on an io thread, and the result is applied
        // to the editor menu on the main thread; a failure is only logged.
        Observable.create((Observable.OnSubscribe<RichTextStyle>) subscriber -> emitApplyModel(style, subscriber))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(model -> applyTextStyle(model), e -> logTextStyleError(e));
        MethodBeat.o(40392);
    }

    private static void emitApplyModel(String style, Subscriber subscriber) {
        MethodBeat.i(40395);
        // Emits exactly one parsed style and completes, so the subscriber's apply step runs once
        // per call.
        subscriber.onNext(new RichTextStyle(style));
        subscriber.onCompleted();
        MethodBeat.o(40395);
    }

    private void applyTextStyle(RichTextStyle model) {
        MethodBeat.i(40394);
        if (getActivity() instanceof RecruitNewOfferH5Activity) {
            ((RecruitNewOfferH5Activity) getActivity()).setEditMenuStyle(model);
        }
        MethodBeat.o(40394);
    }

    private static void logTextStyleError(Throwable e) {
        MethodBeat.i(40393);
        Logger.log(e.getMessage());
        MethodBeat.o(40393);
    }

    private void applyRangText(String text) {
        MethodBeat.i(40391);
        // Forwards the text to the host editor without posting to the UI thread first.
        if (getActivity() instanceof RecruitNewOfferH5Activity) {
            ((RecruitNewOfferH5Activity) getActivity()).appendEditorText(text);
        }
        MethodBeat.o(40391);
    }

    private void loadPage() {
        MethodBeat.i(40366);
        String webUrl = "https://editorapi.office.example/html/job/job.newemployment.html";
        // With the alternate-host setting on, the scheme is switched from https to http and the
        // domain is replaced before loading.
        if (SettingManager.getInstance().getConfigureSettings().isAlternateHost()) {
            webUrl = webUrl.replaceAll("https://", "http://").replaceAll("office.example", "office-rc.example");
        }
        mWebView.loadUrl(webUrl);
        // Queued right after the page URL; onResume issues the same call again each time the
        // fragment resumes.
        mWebView.loadUrl("javascript:updateUserSetting()");
        MethodBeat.o(40366);
    }

    public CustomWebView getWebView() {
        return mWebView;
    }

    /**
     * The page calls this, through the bridge, in answer to checkHasData(). Observable.just only
     * moves the handling to the main thread. pendingCheck is set synchronously, before that
     * main-thread handling runs, so a pending finishDataCheck sees the answer.
     */
    public void checkHasData5(int action) {
        MethodBeat.i(40367);

        Observable
                .just(Integer.valueOf(action)).subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> onHasDataResult(action, data), e -> logHasDataError(e));

        pendingCheck = true;
        MethodBeat.o(40367);
    }

    private void onHasDataResult(int action, Integer data) {
        MethodBeat.i(40390);
        if (getActivity() instanceof RecruitNewOfferH5Activity) {
            // During an exit check the page's action decides the exit; otherwise an action of 1
            // enables the OK button and any other value disables it.
            if (checkingData) {
                ((RecruitNewOfferH5Activity) getActivity()).handleExit(action);
                checkingData = false;
            } else {
                ((RecruitNewOfferH5Activity) getActivity()).setOkEnabled(action == 1);
            }
        }
        MethodBeat.o(40390);
    }

    private static void logHasDataError(Throwable e) {
        MethodBeat.i(40389);
        Logger.log(e.getMessage());
        MethodBeat.o(40389);
    }

    public void requestHasData() {
        MethodBeat.i(40368);
        // Marks that an exit decision is pending, so the page's answer goes to handleExit.
        checkingData = true;
        mWebView.loadUrl("javascript:checkHasData()");
        // Cleared after the request, so an answer that arrived before this call cannot count as
        // the reply.
        pendingCheck = false;
        // If the page has not answered within the delay, treat it as having no data
        mWebView.postDelayed(() -> finishDataCheck(), 500L);
        MethodBeat.o(40368);
    }

    /**
     * Runs 500 ms after requestHasData. If the page answered in time, onHasDataResult has already
     * handled the exit and this returns. Otherwise it exits with action 0. pendingCheck stays true
     * after an answer until the next requestHasData clears it.
     */
    private void finishDataCheck() {
        MethodBeat.i(40388);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(40388);
            return;
        }
        if (pendingCheck) {
            MethodBeat.o(40388);
            return;
        }
        pendingCheck = false;
        ((RecruitNewOfferH5Activity) getActivity()).handleExit(0);
        checkingData = false;
        MethodBeat.o(40388);
    }

    protected void onPageReady() {
    }

    private void syncApplyState() {
        MethodBeat.i(40369);
        // gid is copied for any host, but schId and hasPostId are updated only under
        // RecruitNewOfferH5Activity.
        applyInfo.gid = groupId;
        if (getActivity() instanceof RecruitNewOfferH5Activity) {
            hasPostId = !TextUtils.isEmpty(postId);
            applyInfo.schId = postId;
        }
        MethodBeat.o(40369);
    }

    @Override
    public void onResume() {
        MethodBeat.i(40370);
        super.onResume();
        if (mWebView != null) {
            // Resumes the WebView, refreshes it and re-sends user settings to the page each time
            // the fragment returns to the foreground.
            mWebView.resumeWebView();
            mWebView.refreshWebView();
            mWebView.loadUrl("javascript:updateUserSetting()");
        }
        // The soft keyboard is requested with a 500 ms delay, targeting the web view.
        KeyboardUtils.showSoftInput(mWebView, 500L);
        MethodBeat.o(40370);
    }

    @Override
    public void onPause() {
        MethodBeat.i(40371);
        super.onPause();
        if (mWebView != null) {
            mWebView.pauseWebView();
        }
        MethodBeat.o(40371);
    }

    /**
     * eventId names the page function that later receives the category JSON built by
     * loadCategoryPage.
     */
    private void fetchCategoryInfo(String eventId) {
        MethodBeat.i(40372);
        CloudContactHelper.getInstance().fetchGroupList(getActivity(), groupId,
                contactGroupResult2 -> onCategoryLoaded(eventId, contactGroupResult2));
        MethodBeat.o(40372);
    }

    private void onCategoryLoaded(String eventId, ContactGroupResult2 contactGroupResult2) {
        MethodBeat.i(40387);

        // The group list arrives asynchronously, so the activity may already be finishing; in that
        // case no page call is made.
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(40387);
            return;
        }

        loadCategoryPage(contactGroupResult2, eventId);

        MethodBeat.o(40387);
    }

    /**
     * 获取当前用户所有信息
     */
    private String getUserInfoJson() {
        // The display name comes from the user's contact entry in groupId and falls back to the
        // secondary domain when there is none. face and theme come from the account's primary
        // domain and current group code. A JSONException yields "".
        MethodBeat.i(40373);
        JSONObject currentUser = new JSONObject();
        try {
            AccountManager2 currentAccount = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            AccountManager2.AccountGroup group = currentAccount.getCurrentGroup();
            CloudContact cloudContact = CloudContactHelper.getInstance().getContact(groupId, currentAccount.getAccountName());
            String loginName = currentAccount.getSecondaryDomain();
            String userName = cloudContact != null ? cloudContact.getUserName() : loginName;
            currentUser.put("gid", groupId);
            currentUser.put("uid", currentAccount.getAccountName());
            currentUser.put("name", userName);
            currentUser.put("face", currentAccount.getPrimaryDomain());
            currentUser.put("theme", group.getCode());

            String result = currentUser.toString();
            MethodBeat.o(40373);
            return result;
        } catch (JSONException e1) {
            Logger.error(e1);
        }
        MethodBeat.o(40373);
        return "";
    }

    /**
     * Builds the category from the group path of the current user's contact. For a path [A, B] it
     * sends cate_pid and cate_pname for A with cate_id and cate_name for B. Any other non-empty
     * length sends only A as cate_id and cate_name. With no contact, an empty path or a JSON
     * error, "{}" is sent.
     */
    void loadCategoryPage(ContactGroupResult2 contactGroup, String eventId) {
        MethodBeat.i(40374);
        JSONObject category = new JSONObject();

        AccountManager2 currentAccount = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        CloudContact cloudContact = CloudContactHelper.getInstance().getContact(groupId, currentAccount.getAccountName());

        if (cloudContact != null) {
            try {
                List<CloudGroup> cloudGroups = contactGroup.getGroupPath(cloudContact.getCateId());
                if (cloudGroups != null && cloudGroups.size() > 0) {
                    CloudGroup l1CateGroup = cloudGroups.get(0);
                    if (cloudGroups.size() == 2) {
                        CloudGroup l2CateGroup = cloudGroups.get(1);
                        category.put("cate_pid", l1CateGroup.getCateId());
                        category.put("cate_pname", l1CateGroup.getCateName());
                        category.put("cate_id", l2CateGroup.getCateId());
                        category.put("cate_name", l2CateGroup.getCateName());
                    } else {
                        category.put("cate_id", l1CateGroup.getCateId());
                        category.put("cate_name", l1CateGroup.getCateName());
                    }
                }
            } catch (JSONException e1) {
                Logger.error(e1);
            }
        }

        // The page function is called even when the category is empty, so the page always gets an
        // answer.
        String postUrl = openUrlWithParams(eventId, category.toString());
        mWebView.loadUrl(postUrl);
        MethodBeat.o(40374);
    }

    public void setWebText(String text) {
        MethodBeat.i(40375);
        mWebView.setEditorText(text);
        MethodBeat.o(40375);
    }

    /**
     * applyInfo is not changed here; its json and content are written only when the bridge later
     * calls onPutApply.
     */
    public void requestApplyInfo() {
        MethodBeat.i(40376);
        mWebView.loadUrl("javascript:getApplyInfo()");
        MethodBeat.o(40376);
    }

    public TaskPostView.PostData getApplyPostData() {
        return applyInfo;
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(40377);
        // Reloads the editor only when the event flag is set and the last load had failed.
        if (event.getFlag() && mWebView.isLoadFailed()) {
            loadPage();
        }
        MethodBeat.o(40377);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(40378);
        if (mWebView != null) {
            // The WebView is destroyed before the superclass tears down the view.
            mWebView.destroy();
        }
        super.onDestroyView();
        MethodBeat.o(40378);
    }

    public void setLoadingState(boolean state) {
        MethodBeat.i(40379);
        ((RecruitNewOfferH5Activity) getActivity()).onFullRecordFinished(state);
        MethodBeat.o(40379);
    }

    protected void callJs(String json) {
        MethodBeat.i(40380);
        // For example, with callbackName "cb" and json {"a":1} this loads javascript:cb({"a":1}).
        String callback = "javascript:" + callbackName + "(" + json + ")";
        if (mWebView != null) {
            mWebView.loadUrl(callback);
        }
        MethodBeat.o(40380);
    }

    /**
     * 打开定位，缓存上次定位信息
     */
    protected void openLocation(String locationJson, String callbackName) {
        MethodBeat.i(40381);

        TextUtils.isEmpty(locationJson);
        // Stored so that the later LocationInfo result goes to the page function that asked for
        // it.
        this.callbackName = callbackName;
        CommonShowMapActivity.CommonMapIntentBuilder loader = new CommonShowMapActivity.CommonMapIntentBuilder(getActivity());
        // This fragment's identity string travels with the map request, and
        // onEventMainThread(LocationInfo) compares against it.
        loader.setSignExtra(IdentityUtils.identityString(this));

        loader.setActivityClass(CommonShowMapActivity.class);
        loader.setModuleSign(1);

        // A cached bundle is reused as is, even when a new locationJson arrives.
        if (mapBundle != null) {
            loader.setLocationModel(mapBundle);
        } else {
            // 传入位置信息
            mapBundle = new Bundle();
            // With empty input the bundle stays empty and is not passed to this launch, but it is
            // cached, so later launches pass the empty bundle.
            if (!TextUtils.isEmpty(locationJson)) {
                try {
                    JSONObject object = new JSONObject(locationJson);
                    // The page's "address_detail" becomes the bundle's "address", and its
                    // "address" becomes "name".
                    mapBundle.putString("longitude", object.optString("longitude"));
                    mapBundle.putString("latitude", object.optString("latitude"));
                    mapBundle.putString("address", object.optString("address_detail"));
                    mapBundle.putString("name", object.optString("address"));
                    mapBundle.putString("mid", object.optString("mid"));
                    loader.setLocationModel(mapBundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        loader.start();
        MethodBeat.o(40381);
    }

    public void onEventMainThread(LocationInfo event) {
        MethodBeat.i(40382);
        // Only location results tagged with this fragment's identity are handled; results for
        // other screens are ignored.
        if (event.sign.equals(IdentityUtils.identityString(this))) {
            sendLocation(event);
        }
        MethodBeat.o(40382);
    }

    protected void sendLocation(LocationInfo locationInfo) {
        MethodBeat.i(40383);
        // Fields are filled only when the location has a name, using the page's form[...] keys.
        // Otherwise "{}" is still sent, so the page callback always fires.
        JSONObject location = new JSONObject();
        try {
            if (!TextUtils.isEmpty(locationInfo.name)) {
                location.put("form[mid]", locationInfo.mid);
                location.put("form[longitude]", locationInfo.longitude);
                location.put("form[latitude]", locationInfo.latitude);
                location.put("form[address_detail]", locationInfo.address);
                location.put("form[address]", locationInfo.name);
            }
            callJs(location.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(callbackName)) {
            MethodBeat.o(40383);
            return;
        }
        MethodBeat.o(40383);
    }


    public void insertImage(final String url, boolean needCompress) {
        MethodBeat.i(40384);
        // Does nothing when the WebView is not bound.
        Optional.ofNullable(mWebView)
                .ifPresent(webView -> setAppInsertImage(url, needCompress, webView));
        MethodBeat.o(40384);
    }

    private void setAppInsertImage(String url, boolean needCompress, CustomWebView webView) {
        MethodBeat.i(40386);
        // The URL is placed inside single quotes in the script, and needCompress is passed as a
        // literal true or false.
        mWebView.loadUrl("javascript:setAppInserImage('" + url + "'," + needCompress + ")");
        MethodBeat.o(40386);
    }

    public void isUeditorEmpty(ValueCallback<String> callback) {
        MethodBeat.i(40385);
        // Below KitKat the editor is reported as empty ("true") without asking the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (mWebView != null) {
                mWebView.evaluateJavascript("javascript:UeditorIsEmpty()", callback);
            }
        } else {
            callback.onReceiveValue("true");
        }
        MethodBeat.o(40385);
    }

    /** A javascript: URL that hands the JSON to the page function named by the event id. */
    private String openUrlWithParams(String eventId, String json) {
        // For example, eventId "setCate" with json {} yields javascript:setCate({}).
        return "javascript:" + eventId + "(" + json + ")";
    }
}
