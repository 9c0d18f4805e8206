package com.melverel.cloudoffice.UI.Task.Fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.RichTextStyle;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail2;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorCallback;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;
import com.melverel.cloudoffice.UI.Task.presenter.ReplyView;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hosts an H5 reply editor in a WebView and relays its events to the hosting activity, which must
 * implement ReplyPostCallback.
 */
public class ReplyPostFragment extends BaseFragment {

    @BindView(R.id.webview)
    protected H5EditorView mWebView;

    @BindView(R.id.progress)
    protected ProgressBar loading;
    private String approveUrl;
    private JavascriptBridge.PutApplyListener applyListener;
    private ReplyView.ReplyArgs replyData;
    private String pendingUserName;
    private ReplyPostCallback callback;
    JavascriptBridge applyBridge;
    /**
     * The reply arguments travel in the fragment's arguments under "DATA", so they come back after
     * the fragment is recreated.
     */
    public static ReplyPostFragment newInstance(ReplyView.ReplyArgs replyData) {
        ReplyPostFragment fragment = new ReplyPostFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", replyData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The bridge is created here so setPutApplyListener can use it before the view exists.
     */
    public ReplyPostFragment() {
        applyBridge = new JavascriptBridge();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mWebView){
            // The keyboard is shown after a 200 ms delay, then timers are resumed and the page
            // re-reads user settings each time the fragment comes back.
            KeyboardUtils.showSoftInput(mWebView,200);
            mWebView.resumeTimers();
            mWebView.requestFocus();
            mWebView.loadUrl("javascript:updateUserSetting()");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.se;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mWebView){
            // WebView timers are process-wide, so pausing here also stops JavaScript timers in
            // other WebViews until onResume.
            mWebView.pauseTimers();
        }
    }

    private void buildApproveUrl() {
        // "%1s" is filled with the language code below, e.g. "zh" gives
        // "/appform/approve?lang=zh".
        approveUrl = ApiUrls.getInstance().getFilePath("0", false) + "/appform/approve?lang=%1s";
        String lang = LocaleManager.getInstance(YYWCloudOfficeApplication.getInstance()).getLanguageCode();
        approveUrl = String.format(Locale.getDefault(), approveUrl, lang);

        // In the RC environment the host is swapped with a regular expression, so the dot is
        // escaped to match only a literal dot.
        if (SettingManager.getInstance().getConfigureSettings().isRcEnv()) {
            approveUrl = approveUrl.replaceAll("office\\.example", "officerc\\.example");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        // The cast throws ClassCastException when the activity does not implement
        // ReplyPostCallback.
        callback = (ReplyPostCallback) getActivity();
        Bundle args = getArguments();
        if (null != args){
            // replyData stays null without arguments, and buildJsonParams and openContactChoice
            // would then throw NullPointerException.
            replyData = (ReplyView.ReplyArgs) args.getSerializable("DATA");
        }

        buildApproveUrl();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.setVerticalScrollBarEnabled(false);
        }

        // The callback receives the WebView before it is configured.
        callback.setWebView(mWebView);
        WebUtils.configureWebView(mWebView, false);
        WebUtils.configureCache(mWebView, getActivity());

        mWebView.getmJsBridge().setOnReplyListener(new JavascriptBridge.ReplyListener() {

            @Override
            public void onWebReplySuccess(String appid) {
                if (null != callback){
                    callback.onReplySuccess(appid);
                }
            }

            @Override
            public void onReplyFailed(String appid) {
                if (null != callback){
                    callback.onReplyFailed(appid);
                }
            }

            @Override
            public void onWebReplyWarning(String appid) {
                if (null != callback){
                    callback.onReplyWarning(appid);
                }
            }

        });
        mWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Page callbacks can arrive after the activity is gone, so the views are left
                // alone then.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // On the listed devices no layer is used during loading, and every other device
                // gets a hardware layer. onPageFinished always resets it to none.
                if (WebUtils.isSpecialXiaomiDevice() || WebUtils.isSpecialSamsungDevice()) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                } else {
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }

                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                view.setLayerType(View.LAYER_TYPE_NONE, null);
                loading.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new CustomWebChromeClient(mWebView) {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                loading.setProgress(newProgress);
            }

            @Override
            public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                super.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota, quotaUpdater);
                // The quota grows to twice the requested space, e.g. 5 MB needed gives 10 MB.
                quotaUpdater.updateQuota(spaceNeeded * 2);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.e(getClass().getName(), consoleMessage.lineNumber() + "###" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });

        mWebView.getmJsBridge().setOnSetTextStyleListener(s -> loadTextStyle(s));

        mWebView.setH5EditorInteractListener(new H5EditorCallback() {
            @Override
            public void onHasData(int len) {

            }

            @Override
            public void onPutApply(boolean isDraft, String data) {
                // Without a network only an error toast is shown, and the listener is never
                // called.
                if (!NetworkChecker.isConnected(getActivity())){
                    ToastUtils.showDefaultError(getActivity());
                }else {
                    if (null != applyListener){
                        applyListener.onPutApply(data);
                    }
                }
            }

            @Override
            public void onActionStateChanged(int undo, int redo) {

            }

            @Override
            public void onRangeText(String textJson) {
                if (null != callback) {
                    // The bridge may call from a non-UI thread, so the callback is posted to the
                    // WebView's thread.
                    mWebView.post(() -> {
                        notifyLinkSecond(textJson);
                    });

                }
            }

            private void notifyLinkSecond(String textJson) {
                callback.setTextLink("", textJson);

            }

            @Override
            public String getReplyData() {
                return buildJsonParams();
            }

            @Override
            public void onQuickSearchMember(int sequence, String iD, String name,
                                               List<TaskDetail2> tDUserList, String userId, String username) {

            }

            @Override
            public void onTextStyle(RichTextStyle richTextStyle) {

            }

            @Override
            public void onAtMember(boolean isAddAll, String enterType, String key) {
                // The key is kept so the contact-choice result can later be sent back to the page
                // through this JavaScript function name.
                pendingUserName = key;
                openContactChoice(enterType, isAddAll);

            }

            @Override
            public void onSelectedMember(String selectedData, int isReplay, boolean isbackdated, String userId, String userName) {

            }

            @Override
            public void onSetTextLink(String htmlKey, String richTextDataJson) {
                if (null != callback) {
                    mWebView.post(() -> {
                        notifyLink(htmlKey, richTextDataJson);
                    });

                }
            }

            private void notifyLink(String htmlKey, String richTextDataJson) {
                callback.setTextLink(htmlKey, richTextDataJson);

            }

            @Override
            public void onShowLocation(String currentLocation, String historyTakePointData) {

            }

            @Override
            public void onWordCount(int data) {

            }

            @Override
            public void onGetImage(int type) {

            }

            @Override
            public String getUserInfo() {
                return null;
            }
        });

        Log.e(getClass().getName(), "url###" +approveUrl);
        mWebView.loadUrl(approveUrl);
        // This runs right after loadUrl starts the page load, and onResume calls it again.
        mWebView.loadUrl("javascript:updateUserSetting()");
    }


    /**
     * The style object is built on the io thread and delivered on the main thread. Errors are only
     * logged.
     */
    private void loadTextStyle(String key){
        Observable.create((Observable.OnSubscribe<RichTextStyle>) subscriber -> {
            emitModel(key, subscriber);
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(style -> dispatchModel(style), (error) -> showError(error));
    }

    private static void emitModel(String key, Subscriber subscriber) {
        subscriber.onNext(new RichTextStyle(key));
        subscriber.onCompleted();
    }

    private void dispatchModel(RichTextStyle style) {
        callback.dispatchModel(style);
    }

    private static void showError(Throwable error) {
        Logger.error(error.getMessage());
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    public void openContactChoice(String title, boolean isAddAll) {
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        // replyData.tid is used as the group id for the contact picker.
        builder.setGid(replyData.tid);
        builder.setContactFrom(0)
                .setToolBarTitle(title)
                .setCateId(null)
                .setShowContactAll(isAddAll)
                .setFilterAccounts(null)
                .setFilterEmptyGroup(false)
                .setShowChatGroup(false)
                .setShowCrossGroup(false)
                .setCanSwitchGroup(false)
                .setEventBusFlag(ReplyPostFragment.class.getSimpleName())
                .setShowContactCombine(false)
                .setActivityClass(SingleContactChoiceMainActivity.class);
        builder.start();

    }

    /**
     * On a JSONException the result is an empty string rather than null.
     */
    public String buildJsonParams() {
        String data = "";
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("gid", replyData.tid);
            params.put("tid", replyData.schId);
            // reply_child is 1 when a parent id is present and 0 when it is null or empty.
            int pid = TextUtils.isEmpty(replyData.pid) ? 0 : 1;
            params.put("reply_child", pid );
            params.put("type", replyData.uploadType);
            params.put("selectedUserID", replyData.note);
            params.put("selectedUserName", replyData.remark);
            params.put("selectedDate", replyData.startTime);
            data = params.toString();
        } catch (JSONException e) {
            Logger.error(e);
        }
        return data;
    }

    /**
     * The listener is stored before the page is asked for its apply info, so the answer reaches
     * it. mWebView must already be bound.
     */
    public void setPutApplyListener(JavascriptBridge.PutApplyListener listener) {
        applyListener = listener;
        applyBridge.setOnPutApplyListener(applyListener);
        mWebView.requestApplyInfo();
    }

    public void sendSelectedContact(CloudContact contact, ContactSelection selection) {
        Observable.create(new Observable.OnSubscribe<String>() {

            void emitSelectionParam(Subscriber<? super String> subscriber) {
                String selectedContactBean = buildSelectionParam(selection);
                subscriber.onNext(buildCallbackJs("selectMemberCallback", selectedContactBean));
                subscriber.onCompleted();
            }

            @Override
            public void call(Subscriber<? super String> subscriber) {
                emitSelectionParam(subscriber);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(s -> loadScript(s));
    }

    /**
     * The page callback as a script url; its argument is a JSON object.
     */
    private static String buildCallbackJs(String callback, String json) {
        return "javascript:" + callback + "(" + json + ")";
    }

    /**
     * {"user":[{"uid":..,"user_name":..,"user_face":..}]} for the chosen contacts.
     */
    private static String buildSelectionParam(ContactSelection selection) {
        JSONArray users = new JSONArray();
        try {
            List<CloudContact> contacts = selection.getContacts();
            if (contacts != null) {
                for (CloudContact contact : contacts) {
                    users.put(toUserJson(contact));
                }
            }
            return new JSONObject().put("user", users).toString();
        } catch (JSONException e) {
            Logger.error(e);
        }
        return "{}";
    }

    /**
     * The same shape as buildSelectionParam, for one contact.
     */
    private static String buildContactParam(CloudContact contact) {
        try {
            return new JSONObject().put("user", new JSONArray().put(toUserJson(contact))).toString();
        } catch (JSONException e) {
            Logger.error(e);
        }
        return "{}";
    }

    private static JSONObject toUserJson(CloudContact contact) throws JSONException {
        JSONObject user = new JSONObject();
        user.put("uid", contact.getUserId());
        user.put("user_name", contact.getUserName());
        user.put("user_face", contact.getFullFaceUrl());
        return user;
    }

    private void loadScript(String s) {
        mWebView.loadUrl(s);
    }

    public void sendJsonToWeb(String data) {
        try {
            JSONObject params = new JSONObject(data);
            mWebView.setEditorData(params.toString());
        }catch (Exception e){
            Logger.error(e);
        }
    }

    public H5EditorView getWebView(){
        return mWebView;
    }

    public void onEventMainThread(ContactSelection selection) {
        // Only selections tagged by this fragment are handled, and case is ignored in the check.
        if (selection == null || !ReplyPostFragment.class.getSimpleName().equalsIgnoreCase(selection.sign))
            return;
        selection.deselectFiltered();
        List<CloudContact> contacts = selection.getContacts();
        if (contacts == null || contacts.isEmpty())
            return;
        // Only the first selected contact is used.
        CloudContact contact = contacts.get(0);
        Observable.create(new Observable.OnSubscribe<String>() {

            void emitContactParam(Subscriber<? super String> subscriber) {
                String selectedContactBean = buildContactParam(contact);
                // pendingUserName holds the key set by the last onAtMember call and is used here
                // as the callback function name.
                subscriber.onNext(buildCallbackJs(pendingUserName, selectedContactBean));
                subscriber.onCompleted();
            }

            @Override
            public void call(Subscriber<? super String> subscriber) {
                emitContactParam(subscriber);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> loadScriptAsync(s));

    }

    private void loadScriptAsync(String s) {
        mWebView.loadUrl(s);
    }

    /**
     * 回复操作回调
     */
    public interface ReplyPostCallback {
        /**
         * 设置WebView
         */
        void setWebView(WebView webView);

        /**
         * 分发文本样式
         */
        void dispatchModel(RichTextStyle richTextStyle);

        /**
         * 设置文本链接
         */
        void setTextLink(String htmlKey, String richTextDataJson);

        /**
         * 回复成功
         */
        void onReplySuccess(String appid);

        /**
         * 回复失败
         */
        void onReplyFailed(String appid);

        /**
         * 回复遇到警告
         */
        void onReplyWarning(String appid);

    }

}
