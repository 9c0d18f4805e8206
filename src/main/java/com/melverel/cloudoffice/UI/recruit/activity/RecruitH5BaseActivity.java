/*
 * Shared base for recruit screens that host a web page talking to native code through a JavaScript
 * bridge. A subclass supplies the start url through setUrl before the setup checks in onCreate,
 * and may swap in its own bridge. Same-host links stay in the WebView, while other links open
 * elsewhere. The page asks the bridge for user info as JSON, and native time picks are passed back
 * to the page as JavaScript calls.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.AbsRecorderAndPlayerActivity;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJsBridge;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimePickFragment;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RecruitH5BaseActivity extends
AbsRecorderAndPlayerActivity {
    /**
     * Looked up by id in onCreate rather than bound; the layout must contain web_view or onCreate
     * throws.
     */
    CustomWebView webView;

    @BindView(R.id.loading_layout)
    @Nullable
    protected View mLoading;

    /**
     * Start page, set only through setUrl, which also applies the RC rewrite; its host decides
     * which links stay inside the WebView.
     */
    private String url;
    /**
     * Group id sent to the page; it defaults to the session uid when empty at creation.
     */
    protected String gid;
    protected RecruitJsBridge jsInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The hook runs before the checks below, so a subclass sets url and gid here, or earlier.
        initViews2();

        webView = findViewById(R.id.web_view);
        if (webView == null) {

            throw new IllegalStateException("缺少个id为web_view 的布局");
        }
        // An empty url stops creation with IllegalStateException.
        if (TextUtils.isEmpty(url)) {

            throw new IllegalStateException("缺少mUrl的值，重写setupIntent()方法设置");
        }
        if (TextUtils.isEmpty(gid)) {

            gid = AccountUtil.getSessionUid();
        }
        // Must be created before it is registered and before initRecordController adds its
        // listener.
        jsInterface = createJsInterface();
        WebUtils.configureWebView(webView, false);
        // The page reaches this bridge under the name "JSInterface2Java".
        webView.addJavascriptInterface(jsInterface, "JSInterface2Java");
        webView.setWebChromeClient(
                new CustomWebChromeClient(webView));
        webView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(37150);
                Uri target = Uri.parse(url);
                if (target.getHost() != null && target.getHost().equalsIgnoreCase(Uri.parse(RecruitH5BaseActivity.this.url).getHost())) {
                    view.loadUrl(url);
                } else {
                    DisplayUtil.openUrl(url, RecruitH5BaseActivity.this, false);
                }
                MethodBeat.o(37150);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {

                MethodBeat.i(37151);
                // When the activity is finishing, the event is dropped without calling super or
                // changing the layer.
                if (isFinishing()) { MethodBeat.o(37151);

                } else {

                    // A hardware layer is used only while a page loads; onPageFinished drops it.
                    if (view.getLayerType() != View.LAYER_TYPE_HARDWARE)
                        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);

                    super.onPageStarted(view, url, favicon);
                    MethodBeat.o(37151);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(37152);
                super.onPageFinished(view, url);
                if (view.getLayerType() != View.LAYER_TYPE_NONE)
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                // The loading overlay is hidden after the first finished load and is never shown
                // again by this class.
                if (mLoading != null) mLoading.setVisibility(View.GONE);
                MethodBeat.o(37152);
            }
        });

        initRecordController();
        Logger.debugLog("加载url: " + url);
        webView.loadUrl(url);
    }

    protected void initViews2() {

    }

    public void setUrl(String url) {
        this.url = url;
        if (SettingManager.getInstance().getConfigureSettings().isRcEnvironment()) {
            this.url = this.url.replaceAll("https://", "http://");
            this.url = this.url.replaceAll("115.com", "115rc.com");
        }
    }

    /**
     * Override point for subclasses that need a richer bridge; it is called once per onCreate.
     */
    protected RecruitJsBridge createJsInterface() {

        return new RecruitJsBridge();
    }
    @Override
    public int getLayoutResId() {

        return R.layout.an6;
    }

    protected void initRecordController() {
        // Registers getTitle2 as the bridge's user-info supplier.
        jsInterface.setOnGetUserInfoListener(this::getTitle2);
    }

    /**
     * Returns JSON with gid, plus user_name and user_id only when a current user exists; with no
     * user the result is just {"gid":"..."}. On JSONException it returns an empty string, because
     * str is assigned only after the object is built.
     */
    private String getTitle2() {
        String str = "";
        try {
            JSONObject jsonObject = new JSONObject();
            AccountManager2 user = YYWCloudOfficeApplication.getInstance()
                    .getCurrentUser();

            jsonObject.put("gid", gid);
            if (user != null) {
                jsonObject.put("user_name", user.getSecondaryDomain());
                jsonObject.put("user_id", user.getAccountName());
            }

            str = jsonObject.toString();
            Logger.debugLog("getUserInfo str=" + str);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }
    /**
     * Opens the picker at the given epoch milliseconds; the confirmed choice is sent to the named
     * page function by onTimePicked.
     */
    protected void updateTimeText(final String functionName, long time) {

        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(time);
        TwoChoiceTimePickFragment c = TwoChoiceTimePickFragment.show(
                getSupportFragmentManager(), calendar.getTime(), false, false,
                false, true, true);
        c.setOffset(ThemeDrawableUtils.themePrimaryColor(this));
        c.setConfirmListener((int[] nums, boolean isLunar) -> {
            onTimePicked(functionName, c, nums, isLunar);

        });

    }

    private void onTimePicked(String functionName, TwoChoiceTimePickFragment c,
                              int[] nums, boolean is_lunar) {


        // The picked fields, possibly lunar, are converted to a Date and passed as epoch
        // milliseconds. For example, the function "setTime" with the value 1000 becomes
        // "javascript:setTime(1000)".
        Date dateTime = TimePickFragment.toDateWithTime(nums, is_lunar);
        callJsFunction(functionName, String.valueOf(dateTime.getTime()));
        c.dismiss();
    }

    public void runScript(String script) {

        // Runs the script through the view's executeJs instead of a javascript: URL.
        webView.executeJs(script);
    }

    /**
     * The argument is inserted as is, so a string argument must already carry its own JavaScript
     * quotes.
     */
    protected String buildJsCall(String functionName, String arg1) {
        return "javascript:" + functionName + "(" + arg1 + ")";
    }

    protected void callJsFunction(String functionName, String arg1) {
        String jsCall = buildJsCall(functionName, arg1);
        // Without a view the call is silently dropped.
        if (webView != null) {

            webView.loadUrl(jsCall);
        }
    }
    @Override
    protected void onResume() {

        super.onResume();
        if (webView != null) {

            webView.resumeWebView();
            webView.loadUrl("javascript:updateUserSetting()");
        }
    }
    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (webView != null) {


            webView.destroy();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {

            webView.pauseWebView();
        }
    }

    /**
     * The recorder and player callbacks below are left empty, so voice events have no native UI
     * effect on these screens.
     */
    @Override
    protected void bindVoice(MsgVoice voice) {

    }
    @Override
    protected void onVoiceSaved(MsgVoice voice) {
    }
    @Override
    protected void updateVoiceProgress(MsgVoice voice, double dbValues) {
    }
    @Override
    protected void setVoicePlaying(MsgVoice voice, boolean isReading) {
    }

    @Override
    protected void updateVoiceTime(MsgVoice voice, int progress) {
    }


    @Override
    protected void publishVoice(MsgVoice voice) {

    }
    @Override
    protected void showVoice(MsgVoice voice) {
    }

    @Override
    protected void onLoadError(int errorCode, String description) {
    }
    @Override
    protected void setPlayingState(boolean a) {
    }

    @Override
    protected void setRecordLayoutVisible(View view, boolean visible) {
    }
    protected int getToolbarStyle() {
        return 0;
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
