package com.melverel.cloudoffice.UI.recruit.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitHistoryPhotoActivity;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ReplyEditBridge;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Shows a page of resume photo history in a WebView, with pull-to-refresh that reloads the same
 * URL.
 */
public class RecruitHistoryPhotoFragment extends BaseFragment {

    private String url = "";
    private String resumeId;
    private String gid;
    private ReplyEditBridge jsBridge;
    @BindView(R.id.tv_empty_view)
    protected TextView mEmptyView;
    @BindView(R.id.pull_to_refresh_view)
    protected SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.web_view_content)
    public CustomWebView mWebContentView;
    /**
     * Static field set by each newInstance call; it keeps the most recently created fragment.
     */
    private static RecruitHistoryPhotoFragment instance = null;


    public RecruitHistoryPhotoFragment() {
    }

    public static RecruitHistoryPhotoFragment newInstance(String gid, String resumeId, String url) {
        MethodBeat.i(40323);
        instance = new RecruitHistoryPhotoFragment();
        Bundle args = new Bundle();
        args.putString("resume_id", resumeId);
        args.putString("gid", gid);
        args.putString("url", url);
        instance.setArguments(args);
        RecruitHistoryPhotoFragment historyPhotoFragment = instance;
        MethodBeat.o(40323);
        return historyPhotoFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ut;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(40324);
        super.onCreate(savedInstanceState);
        MethodBeat.o(40324);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(40325);
        super.onActivityCreated(savedInstanceState);
        gid = getArguments().getString("gid");
        resumeId = getArguments().getString("resume_id");
        // The URL comes only from the arguments, so newInstance must have been used.
        url = getArguments().getString("url");
        jsBridge = new ReplyEditBridge();
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setOnRefreshListener(() -> reload());
        setupWebView();
        mWebContentView.loadUrl(url);
        MethodBeat.o(40325);
    }

    private void setupWebView() {
        MethodBeat.i(40326);
        mWebContentView.setVerticalFadingEdgeEnabled(false);
        mWebContentView.setVerticalScrollBarEnabled(true);
        WebUtils.configureWebView(mWebContentView, false);
        // The listener must be set before the bridge is exposed to page scripts.
        registerJsCallback();
        // Page scripts reach the bridge under this name; renaming it breaks calls from the page.
        mWebContentView.addJavascriptInterface(jsBridge, "JSInterface2Java");
        mWebContentView.setWebChromeClient(new CustomWebChromeClient(mWebContentView) {

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                MethodBeat.i(40299);
                super.onReceivedTitle(webView, title);
                MethodBeat.o(40299);
            }
        });
        mWebContentView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(40596);
                super.onPageStarted(view, url, favicon);
                // The full loading view is shown only when a pull refresh is not already showing
                // progress.
                showLoading();
                MethodBeat.o(40596);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(40597);
                super.onPageFinished(view, url);
                hideLoading();
                // Ends a pull refresh that reload() started.
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
                MethodBeat.o(40597);
            }
        });
        MethodBeat.o(40326);
    }

    private void registerJsCallback() {
        MethodBeat.i(40327);
        jsBridge.setListener(new ReplyEditBridge.EditReplyListener() {

            @Override
            public void onEditReply(String r) {
                MethodBeat.i(40342);
                boolean isHistoryActivity = getActivity() instanceof RecruitHistoryPhotoActivity;
                MethodBeat.o(40342);
            }
        });
        MethodBeat.o(40327);
    }

    private void reload() {
        MethodBeat.i(40328);
        // Refreshing is set before loading so showLoading skips the full loading view.
        mRefreshLayout.setRefreshing(true);
        mWebContentView.loadUrl(url);
        MethodBeat.o(40328);
    }

    @Override
    public void onResume() {
        MethodBeat.i(40329);
        super.onResume();
        if (mWebContentView != null) {
            mWebContentView.resume();
        }
        MethodBeat.o(40329);
    }

    @Override
    public void onPause() {
        MethodBeat.i(40330);
        super.onPause();
        if (mWebContentView != null) {
            mWebContentView.pause();
        }
        MethodBeat.o(40330);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(40331);
        if (mWebContentView != null) {
            // The WebView is destroyed before super.onDestroy while the reference is still held.
            mWebContentView.destroy();
        }
        super.onDestroy();
        MethodBeat.o(40331);
    }

    @Override
    public void showLoading() {
        MethodBeat.i(40332);
        // Both loading methods skip the base view while refreshing, so showing and hiding stay in
        // step.
        if (mRefreshLayout != null && !mRefreshLayout.isRefreshing()) {
            super.showLoading();
        }
        MethodBeat.o(40332);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(40333);
        if (mRefreshLayout != null && !mRefreshLayout.isRefreshing()) {
            super.hideLoading();
        }
        MethodBeat.o(40333);
    }
}
