/*
 * Shows a web page inside a pull-to-refresh container. onCreate reads the optional "url" extra,
 * wires the refresh gesture and the WebView clients, and then loads the page. The refresh spinner
 * is turned on by a pull and turned off when the page finishes loading. Each new page title
 * decides whether the close button and divider are shown, based on whether the WebView has back
 * history. The Back key walks the web history before it leaves the screen.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Requires refresh_layout, statistics_viewer and tv_empty_view in the layout, because the binding
 * looks them up as required views. title_divider and toolbar_close are optional and may stay null.
 */
public class RecruitH5Activity extends RecruitBaseActivity {
    /**
     * Raw "url" extra from the launching Intent, possibly null or empty; loadDefaultUrl falls back
     * when it is empty.
     */
    private String mUrl;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.statistics_viewer)
    H5EditorView mWebContentView;
    @BindView(R.id.title_divider)
    @Nullable
    View titleDivider;
    @BindView(R.id.toolbar_close)
    @Nullable
    View toolbarClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each method body is bracketed by MethodBeat.i and MethodBeat.o with the same id, and
        // every exit path calls o before it leaves.
        MethodBeat.i(38841);
        super.onCreate(savedInstanceState);
        // Must run before loadDefaultUrl, which reads mUrl; the WebView clients must also be
        // installed before the first load so the first page's title and finish events are seen.
        readUrlFromIntent();
        setupRefreshLayout();
        setupWebView();
        loadDefaultUrl();
        MethodBeat.o(38841);
    }

    protected
    @BindView(R.id.tv_empty_view)
    TextView mEmptyView;

    private void setupRefreshLayout() {
        MethodBeat.i(38842);
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
            // A pull gesture calls reloadPage, which shows the spinner and reloads the start page
            // rather than the page currently shown.
            mRefreshLayout.setOnRefreshListener(this::reloadPage);
        }
        MethodBeat.o(38842);
    }

    protected void readUrlFromIntent() {
        MethodBeat.i(38843);
        mUrl = getIntent().getStringExtra("url");
        MethodBeat.o(38843);
    }

    private void reloadPage() {
        MethodBeat.i(38844);
        // Turned back off in onPageFinished; if the load never finishes, the spinner stays on.
        mRefreshLayout.setRefreshing(true);
        loadDefaultUrl();
        MethodBeat.o(38844);
    }

    private void setupWebView() {
        MethodBeat.i(38845);
        mWebContentView.setVerticalFadingEdgeEnabled(false);
        mWebContentView.setVerticalScrollBarEnabled(true);
        WebUtils.configureWebView(mWebContentView, false);
        final CustomWebChromeClient customWebChromeClient = new CustomWebChromeClient(mWebContentView) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                MethodBeat.i(37097);
                super.onReceivedTitle(view, title);
                // Every received title replaces the activity title and rechecks the back history,
                // so the close button appears once the user has moved past the first page.
                setTitle(title);
                updateCloseButton();
                MethodBeat.o(37097);
            }
        };
        mWebContentView.setWebChromeClient(customWebChromeClient);
        mWebContentView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                MethodBeat.i(37583);
                super.onPageStarted(view, url, bitmap);
                MethodBeat.o(37583);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(37584);
                super.onPageFinished(view, url);
                // Also runs for page loads that were not started by a pull, so the isRefreshing
                // check avoids needless updates.
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
                MethodBeat.o(37584);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(37585);
                // Every intercepted navigation is reported before it is handled.
                CalendarUtils.reportEvent("RecruitH5Activity", " shouldOverrideUrlLoading : " + url);
                boolean handleUrlLoading = handleUrlLoading(view, url);
                MethodBeat.o(37585);
                return handleUrlLoading;
            }
        });
        MethodBeat.o(38845);
    }

    /**
     * Always returns true, so the WebView never performs the navigation itself: links prefixed
     * with "newtab:" go to an ACTION_VIEW Intent, and every other link is loaded into the same
     * view by hand.
     */
    protected boolean handleUrlLoading(WebView view, String url) {

        MethodBeat.i(38846);
        // "newtab:" links are handed to an external viewer without the prefix
        if (url.startsWith("newtab:")) {
            final String urlByStripScheme = url.substring(
                    7, url.length());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(urlByStripScheme));
            startActivity(intent);

        } else {
            view.loadUrl(url);
        }
        MethodBeat.o(38846);
        return true;
    }

    private void loadDefaultUrl() {
        MethodBeat.i(38847);
        String url;

        // A null or empty extra selects the built-in job position page.
        if (TextUtils.isEmpty(mUrl))
            url = "https://editorapi.115.com/html/job/job.position.html";
        else
            url = mUrl;
        // the RC environment always loads the default page from the RC host
        if (SettingManager.getInstance().getConfigureSettings().isRcEnvironment()) {
            String current_path;
            current_path = "http://editorapi.115.com/html/job/job.position.html";
            current_path = current_path.replaceAll("https://", "http://");
            current_path = current_path.replaceAll("115.com", "115rc.com");
            // In this branch the url chosen above, including any Intent extra, is discarded.
            mWebContentView.loadUrl(current_path);
        } else {
            mWebContentView.loadUrl(url);
        }
        MethodBeat.o(38847);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        MethodBeat.i(38848);
        // Back first pops web history; only when there is none does the key reach the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebContentView.canGoBack()) {
            mWebContentView.goBack();
            MethodBeat.o(38848);
            return true;

        } else {
            boolean onKeyDown = super.onKeyDown(keyCode, event);
            MethodBeat.o(38848);
            return onKeyDown;
        }
    }

    @Override
    public int getLayoutResId() {
        // Layout supplying the views that RecruitH5Activity_ViewBinding looks up.
        return R.layout.anf;
    }

    @OnClick(R.id.toolbar_close)
    @Optional
    void onToolbarCloseClick() {
        MethodBeat.i(38849);
        finish();
        MethodBeat.o(38849);
    }

    private void updateCloseButton() {
        MethodBeat.i(38850);
        if (mWebContentView != null) {
            // Visible only with back history, so on the first page only the Back key is offered.
            if (mWebContentView.canGoBack()) {
                setToolbarVisible(true);
            } else {
                setToolbarVisible(false);
            }
        }
        MethodBeat.o(38850);
    }

    private void setToolbarVisible(boolean visible) {
        MethodBeat.i(38851);
        // Both optional views must be present; if either is missing, neither changes visibility.
        if (toolbarClose != null && titleDivider != null) {
            toolbarClose.setVisibility(visible ? View.VISIBLE : View.GONE);
            titleDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(38851);
    }
    @Override
    protected void onResume() {
        MethodBeat.i(38852);
        super.onResume();
        if (mWebContentView != null) {
            mWebContentView.resumeWebView();
            // After every resume, the page's updateUserSetting script function is called so it can
            // refresh settings that may have changed while the screen was paused.
            mWebContentView.loadUrl("javascript:updateUserSetting()");
        }
        MethodBeat.o(38852);
    }
    @Override
    protected void onDestroy() {

        MethodBeat.i(38853);
        super.onDestroy();
        if (mWebContentView != null) {

            // Runs after super.onDestroy; the null check covers a view that was never bound or was
            // already cleared.
            mWebContentView.destroy();
        }
        MethodBeat.o(38853);
    }
    @Override
    protected void onPause() {

        MethodBeat.i(38854);
        super.onPause();
        if (mWebContentView != null) {


            mWebContentView.pauseWebView();
        }
        MethodBeat.o(38854);
    }
    @Override
    protected int getTitleResId() {
        // Zero supplies no title resource; the title comes from the web page in onReceivedTitle.
        return 0;
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
