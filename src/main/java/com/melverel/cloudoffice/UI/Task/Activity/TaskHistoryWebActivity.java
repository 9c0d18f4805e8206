package com.melverel.cloudoffice.UI.Task.Activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.WebBrowserActivity;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.entity.ImagePreviewBridge;
import com.melverel.cloudoffice.UI.Task.event.TextHolder;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * WebView screen for task history; floor/follow links on portal pages are handed back over the
 * event bus, and load failures swap the page for the empty view.
 */
public class TaskHistoryWebActivity extends WebBrowserActivity {
    @BindView(R.id.all_relative)
    RelativeLayout allRelative;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private String currentUrl2;
    protected ImagePreviewBridge jsBridge2;
    private boolean firstLoad = true;
    private boolean errorShown = false;

    /**
     * Adds NEW_TASK only when the context is not an Activity, because starting an activity from a
     * non-Activity context requires it.
     */
    public static void launch(@NonNull Context context, @NonNull String url, String gid) {
        MethodBeat.i(80680);
        Intent intent = new Intent(context, TaskHistoryWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("gid", gid);
        intent.putExtra("title", context.getString(R.string.d56));
        intent.putExtra("show_more", false);
        intent.putExtra("force_title", true);
        intent.putExtra("theme", ThemeHelper.getEffectiveStyle(context));

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
        MethodBeat.o(80680);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(80681);
        // Registers with the event bus before super.onCreate, so FlagEvent delivery is set up
        // before the base class builds the page.
        EventBusUtil.register(this);
        // The bridge must exist before super.onCreate, because setupWebView attaches jsBridge2
        // only if it is non-null.
        saveFloatWindowLink();
        super.onCreate(savedInstanceState);
        MethodBeat.o(80681);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(80682);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(80682);
    }

    protected void saveFloatWindowLink() {
        MethodBeat.i(80683);
        jsBridge2 = new ImagePreviewBridge();
        jsBridge2.setShowUserInfoListener((groupId, user_id) -> showUserInfo(groupId, user_id));
        jsBridge2.setOnShowCrossUserInfoListener((is_teacher, tid, ouid) -> showCrossUserInfo(is_teacher, tid, ouid));
        MethodBeat.o(80683);
    }

    private void showUserInfo(String gid, String uid) {
        MethodBeat.i(80689);
        CloudContactHelper.openContactDetailDefault(this, uid, gid);
        MethodBeat.o(80689);
    }


    /**
     * Any is_teacher value other than 1 opens the contact page as a non-teacher.
     */
    private void showCrossUserInfo(int is_teacher, String tid, String ouid) {
        MethodBeat.i(80688);
        CloudContactHelper.openContactPage(this, mGroupId, ouid, tid, is_teacher == 1);
        MethodBeat.o(80688);
    }

    /**
     * Replaces the base WebView setup: pull-to-refresh reloads the page, bridge methods open
     * contact pages, and every navigation is handled here instead of inside this WebView.
     */
    @Override
    protected void setupWebView() {
        MethodBeat.i(80684);
        // Keeps the starting URL so a later navigation to the same address can be recognised as a
        // reload.
        currentUrl2 = currentUrl;
        setTitle(mTitle);
        mRefreshLayout.setOnRefreshListener(this::setupStatusBar);
        WebUtils.configureWebView(mWebView, false);
        if (jsBridge2 != null) {
            mWebView.addJavascriptInterface(jsBridge2, "JSInterface2Java");
        }
        mWebView.setWebChromeClient(new CustomWebChromeClient(mWebView) {
            @Override
            public void onProgressChanged(WebView wv, int progress) {
                MethodBeat.i(80668);
                // Progress callbacks can still arrive while the activity is finishing; they are
                // ignored then so the progress bar is not touched.
                if (isFinishing()) {
                    MethodBeat.o(80668);
                    return;
                }
                super.onProgressChanged(wv, progress);

                // The bar hides at 100 and reappears on any lower value, so reloads show progress
                // again.
                if (progress >= 100) {
                    mLoading.setVisibility(View.GONE);
                } else if (mLoading.getVisibility() != View.VISIBLE) {
                    mLoading.setVisibility(View.VISIBLE);
                }
                mLoading.setProgress(progress);
                MethodBeat.o(80668);
            }
        });
        mWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(80010);
                super.onPageStarted(view, url, favicon);
                // Only the first page start forces the bar visible; later starts rely on
                // onProgressChanged.
                if (firstLoad) {
                    mLoading.setVisibility(View.VISIBLE);
                    firstLoad = false;
                }
                MethodBeat.o(80010);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(80011);
                super.onPageFinished(view, url);
                // After a load error the bar stays visible instead of being hidden when the page
                // finishes.
                if (!errorShown) {
                    mLoading.setVisibility(View.GONE);
                }
                // Always ends the pull-to-refresh spinner, whether the load succeeded or failed.
                mRefreshLayout.setRefreshing(false);
                MethodBeat.o(80011);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView wv, String url) {
                MethodBeat.i(80012);
                // A link back to the starting URL reloads the page rather than opening a new
                // screen.
                if (url.equals(currentUrl2)) {
                    setupStatusBar();
                    MethodBeat.o(80012);
                    return true;
                }
                CalendarUtils.reportEvent("", " url " + url.toString());
                // Floor and follow links are handed back through the event bus and close this page
                String secondUrl = WebUtils.toRcYunDomain("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?portal\\.example/([0-9]+)/([ARNTHVarnthv0-9-]+)[.html]+(.*)");
                // The URL is lower-cased before matching, so the pattern applies whatever the case
                // of the link.
                if (url.toLowerCase().matches(secondUrl)) {
                    // A matching URL is handed back only if it contains "floor" or "follow"; any
                    // other matching URL goes to WebUtils.handleUrl.
                    if ((url.contains("floor") || url.contains("follow"))) {
                        EventBusUtil.post(new TextHolder(url));
                        finish();
                        MethodBeat.o(80012);
                        return true;
                    }
                }

                WebUtils.handleUrl(TaskHistoryWebActivity.this, url);
                MethodBeat.o(80012);
                // Always returns true, so this WebView never follows a link by itself.
                return true;
            }


            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                MethodBeat.i(80013);
                // Only host-lookup failures of the main frame switch to the empty view; other
                // errors reported through this callback change nothing.
                if (error.getErrorCode() == ERROR_HOST_LOOKUP && request.isForMainFrame()) {
                    // 这个方法在 6.0才出现
                    mWebView.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    allRelative.setVisibility(View.GONE);
                    errorShown = true;
                    // Shows the no-network toast two seconds after the error, on the main thread.
                    Observable.timer(2L,
                            TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((tick) -> {
                                ToastUtils.showNoNetwork(TaskHistoryWebActivity.this);

                            });
                }
                MethodBeat.o(80013);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                MethodBeat.i(80014);
                super.onReceivedError(view, errorCode, description, failingUrl);
                mWebView.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                allRelative.setVisibility(View.GONE);
                // Records the error so onPageFinished leaves the loading bar as it is.
                errorShown = true;

                mLoading.setVisibility(View.VISIBLE);


                Observable.timer(2L,
                        TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((tick) -> {
                            ToastUtils.showNoNetwork(TaskHistoryWebActivity.this);

                        });
                MethodBeat.o(80014);
            }
        });
        mWebView.loadUrl(currentUrl);
        MethodBeat.o(80684);
    }

    /**
     * Despite its name, this only reloads the WebView; it is used by pull-to-refresh and by
     * same-URL navigation.
     */
    private void setupStatusBar() {
        MethodBeat.i(80685);
        mWebView.reload();
        MethodBeat.o(80685);
    }

    /**
     * Back closes the screen directly instead of going back through the WebView history.
     */
    @Override
    public void onBackPressed() {
        MethodBeat.i(80686);
        finish();
        MethodBeat.o(80686);
    }

    /**
     * Left empty on purpose, so the base class adds no JS bridge of its own; jsBridge2 is attached
     * in setupWebView instead.
     */
    protected void setupJsBridge() {
    }

    public void onEventMainThread(FlagEvent flagEvent) {
        MethodBeat.i(80687);
        // A true flag reloads the page and shows it again; a false flag shows the empty view.
        if (flagEvent.getFlag()) {
            mWebView.reload();
            mWebView.setVisibility(View.VISIBLE);
            allRelative.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        } else {
            mWebView.setVisibility(View.GONE);
            allRelative.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(80687);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.h3;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        MethodBeat.at(this, hasFocus);
    }
}
