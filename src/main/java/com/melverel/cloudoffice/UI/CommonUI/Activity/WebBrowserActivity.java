/*
 * Hosts a web page in a CustomWebView: onCreate reads the launch extras into fields before
 * super.onCreate, then onInitData applies the title and setupWebView attaches the clients and
 * loads the url. The web client updates currentUrl on each page start, stops the pull-to-refresh
 * spinner and calls onPageReady when a page finishes, while the chrome client drives the progress
 * bar and, unless a title is forced, the screen title. The back key steps through web history
 * first, and onDestroy stops and destroys the web view. The static start reopens a link saved in
 * the floating window list.
 */
package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.user2.floatWindowModel.FloatWindowToLinkDetailsModel;
import com.melverel.cloudoffice.UI.user2.model.FloatWindowModel;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * 通用网页浏览页面。子类可改布局(getLayoutId)、重写 setupWebView 配置网页，页面加载完成时回调 onPageReady。
 * 启动参数：url、title、gid、show_more、force_title、show_title_close。
 */
public class WebBrowserActivity extends BaseActivity {

    @BindView(R.id.frame_content)
    protected CustomWebView mWebView;

    @BindView(R.id.sw_refresh_layout)
    protected SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.progress)
    protected ProgressBar mLoading;

    @BindView(R.id.toolbar_close)
    protected TextView mTitleCloseTv;

    @BindView(R.id.title_divider)
    protected View mTitleDivider;

    /** 启动时传入的地址 */
    protected String mUrl;
    /** 当前显示的页面地址，随页面跳转更新 */
    protected String currentUrl;
    protected String mTitle;
    protected String mGroupId;
    protected boolean mShowMore;
    protected boolean mForceTitle;
    protected boolean showTitleClose;
    /** 从悬浮窗打开时对应的悬浮窗数据 */
    protected FloatWindowModel floatWindowModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        currentUrl = mUrl;
        mTitle = intent.getStringExtra("title");
        mGroupId = intent.getStringExtra("gid");
        mShowMore = intent.getBooleanExtra("show_more", false);
        mForceTitle = intent.getBooleanExtra("force_title", false);
        showTitleClose = intent.getBooleanExtra("show_title_close", false);
        // Null unless the launching intent carries float_window_model, as the static start does.
        floatWindowModel = intent.getParcelableExtra("float_window_model");
        // Extras are read first and the views are only touched after this call; setupWebView uses
        // mWebView and mLoading without null checks, so they must be bound by then.
        super.onCreate(savedInstanceState);
        onInitData();
        // Shown only when show_title_close was true; otherwise GONE, so it takes no toolbar space.
        if (mTitleCloseTv != null) {
            mTitleCloseTv.setVisibility(showTitleClose ? View.VISIBLE : View.GONE);
        }
        setupWebView();
    }

    /**
     * 读取启动参数之后、配置网页之前调用
     */
    protected void onInitData() {
        // A missing or empty title extra leaves the title to the page's own title, set later in
        // onReceivedTitle.
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }
    }

    /**
     * 默认配置：显示加载进度，跟随页面跳转更新 currentUrl 与标题，下拉刷新重新加载。
     */
    protected void setupWebView() {
        if (mRefreshLayout != null) {
            // Pull-to-refresh reloads the current page; onPageFinished below turns the spinner off
            // again.
            mRefreshLayout.setOnRefreshListener(() -> mWebView.reload());
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mLoading.setProgress(newProgress);
                // The bar shows the value while loading, for example 40, and is hidden once
                // progress reaches 100.
                mLoading.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // With force_title the launch title stays; otherwise each non-empty page title
                // replaces it.
                if (!mForceTitle && !TextUtils.isEmpty(title)) {
                    setTitle(title);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Follows every navigation inside the web view, so currentUrl tracks the page on
                // screen while mUrl keeps the launch address.
                currentUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Delegates to the overridable method below, so subclasses can intercept links
                // without replacing this client.
                return WebBrowserActivity.this.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Clears the refresh spinner on any finished load, whether or not it began from a
                // pull.
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                // Runs for every finished page, including pages reached through links inside the
                // web view, not only mUrl.
                onPageReady();
            }
        });
        // With no url extra nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * 页面加载完成
     */
    protected void onPageReady() {
    }

    /**
     * Returns true when the screen handles the url itself; by default the web view loads it.
     */
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public int getLayoutId() {
        // Subclasses override this to use another layout; the base class reads it through
        // getLayoutResId.
        return R.layout.activity_task_snap;
    }

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    protected int getTitleResId() {
        // Returns 0 rather than a string resource; the title here is set with setTitle from the
        // extra or the page.
        return 0;
    }

    @OnClick(R.id.toolbar_close)
    public void onCloseClick(View view) {
        // Closes the whole screen at once, skipping the web history that the back key walks
        // through.
        finish();
    }

    /**
     * 网页能后退时先在网页内后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loading is stopped before the web view is destroyed, and both happen before the base
            // class's own teardown.
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Fills the url, title, show_more, force_title and gid extras; show_title_close is not set, so
     * screens opened this way hide the close button.
     */
    private static Intent buildIntent(Context context, String url, String title, boolean showMore, boolean forceTitle, String gid) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("show_more", showMore);
        intent.putExtra("force_title", forceTitle);
        intent.putExtra("gid", gid);
        return intent;
    }

    /**
     * 从悬浮窗列表重新打开保存的链接
     */
    public static void start(Context context, FloatWindowToLinkDetailsModel linkModel, FloatWindowModel model) {
        // linkModel must not be null; its fields fill the same extras that a normal launch uses.
        Intent intent = buildIntent(context, linkModel.getUrl(), linkModel.getTitleStr(), linkModel.isShowMore(),
                linkModel.isForceTitle(), linkModel.getGid());
        intent.putExtra("float_window_model", model);
        intent.putExtra("is_float_window_list_click", true);
        // A context that is not an activity, such as the application, needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
