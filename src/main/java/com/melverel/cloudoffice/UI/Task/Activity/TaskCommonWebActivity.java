package com.melverel.cloudoffice.UI.Task.Activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.WebBrowserActivity;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.Util.WebViewUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtil;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import java.util.concurrent.TimeUnit;

/**
 * 任务相关的网页浏览页面
 */
public class TaskCommonWebActivity extends WebBrowserActivity {
    /**
     * Kept so shouldOverrideUrlLoading can tell a link back to the start page from any other link;
     * set once in setupWebView from mUrl.
     */
    String initialUrl;
    /**
     * Only the first onPageStarted shows the progress bar; later starts rely on onProgressChanged.
     */
    boolean firstLoad = true;
    /**
     * Once true it is never reset, so after any load error onPageFinished leaves the progress bar
     * showing.
     */
    boolean loadFailed = false;

    /**
     * The title and display flags are fixed here, so every caller gets the same page chrome. Only
     * url and groupId vary.
     */
    public static void start(Context context, String url, String groupId) {
        Intent intent = new Intent(context, TaskCommonWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("gid", groupId);
        intent.putExtra("title", context.getString(R.string.title_task_snap));
        intent.putExtra("show_more", false);
        intent.putExtra("force_title", true);
        intent.putExtra("theme", ThemeHelper.getEffectiveStyle(context));
        // A non-Activity context has no task to join, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK here.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_snap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupWebView() {
        // Must run before loadUrl below, or the first link back to this address would open
        // elsewhere instead of reloading.
        initialUrl = mUrl;
        setTitle(mTitle);
        mRefreshLayout.setOnRefreshListener(() -> reloadPage());
        WebViewUtil.initWebView(mWebView, false);
        mWebView.setWebChromeClient(new CustomWebChromeClient(mWebView) {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress callbacks can still arrive while the activity is closing; skip them so
                // the views are not touched then.
                if (isFinishing()) {
                    return;
                }
                super.onProgressChanged(view, newProgress);
                // A value of 100 or more means loading is complete. Anything lower shows the bar
                // and updates its value.
                if (newProgress >= 100) {
                    mLoading.setVisibility(View.GONE);
                } else {
                    if (mLoading.getVisibility() != View.VISIBLE) {
                        mLoading.setVisibility(View.VISIBLE);
                    }

                }
                mLoading.setProgress(newProgress);
            }
        });
        mWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (firstLoad) {
                    mLoading.setVisibility(View.VISIBLE);
                    firstLoad = false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After an error the bar stays visible as a placeholder until the page closes
                // itself.
                if (!loadFailed) {
                    //页面加载未出错时隐藏进度条
                    mLoading.setVisibility(View.GONE);
                }
                // Always stop the pull-to-refresh spinner, whether or not the load failed.
                mRefreshLayout.setRefreshing(false);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An exact string match only. The same page with a different query or fragment
                // counts as another link.
                if (url.equals(initialUrl)) {
                    //回到初始地址时刷新当前页面
                    reloadPage();
                } else {
                    //其他链接另行打开
                    WebViewUtil.openUrl(TaskCommonWebActivity.this, url);
                }
                // Returning true keeps every navigation out of this WebView; it only ever shows
                // initialUrl.
                return true;
            }

            // This overload is only called on API 23 and up. It reacts only to connection failures
            // and leaves loadFailed unchanged.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && error.getErrorCode() == ERROR_CONNECT) {
                    //连接失败
                    mWebView.setVisibility(View.GONE);
                    // Schedules closeActivityOnTimeout about two seconds after the failure, so the
                    // user briefly sees the empty page before it closes.
                    rx.Observable.timer(2L, TimeUnit.SECONDS)
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(aLong -> closeActivityOnTimeout(aLong));
                }
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This legacy overload reacts to every error code, unlike the request-based one
                // above.
                super.onReceivedError(view, errorCode, description, failingUrl);
                mWebView.setVisibility(View.GONE);
                loadFailed = true;
                mLoading.setVisibility(View.VISIBLE);
                rx.Observable.timer(2L, TimeUnit.SECONDS)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(aLong -> closeActivityOnTimeout(aLong));
            }

            // The Long argument is ignored. The call exists only to match the scheduled callback.
            private void closeActivityOnTimeout(Long aLong) {
                ToastUtil.showError(TaskCommonWebActivity.this);
                finish();
            }
        });
        mWebView.loadUrl(mUrl);
    }


    private void reloadPage() {
        mWebView.reload();
    }

    /**
     * Back always closes the page instead of stepping back through the WebView history.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
