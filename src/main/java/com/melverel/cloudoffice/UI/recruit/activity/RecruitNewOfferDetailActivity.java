/*
 * Shows an offer page in an embedded web view and gives that page a JavaScript bridge back into
 * the app. onCreate reads the url and offer id from the launch intent and rewrites the url when a
 * setting asks for it. It then registers the bridge, hands the offer id to the presenter and
 * finally loads the page. The bridge answers the page's user-info requests with a JSON string and
 * opens the attachment screen when the page asks for it. Of the view-contract callbacks,
 * onAttachmentsLoaded stores the attachments and sets the title, and onError shows a message;
 * lifecycle events and the back key are forwarded to the web view.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.Task.Model.AttachFile;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitNoticeContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DefaultOfferApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OfferStatus;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitOfferAttachments;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJsBridge;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitFilterPresenter;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ProgressBarUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Only onAttachmentsLoaded and onError act on the view contract; the other contract callbacks are
 * left empty.
 */
public class RecruitNewOfferDetailActivity extends BaseActivity implements RecruitNoticeContract.RecruitNoticeView {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Not bound by annotation; onCreate looks it up itself, and it must be set before
     * setupJsInterface, which registers the bridge on it.
     */
    CustomWebView webView;
    private String url;
    private RecruitJsBridge jsInterface;
    /**
     * Created in loadOfferData with this activity as its view, so its results come back through
     * the contract callbacks below.
     */
    private RecruitFilterPresenter presenter;
    private String offerId;
    /**
     * Stays null until onAttachmentsLoaded runs, so attachment taps from the page do nothing
     * before then.
     */
    private ArrayList<AttachFile> attachments;
    // 是否首次进度
    boolean firstProgress = true;
    /**
     * Loading overlay; it is bound optionally, so it can be null, and onPageFinished checks for
     * that before hiding it.
     */
    @BindView(R.id.loading_layout)
    protected View mLoading;
    protected String defaultUrl;

    @Override
    public void setPresenter(RecruitNoticeContract.RecruitNoticeViewContract detail) {
    }

    @Override
    public void onStatusLoaded(OfferStatus offerStatus) {
    }

    @Override
    public void onSubmitError(int code, String error) {
    }

    /**
     * Returning 0 supplies no title resource here; the title is set later from the offer subject
     * in onAttachmentsLoaded.
     */
    @Override
    protected int getTitleResId() {
        return 0;
    }

    /**
     * Order matters: the extras must be read before loadUrl, and the web view must exist before
     * setupJsInterface adds the bridge to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(37175);
        super.onCreate(savedInstanceState);
        // Reads the extras and fills url through setUrl, so any host or scheme rewrite is applied
        // before the page loads.
        readIntentExtras();
        webView = findViewById(R.id.web_view);
        if (TextUtils.isEmpty(defaultUrl)) {
            defaultUrl = AccountUtil.getSessionUid();
        }
        setupJsInterface();
        WebUtils.configureWebView(webView, false);
        webView.setWebChromeClient(new CustomWebChromeClient(webView));
        // This client switches the web view to a hardware layer while a page loads and hides the
        // loading overlay when the page finishes.
        webView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(37590);
                boolean result = super.shouldOverrideUrlLoading(view, url);
                MethodBeat.o(37590);
                return result;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(37591);
                // A page start that arrives after finish() has been called is ignored, so the view
                // is left untouched while the activity closes.
                if (isFinishing()) {
                    MethodBeat.o(37591);
                    return;
                }
                // The hardware layer is set only if it is not already in use, which avoids
                // resetting the layer on every redirect.
                if (view.getLayerType() != View.LAYER_TYPE_HARDWARE)
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                super.onPageStarted(view, url, favicon);
                MethodBeat.o(37591);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(37592);
                super.onPageFinished(view, url);
                // Drops the layer again once loading ends, so the hardware layer is used only
                // while a page is loading.
                if (view.getLayerType() != View.LAYER_TYPE_NONE)
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                if (mLoading != null)
                    mLoading.setVisibility(View.GONE);
                MethodBeat.o(37592);
            }
        });
        // This second chrome client replaces the one set just above; it feeds load progress into
        // progressBar.
        CustomWebChromeClient chromeClient = new CustomWebChromeClient(webView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                MethodBeat.i(37221);
                // 更新进度
                firstProgress = ProgressBarUtil.updateProgress(progressBar, newProgress, firstProgress);
                super.onProgressChanged(view, newProgress);
                MethodBeat.o(37221);
            }
        };
        // Page titles are received but ignored; the screen title comes from the offer data
        // instead.
        chromeClient.setTitleListener(new CustomWebChromeClient.TitleListener() {
            @Override
            public void onTitleReceived(String title) {
            }
        });
        webView.setWebChromeClient(chromeClient);

        // Loads the url after any rewrite by setUrl; the bridge is already registered at this
        // point, so the page can call it.
        webView.loadUrl(url);
        MethodBeat.o(37175);
    }

    /**
     * 设置js交互数据
     */
    private void setupJsInterface() {
        MethodBeat.i(37176);
        jsInterface = new RecruitJsBridge();
        // The page's script reaches this bridge under the global name JSInterface2Java.
        webView.addJavascriptInterface(jsInterface, "JSInterface2Java");
        // When the page asks for user info, the bridge gets its answer from getUserInfoJson.
        jsInterface.setOnGetUserInfoListener(() -> getUserInfoJson());
        // 新建数据拉取类
        loadOfferData();

        // 附件预览
        jsInterface.setAttachmentListener(new RecruitJsBridge.AttachmentListener() {
            @Override
            public void onShowAttachments(String fileId) {
                MethodBeat.i(37051);
                // Taps that come within 500 ms of the previous one are dropped, so one tap cannot
                // open the attachment screen twice.
                if (DisplayUtil.isFastClick(500L)) {
                    MethodBeat.o(37051);
                    return;
                }
                // Nothing opens until the attachment list has arrived and holds at least one file.
                if (attachments != null && attachments.size() > 0) {
                    // The list is handed over through SessionCache under this key rather than in
                    // the intent; RecruitOfferAttachmentsActivity receives only the chosen fileId.
                    SessionCache.getInstance().put("RecruitNewOfferDetailActivity", attachments);
                    RecruitOfferAttachmentsActivity.launch(RecruitNewOfferDetailActivity.this, fileId);
                }
                MethodBeat.o(37051);
            }
        });
        MethodBeat.o(37176);
    }

    /**
     * 获取offer数据
     */
    private void loadOfferData() {
        MethodBeat.i(37177);
        // The presenter reports back to this activity, which is the view passed in here.
        presenter = new RecruitFilterPresenter(this, new DefaultOfferApi(this));
        String uid = offerId;
        // offerId must be a decimal integer string; Integer.parseInt throws NumberFormatException
        // on null or non-numeric text, for example "12a".
        presenter.loadByNameAndPage("", Integer.parseInt(uid));
        MethodBeat.o(37177);
    }

    /**
     * Builds a JSON object with gid, plus user_name from the secondary domain and user_id from the
     * account name. With no current user only gid is set, giving something like {"gid":"x"}. Any
     * exception yields an empty string.
     */
    private String getUserInfoJson() {
        MethodBeat.i(37178);
        try {
            JSONObject temp = new JSONObject();
            AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            temp.put("gid", YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
            if (user != null) {
                temp.put("user_name", user.getSecondaryDomain());
                temp.put("user_id", user.getAccountName());
            }
            Logger.debug("getUserInfo str=" + temp.toString());
            String result = temp.toString();
            MethodBeat.o(37178);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(37178);
        return "";
    }

    /**
     * Fills url and offerId from the intent extras "url" and "offer_id"; either one is null if the
     * caller left it out.
     */
    protected void readIntentExtras() {
        MethodBeat.i(37179);
        this.url = getIntent().getStringExtra("url");
        this.offerId = getIntent().getStringExtra("offer_id");
        // Sending url back through setUrl lets the rewrite rule apply to the value from the
        // intent.
        setUrl(url);
        MethodBeat.o(37179);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }


    @Override
    public boolean shouldOpenFingerPrint() {
        return false;
    }

    public void setUrl(String url) {
        MethodBeat.i(37180);
        this.url = url;
        if (SettingManager.getInstance().getConfigureSettings().isHttpReplaceEnabled() &&
                !TextUtils.isEmpty(this.url)) {
            // replaceAll treats its first argument as a regular expression, so the dot in the host
            // pattern on the next line matches any character.
            this.url = this.url.replaceAll("https://", "http://");
            this.url = this.url.replaceAll("office.example", "officerc.example");
        }

        MethodBeat.o(37180);
    }

    /**
     * Starts this screen with the page url and the offer id, which readIntentExtras reads back
     * under the same keys.
     */
    public static void launch(Context context, String url, String offerId) {
        MethodBeat.i(37181);
        Intent intent = new Intent(context, RecruitNewOfferDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("offer_id", offerId);

        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(37181);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.an8;
    }

    /**
     * Resumes the web view after the activity resumes; onPause pauses it in the same way.
     */
    @Override
    protected void onResume() {
        MethodBeat.i(37182);
        super.onResume();
        if (webView != null) {
            webView.resumeWebView();
        }
        MethodBeat.o(37182);
    }

    /**
     * Destroys the web view after the base class has torn down, which frees its page and bridge.
     */
    @Override
    protected void onDestroy() {
        MethodBeat.i(37183);
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
        MethodBeat.o(37183);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(37184);
        super.onPause();
        if (webView != null) {
            webView.pauseWebView();
        }
        MethodBeat.o(37184);
    }

    /**
     * The back key is always consumed while a web view exists: it steps back through page history,
     * or closes the screen when there is no history or no network.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MethodBeat.i(37185);
        // H5页面特殊处理逻辑
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView != null)) {
            //如果网络没有连接，直接关闭当前activity
            if (!NetworkUtils.isNetworkConnected(this)) {
                // Only finish() is called here, so execution goes on to the history check below.
                finish();
            }

            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            MethodBeat.o(37185);
            return true;
        }
        // Every key other than back, and back once the web view is null, goes to the default
        // handling.
        boolean result = super.onKeyDown(keyCode, event);
        MethodBeat.o(37185);
        return result;
    }

    /**
     * A null result is ignored, which leaves attachments as it was and the title unchanged.
     */
    @Override
    public void onAttachmentsLoaded(RecruitOfferAttachments info) {
        MethodBeat.i(37186);
        if (info != null) {
            this.attachments = info.getAttachments();
            setTitle(info.getSubject());
        }
        MethodBeat.o(37186);
    }

    /**
     * Always shows the message as a toast; only the code 745 also closes the screen.
     */
    @Override
    public void onError(int code, String message) {
        MethodBeat.i(37187);
        ToastUtils.showWithType(this, message, 2);
        if (code == 745) {
            finish();
        }
        MethodBeat.o(37187);
    }
}
