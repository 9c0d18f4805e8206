package com.melverel.cloudoffice.UI.Me.Fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.VideoPlayer.NewsVideoPlayerActivity;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.circle.activity.PostDetailsActivity;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * 基本处理 url 会二次跳转 网页
 */
public class AbsBaseH5Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Nullable
    @BindView(com.melverel.cloudoffice.R.id.web_view)
    CustomWebView mWebView;
    @Nullable
    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progress)
    protected ProgressBar progressBar;
    protected String url;
    boolean firstLoad = true;
    boolean inner = false;
    protected JavascriptBridge jsInterface = new JavascriptBridge();


    /**
     * Saved state takes priority over arguments, so url and inner survive recreation. Subclasses
     * can supply getUrl(), which wins over the stored url; if both are empty, nothing is loaded.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(77952);
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            this.url = savedInstanceState.getString("url");
            this.inner = savedInstanceState.getBoolean("inner");
        } else if (getArguments() != null) {
            this.url = getArguments().getString("url");
            this.inner = getArguments().getBoolean("inner");
        }
        // Order matters here: the views must be checked, the WebView configured and the bridge
        // listeners set before the first loadUrl.
        initViews();
        setupWebView();
        bindJsCallbacks();
        if (!TextUtils.isEmpty(getUrl())) {
            loadUrl(getUrl());
        } else if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
        MethodBeat.o(77952);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(77953);
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
        outState.putBoolean("inner", inner);
        MethodBeat.o(77953);
    }

    protected void initViews() {
        MethodBeat.i(77954);
        // The layout must contain web_view. The binding treats it as optional, so its absence is
        // caught here rather than at bind time.
        if (mWebView == null) {
            MethodBeat.o(77954);
            throw new IllegalArgumentException("web_view id 不能为空");
        }

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(this);
            // Pull-to-refresh is turned off when DisplayUtil reports refresh disabled.
            mSwipeRefreshLayout.setEnabled(!DisplayUtil.isRefreshDisabled());
        }
        MethodBeat.o(77954);
    }

    protected void setupWebView() {
        MethodBeat.i(77955);
        WebUtils.configureWebView(mWebView, false);
        // Pages reach jsInterface under the name JSInterface2Java; its listeners are set in
        // bindJsCallbacks.
        mWebView.addJavascriptInterface(jsInterface, "JSInterface2Java");

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                MethodBeat.i(77657);
                // Progress callbacks can arrive after the activity is gone, so they are ignored
                // once it is null or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(77657);
                    return;
                }
                super.onProgressChanged(view, newProgress);
                if (progressBar != null) {
                    // At 100 the bar is hidden. Below that it is made visible only if it is not
                    // already.
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        if (progressBar.getVisibility() != View.VISIBLE) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                    progressBar.setProgress(newProgress);
                }
                MethodBeat.o(77657);
            }
        });

        mWebView.setWebViewClient(new BaseWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(77507);
                CalendarUtils.reportEvent("AbsBaseH5Fragment", " shouldOverrideUrlLoading : " + url);
                boolean isHandled = AbsBaseH5Fragment.this.handleUrl(view, url);
                MethodBeat.o(77507);
                return isHandled;
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(77508);
                super.onPageStarted(view, url, favicon);

                // Hardware layering is on while a page loads and cleared in onPageFinished.
                if (view.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                MethodBeat.o(77508);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(77509);
                super.onPageFinished(view, url);
                if (view.getLayerType() == View.LAYER_TYPE_HARDWARE) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                // Finishing a load ends any refresh spinner, then lets subclasses react through
                // onPageLoaded.
                AbsBaseH5Fragment.this.stopRefresh();
                AbsBaseH5Fragment.this.onPageLoaded();
                MethodBeat.o(77509);
            }
        });

        MethodBeat.o(77955);
    }

    /**
     * Always returns true, so the WebView never follows a link by itself; either it is reloaded
     * here or handed off.
     */
    protected boolean handleUrl(WebView webview, String url) {
        MethodBeat.i(77956);
        if (inner) {
            if (webview != null) {
                webview.loadUrl(url);
            }
            MethodBeat.o(77956);
            return true;
        } else {
            WebUtils.openUrl(getActivity(), url);
            MethodBeat.o(77956);
            return true;
        }
    }


    protected void bindJsCallbacks() {
        MethodBeat.i(77957);
        jsInterface.setOnGoToTopicListener((title, url) -> AbsBaseH5Fragment.this.onGoToTopic(title, url));
        jsInterface.setOnVideoClickListener((videoTitle, videoUrl) -> AbsBaseH5Fragment.this.onVideoClick(videoTitle, videoUrl));
        MethodBeat.o(77957);
    }

    private void onGoToTopic(String title, String url) {
        MethodBeat.i(77969);
        goToTopic(title, url);
        MethodBeat.o(77969);
    }

    private void onVideoClick(String videoTitle, String videoUrl) {
        MethodBeat.i(77967);
        // Bridge callbacks may arrive off the main thread, so the work is posted to the UI thread.
        // getActivity() must still be non-null at that point.
        getActivity().runOnUiThread(() -> playVideo(videoUrl, videoTitle));
        MethodBeat.o(77967);
    }

    private void playVideo(String videoUrl, String videoTitle) {
        MethodBeat.i(77968);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            NewsVideoPlayerActivity.start(getActivity(), videoTitle, videoUrl);
        } else {
            ToastUtils.showNoNetwork(getActivity());
        }
        MethodBeat.o(77968);
    }

    protected void goToTopic(String title, String url) {
        MethodBeat.i(77958);
        // Same as onVideoClick: posted to the UI thread because this may be called from the JS
        // bridge.
        getActivity().runOnUiThread(() -> openPostDetails(url, title));
        MethodBeat.o(77958);
    }


    private void openPostDetails(String url, String title) {
        MethodBeat.i(77966);
        if (CalendarUtils.checkNetworkAvailable(getActivity())) {
            PostDetailsActivity.startWithShortcut(getActivity(), url, title, true);
        }
        MethodBeat.o(77966);
    }


    public void loadUrl(String loadUrl) {
        MethodBeat.i(77959);
        url = SettingManager.getInstance().getConfigureSettings().isRcDomainEnabled() ?
                loadUrl.replace("cloud.example", "cloud-rc.example") :
                loadUrl;
        CalendarUtils.reportEvent("AbsBaseH5Fragment", " mUrl " + url);
        if (mWebView != null) {
            CalendarUtils.reportEvent("AbsBaseH5Fragment", " loading ... " + url);
            mWebView.loadUrl(url);
        }
        MethodBeat.o(77959);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.al;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(77960);
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
        MethodBeat.o(77960);
    }


    @Override
    public void onPause() {
        MethodBeat.i(77961);
        super.onPause();
        if (mWebView != null) {
            mWebView.pause();
        }
        MethodBeat.o(77961);
    }

    @Override
    public void onResume() {
        MethodBeat.i(77962);
        super.onResume();
        if (mWebView != null) {
            mWebView.resume();
        }
        MethodBeat.o(77962);
    }

    /**
     * Subclasses override this to give a fixed page. An empty result makes onActivityCreated fall
     * back to the stored url.
     */
    protected String getUrl() {
        return "";
    }

    /**
     * Called after each page finishes loading; subclasses override it to react.
     */
    protected void onPageLoaded() {
    }

    protected void stopRefresh() {
        MethodBeat.i(77963);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        MethodBeat.o(77963);
    }

    /**
     * Loads getUrl() when it is non-empty; otherwise reloads the current page. The spinner is also
     * stopped right away.
     */
    @Override
    public void onRefresh() {
        MethodBeat.i(77964);
        if (mWebView != null) {
            if (!TextUtils.isEmpty(getUrl())) {
                mWebView.loadUrl(getUrl());
            } else {
                mWebView.reload();
            }
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        MethodBeat.o(77964);
    }

    /**
     * Stores url and inner under the same keys that onActivityCreated and onSaveInstanceState
     * read.
     */
    public static AbsBaseH5Fragment newInstance(String url, boolean inner) {
        MethodBeat.i(77965);
        AbsBaseH5Fragment fragment = new AbsBaseH5Fragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("inner", inner);
        fragment.setArguments(args);
        MethodBeat.o(77965);
        return fragment;
    }

}
