/*
 * Shows a web page named in the launching Intent inside a CustomWebView and exposes a JavaScript
 * bridge through which the page can read the current user and group, close the screen and request
 * a recruit refresh. onCreate reads the extras first, because readIntentExtras fills url and
 * fromDetail, which initJsBridge and the final loadUrl depend on; setUrl rewrites the address when
 * the app runs in the test environment. Pause, resume and destroy are forwarded to the web view,
 * and the back key walks the web history before closing. Callers start it through startWithUrl or
 * startFromDetail, which differ only in the fromDetail flag.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.recruit.event.VisibilityEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJsBridge;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;

import org.json.JSONObject;

public class H5IntroduceActivity extends BaseActivity {

    /**
     * Assigned by findViewById in onCreate rather than by binding; the lifecycle methods check it
     * for null before use.
     */
    CustomWebView webView;
    @BindView(R.id.loading_layout)
    protected View mLoading;

    protected String defaultUrl;
    private String url;
    private RecruitJsBridge jsBridge;

    /**
     * True only when started through startFromDetail with true; it enables the bridge's back and
     * location callbacks and hides the toolbar.
     */
    private boolean fromDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(38368);

        super.onCreate(savedInstanceState);
        // Must run before initJsBridge, which reads fromDetail, and before loadUrl, which uses the
        // rewritten url.
        readIntentExtras();
        webView = (CustomWebView) findViewById(R.id.web_view);
        if (TextUtils.isEmpty(defaultUrl)) {
            defaultUrl = AccountUtil.getSessionUid();
        }
        initJsBridge();
        WebUtils.configureWebView(webView, false);

        webView.setWebChromeClient(new CustomWebChromeClient(webView));

        // Hardware layering is switched on when a page starts loading and off again when it
        // finishes, and the loading view is hidden on finish; onPageStarted skips all of this once
        // the activity is finishing.
        webView.setWebViewClient(new BaseWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(37239);

                boolean result = super.shouldOverrideUrlLoading(view, url);

                MethodBeat.o(37239);
                return result;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(37240);

                if (isFinishing()) {
                    MethodBeat.o(37240);
                    return;
                }
                if (view.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                super.onPageStarted(view, url, favicon);

                MethodBeat.o(37240);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(37241);

                super.onPageFinished(view, url);
                if (view.getLayerType() != View.LAYER_TYPE_NONE) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                }
                if (mLoading != null) {
                    mLoading.setVisibility(View.GONE);
                }

                MethodBeat.o(37241);
            }
        });

        CustomWebChromeClient chrome = new CustomWebChromeClient(webView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                MethodBeat.i(36970);

                super.onProgressChanged(view, newProgress);

                MethodBeat.o(36970);
            }
        };

        // Checks the address passed in at start, not the page currently shown: if it contains the
        // statistics page path, the title comes from a string resource, otherwise the title the
        // page reports is used as it is.
        chrome.setTitleListener(new CustomWebChromeClient.TitleListener() {
            @Override
            public void onTitleReceived(String title) {
                MethodBeat.i(37474);

                if (!TextUtils.isEmpty(url) && url.contains("/html/statistics.users.wap")) {
                    setTitle(getString(R.string.cfd));
                } else {
                    setTitle(title);
                }

                MethodBeat.o(37474);
            }
        });
        // This client replaces the one set earlier, so it is the one that receives title and
        // progress callbacks.
        webView.setWebChromeClient(chrome);
        webView.loadUrl(url);

        MethodBeat.o(38368);
    }

    private void initJsBridge() {
        MethodBeat.i(38369);

        jsBridge = new RecruitJsBridge();
        // The page reaches the bridge under the name JSInterface2Java; the user-info listener
        // answers with the JSON string built by getUserInfoJson.
        webView.addJavascriptInterface(jsBridge, "JSInterface2Java");
        jsBridge.setOnGetUserInfoListener(() -> {
            return getUserInfoJson();
        });
        if (fromDetail) {
            jsBridge.setBackListener(() -> {
                finishFromJs();
            });

            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
            jsBridge.setLocationListener(() -> {
                postRefresh();
            });
        }

        MethodBeat.o(38369);
    }

    private void finishFromJs() {
        MethodBeat.i(38381);

        finish();

        MethodBeat.o(38381);
    }

    private void postRefresh() {
        MethodBeat.i(38379);

        if (webView != null) {
            // Posting to the web view defers notifyRecruitRefresh to the thread that owns the
            // view, in its message queue, rather than running it inside the bridge callback.
            webView.post(() -> {
                notifyRecruitRefresh();
            });
        }

        MethodBeat.o(38379);
    }

    private static void notifyRecruitRefresh() {
        MethodBeat.i(38380);

        VisibilityEvent.post(true);

        MethodBeat.o(38380);
    }

    /**
     * Builds an object such as {"gid":..., "user_name":..., "user_id":...}; the two user keys are
     * left out when there is no current account, and any exception yields an empty string instead
     * of JSON.
     */
    private String getUserInfoJson() {
        MethodBeat.i(38370);

        try {
            JSONObject materialJson = new JSONObject();
            AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentAccount();
            materialJson.put("gid", YYWCloudOfficeApplication.getInstance().getCurrentGroupId());
            if (account != null) {
                materialJson.put("user_name", account.getUserName());
                materialJson.put("user_id", account.getUserId());
            }
            Logger.debug("getUserInfo str=" + materialJson.toString());
            String result = materialJson.toString();

            MethodBeat.o(38370);
            return result;
        } catch (Exception e) {
            e.printStackTrace();

            MethodBeat.o(38370);
            return "";
        }
    }

    protected void readIntentExtras() {
        MethodBeat.i(38371);

        // A missing extra gives a null url and a missing flag gives false; setUrl leaves a null or
        // empty url unchanged because its rewrite is skipped for empty values.
        url = getIntent().getStringExtra("url");
        fromDetail = getIntent().getBooleanExtra("isFromDetail", false);

        setUrl(url);

        MethodBeat.o(38371);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    public void setUrl(final String url) {
        MethodBeat.i(38372);

        this.url = url;

        // In the test environment, point the page at the test host over plain HTTP
        if (SettingManager.getInstance().getConfigureSettings().isTestEnvironment() && !TextUtils.isEmpty(this.url)) {
            // replaceAll changes every occurrence in the address, not only the scheme at the
            // start; for example an https address on the production host becomes an http address
            // on the test host.
            this.url = this.url.replaceAll("https://", "http://");
            this.url = this.url.replaceAll("office.example", "office-test.example");
        }

        MethodBeat.o(38372);
    }


    public static void startWithUrl(Context context, String url) {
        MethodBeat.i(38373);

        Intent intent = new Intent(context, H5IntroduceActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);

        MethodBeat.o(38373);
    }

    public static void startFromDetail(Context context, String url, boolean fromDetail) {
        MethodBeat.i(38374);

        Intent intent = new Intent(context, H5IntroduceActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isFromDetail", fromDetail);
        context.startActivity(intent);

        MethodBeat.o(38374);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(38375);

        super.onResume();
        if (webView != null) {
            webView.resumeWebView();
        }

        MethodBeat.o(38375);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(38376);

        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }

        MethodBeat.o(38376);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(38377);

        super.onPause();
        if (webView != null) {
            webView.pauseWebView();
        }

        MethodBeat.o(38377);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.an7;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MethodBeat.i(38378);

        // Back is consumed here whenever the web view exists: it steps back in the web history if
        // possible, and otherwise the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                finish();
            }

            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }

            MethodBeat.o(38378);
            return true;
        }

        boolean result = super.onKeyDown(keyCode, event);

        MethodBeat.o(38378);
        return result;
    }

    @Override
    protected boolean shouldIgnoreFontScale() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reports focus changes to the trace library after the normal handling.
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public boolean shouldOpenFingerPrint() {
        return false;
    }
}
