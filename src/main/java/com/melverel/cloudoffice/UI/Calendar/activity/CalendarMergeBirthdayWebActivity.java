package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerDetailActivity;
import com.melverel.cloudoffice.UI.CRM.event.NameHolder;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarTextEvent;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarWebBridge2;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ServiceWebActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.ResetEvent;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.user.contact.event.ContactCacheClearEvent;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.FastClickUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * 生日web页面显示
 */
public class CalendarMergeBirthdayWebActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.progress_determinate)
    View mLoading;
    @BindView(R.id.web_content)
    CustomWebView mWebView;

    String url;
    String gid;

    CalendarWebBridge2 jsInterface;

    private boolean refreshing;

    public CalendarMergeBirthdayWebActivity() {
        MethodBeat.i(42907);
        jsInterface = new CalendarWebBridge2();
        MethodBeat.o(42907);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.j8;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(42908);
        super.onCreate(savedInstanceState);
        // The url may be null if the caller omitted it; loadUrl in onPostCreate then receives
        // null.
        url = getIntentExtra("url");
        gid = getIntentExtra("gid");

        // If no group id is passed, it falls back to the current user's code.
        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }

        setupWebView();
        EventBusUtil.register(this);
        MethodBeat.o(42908);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(42909);
        super.onPostCreate(savedInstanceState);

        // The WebView is loaded in onPostCreate, after the toolbar is in place, not in onCreate.
        applyToolbarMargin(toolbar);

        mWebView.loadUrl(url);
        MethodBeat.o(42909);
    }

    @Override
    protected void applyHomeIcon() {
        MethodBeat.i(42910);
        // The toolbar is transparent with a white title so the page shows behind it.
        toolbar.setBackgroundColor(0);
        toolbarTitle.setTextColor(0xffffffff);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.sb);
        }
        MethodBeat.o(42910);
    }

    @Override
    protected boolean shouldIgnoreFontScale() {
        return true;
    }

    @Override
    public void setTitle(CharSequence title) {
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onResume() {
        MethodBeat.i(42911);
        super.onResume();
        if (mWebView != null) {
            mWebView.resumeWebView();
        }
        MethodBeat.o(42911);
    }

    @Override
    public void onPause() {
        MethodBeat.i(42912);
        super.onPause();
        if (mWebView != null) {
            mWebView.pauseWebView();
        }
        MethodBeat.o(42912);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(42913);
        if (mWebView != null) {
            // The cache is cleared before destroy(), because the WebView cannot be used once
            // destroyed.
            mWebView.clearCache(true);
            mWebView.destroy();
        }
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(42913);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(42914);
        if (mWebView != null) {
            // This flag hides the progress view on pull-to-refresh. It is never reset, so no later
            // page load shows the progress view again.
            refreshing = true;
            mWebView.reload();
        }
        MethodBeat.o(42914);
    }

    protected void setupWebView() {
        MethodBeat.i(42915);
        WebUtils.configureWebView(mWebView, false);
        // The page calls into the bridge under the name "JSInterface2Java"; renaming it breaks the
        // page scripts.
        mWebView.addJavascriptInterface(jsInterface, "JSInterface2Java");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(42557);
                if (!refreshing) {
                    mLoading.setVisibility(View.VISIBLE);
                }
                super.onPageStarted(view, url, favicon);
                MethodBeat.o(42557);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(42558);
                super.onPageFinished(view, url);
                mLoading.setVisibility(View.GONE);
                MethodBeat.o(42558);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(42559);
                // Every link click is consumed (true is returned), so the WebView itself never
                // navigates. Clicks in quick succession are simply dropped.
                if (!FastClickUtils.isRapidClick()) {
                    // 特殊能话网页链接重定向
                    if (WebUtils.isCalendarWebUrl(url) && WebUtils.openCalendarWeb(CalendarMergeBirthdayWebActivity.this, url, true)) {
                    } else if (WebUtils.dispatchUrl(CalendarMergeBirthdayWebActivity.this, url)) {
                    } else {
                        // Links not handled by the calendar or dispatch helpers open in a separate
                        // ServiceWebActivity.
                        ServiceWebActivity.startWebPage(CalendarMergeBirthdayWebActivity.this, url, "", true, "", false, true);
                    }
                }
                MethodBeat.o(42559);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                MethodBeat.i(42560);
                // The WebResourceRequest overload defers to the default behaviour; the String
                // overload above holds the routing logic.
                boolean shouldOverride = super.shouldOverrideUrlLoading(view, request);
                MethodBeat.o(42560);
                return shouldOverride;
            }


        });
        mWebView.setWebChromeClient(new CustomWebChromeClient(mWebView));
        jsInterface.setOnUserDetailCallback(new CalendarWebBridge2.UserDetailCallback() {
            @Override
            public void showUserInfo(String url, String json) {
            }
        });
        jsInterface.setOnCustomerClickListener((customerId, circleId) -> openCustomerDetail(customerId,circleId));
        MethodBeat.o(42915);
    }

    private void openCustomerDetail(String customerId, String circleId) {
        MethodBeat.i(42922);
        CustomerDetailActivity.launch(this,customerId,circleId);
        MethodBeat.o(42922);
    }

    /**
     * This replaces or appends the areaid query parameter and reloads. For example, "a?x=1"
     * becomes "a?x=1&areaid=5", and "a?areaid=3" becomes "a?areaid=5".
     */
    public void onEventMainThread(CalendarTextEvent event) {
        MethodBeat.i(42916);
        if (event == null || TextUtils.isEmpty(event.getAreaId())) {
            MethodBeat.o(42916);
            return;
        }

        if (url == null) {
            MethodBeat.o(42916);
            return;
        }

        if (url.contains("areaid=")) {

            Uri uri = Uri.parse(url);
            String oldAreaId = uri.getQueryParameter("areaid");
            if (!TextUtils.isEmpty(oldAreaId)) {
                // This is a plain text replace, so every occurrence of "areaid=<old>" in the url
                // is changed, not only the query parameter.
                url = url.replace("areaid=" + oldAreaId, "areaid=" + event.getAreaId());

            } else {
                // An existing but empty "areaid=" gets the new value filled in directly after it.
                url = url.replace("areaid=", "areaid=" + event.getAreaId());
            }

        } else {
            url += url.contains("?") ? "&" : "?";
            url += "areaid=" + event.getAreaId();
        }

        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
        MethodBeat.o(42916);
    }

    public void onEventMainThread(ResetEvent event) {
        MethodBeat.i(42917);
        finish();
        MethodBeat.o(42917);
    }

    public void onEventMainThread(ContactCacheClearEvent event) {
        MethodBeat.i(42918);
        // This handler and the NameHolder one reload without a null check and depend on the view
        // being bound.
        mWebView.reload();
        MethodBeat.o(42918);
    }

    public void onEventMainThread(NameHolder event) {
        MethodBeat.i(42919);
        mWebView.reload();
        MethodBeat.o(42919);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(42920);
        // Back always closes the screen and never navigates back through the WebView history.
        finish();
        MethodBeat.o(42920);
    }

    public static void start(@NonNull Context context, @NonNull String url, String gid) {
        MethodBeat.i(42921);
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showDefaultError(context);
            MethodBeat.o(42921);
            return;
        }
        Intent intent = new Intent(context, CalendarMergeBirthdayWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("gid", gid);
        if (!(context instanceof Activity)) {
            // setFlags replaces any existing flags with NEW_TASK, which is needed when starting
            // from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(42921);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

}
