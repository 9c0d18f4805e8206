package com.melverel.cloudoffice.UI.circle.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPictureBrowserActivity;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.event.FileList;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description:  微招聘中使用的H5页面
 */
public class RecruitH5Fragment extends BaseFragment {

    /**
     * Bound by the generated view binding; null after unbind, which is why reload and the
     * lifecycle hooks check it before use.
     */
    @BindView(R.id.webview_post_apply)
    CustomWebView mWebView;

    @BindView(R.id.progress)
    protected ProgressBar mProgressBar;

    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Created with the fragment so the image preview listener can be attached before the page
     * loads and calls into it.
     */
    JavascriptBridge jsBridge = new JavascriptBridge();
    private WebChromeClient webChromeClient;
    String url;
    String gid;
    private int pendingId = -1;

    /**
     * Both values travel in the arguments bundle so they survive recreation; readArguments copies
     * them back in onCreate.
     */
    public static RecruitH5Fragment newInstance(String gid,String url) {
        MethodBeat.i(87163);
        RecruitH5Fragment fragment = new RecruitH5Fragment();
        Bundle args = new Bundle();
        args.putString("gid", gid);
        args.putString("url", url);
        fragment.setArguments(args);

        MethodBeat.o(87163);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(87164);
        super.onCreate(savedInstanceState);
        readArguments();
        MethodBeat.o(87164);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Views are bound by now, so the WebView can be configured and the refresh listener
        // attached here.
        MethodBeat.i(87165);
        super.onActivityCreated(savedInstanceState);
        setupWebView();
        // Pull-to-refresh reloads the current page; onPageFinished is what clears the refreshing
        // spinner again.
        mRefreshLayout.setOnRefreshListener(() -> reloadWebView());
        MethodBeat.o(87165);
    }

    private void reloadWebView() {
        MethodBeat.i(87180);
        if (mWebView != null) {
            mWebView.reload();
        }
        MethodBeat.o(87180);
    }
    /**
     * Leaves url and gid null when no arguments were set, in which case setupWebView loads a null
     * url.
     */
    private void readArguments() {
        MethodBeat.i(87166);
        if (getArguments() != null) {
            url = getArguments().getString("url");
            gid = getArguments().getString("gid");
        }
        MethodBeat.o(87166);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recruit_h5;
    }

    public void reload() {
        MethodBeat.i(87167);
        if (mWebView != null) {
            mWebView.reload();
        }
        MethodBeat.o(87167);
    }

    /**
     * Order matters: settings and cache first, then clients and the bridge, and loadUrl last so
     * every callback is in place for the first load.
     */
    private void setupWebView() {
        MethodBeat.i(87168);
        WebUtils.configureWebView(mWebView, false);
        WebUtils.configureCache(mWebView,getActivity());

        // store webchromeclient as instance variable.
        webChromeClient = new ProgressChromeClient(mWebView);
        // This client is replaced a few lines down by the anonymous subclass, so only the later
        // one receives callbacks; the field keeps a reference to this first instance.
        mWebView.setWebChromeClient(webChromeClient);
        // Pages reach jsBridge under the JavaScript name JSInterface2Java; renaming it breaks
        // every page script that calls it.
        mWebView.addJavascriptInterface(jsBridge,"JSInterface2Java");

        mWebView.setWebChromeClient(new ProgressChromeClient(mWebView) {

            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage,
                                                 long quota,
                                                 WebStorage.QuotaUpdater quotaUpdater) {
                MethodBeat.i(87533);
                super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
                // Grants twice the requested size, for example 5 MB required gives a 10 MB quota,
                // so the next few writes do not hit the limit again at once.
                long quotaBumpSize = requiredStorage * 2;
                quotaUpdater.updateQuota(quotaBumpSize);
                MethodBeat.o(87533);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                MethodBeat.i(87534);
                // Returning true means this code owns the JsResult; each dialog path must call
                // confirm or cancel or the page script stays blocked.
                showConfirmDialog(message, result);
                MethodBeat.o(87534);
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                MethodBeat.i(87535);
                showAlertDialog(message, result);
                MethodBeat.o(87535);
                return true;
            }
        });

        mWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(87373);
                super.onPageStarted(view, url, favicon);
                // Callbacks can arrive after the activity is finishing; touching views then is
                // skipped.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // Hardware layering and blocked network images last only while the page loads
                    // and are undone in onPageFinished.
                    if (mWebView.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    }
                    view.getSettings().setBlockNetworkImage(true);
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                MethodBeat.o(87373);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(87374);
                // The guard also skips super.onPageFinished, so the base client does not see page
                // finishes once the activity is finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (mWebView.getLayerType() == View.LAYER_TYPE_HARDWARE) {
                        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                    view.getSettings().setBlockNetworkImage(false);
                    mProgressBar.setVisibility(View.GONE);
                    mRefreshLayout.setRefreshing(false);
                    super.onPageFinished(view, url);
                }
                MethodBeat.o(87374);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(87375);
                // Download links are left to the WebView itself by returning false; every other
                // URL, a null one included, goes to WebUtils.handleUrl and is not loaded here.
                if (url != null) {
                    if (url.contains("ct=file&ac=download")) {
                        MethodBeat.o(87375);
                        return false;
                    }
                }
                WebUtils.handleUrl(getActivity(), url);
                MethodBeat.o(87375);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                MethodBeat.i(87376);
                if (view == null) {
                    MethodBeat.o(87376);
                    return;
                }
                // Only main-frame failures are recorded: the failing URL equals the current one,
                // the current page is the local error page, or there is no current URL yet.
                boolean forMainFrame = view.getUrl() != null && view.getUrl().equals(failingUrl);
                String errorUrl = view.getUrl();
                if ((forMainFrame || "file:///android_asset/error.html".equalsIgnoreCase(errorUrl) || errorUrl == null) && view instanceof CustomWebView) {
                    ((CustomWebView) view).recordErrorUrl(!TextUtils.isEmpty(errorUrl) ? errorUrl : failingUrl);//记录访问失败url
                }
                MethodBeat.o(87376);
            }
        });

        setupImagePreview();

        mWebView.loadUrl(url);

        MethodBeat.o(87168);
    }
    /**
     * Images tapped in the page come back through the bridge with a source and an index and open
     * the native preview.
     */
    private void setupImagePreview() {
        MethodBeat.i(87169);
        jsBridge.setGotoImagePreviewListener((source,index)->
                openImagePreview(source,index));
        MethodBeat.o(87169);
    }

    /**
     * The browser activity gets its data through MemoryCache under the key
     * "TaskPictureBrowserActivity", so the put must happen before the start call.
     */
    private void openImagePreview( String source,int index) {
        MethodBeat.i(87179);
        FileList fileList = new FileList();
        List<String> list = new ArrayList<String>();
        list.add(source);
        fileList.setIndex(index);
        fileList.setNames(list);
        MemoryCache.getInstance().put("TaskPictureBrowserActivity",fileList);
        TaskPictureBrowserActivity.startWithShareFlag(getActivity(),false);
        MethodBeat.o(87179);
    }

    /**
     * Updates the progress bar, again only while the activity is alive, and routes JS alert and
     * confirm to native dialogs.
     */
    class ProgressChromeClient extends CustomWebChromeClient {

        public ProgressChromeClient(WebView webView) {
            super(webView);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            MethodBeat.i(87192);
            if (getActivity() != null && !getActivity().isFinishing()) {
                super.onProgressChanged(view, progress);
                mProgressBar.setProgress(progress);
            }
            MethodBeat.o(87192);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            MethodBeat.i(87193);
            showConfirmDialog(message, result);
            MethodBeat.o(87193);
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            MethodBeat.i(87194);
            showAlertDialog(message, result);
            MethodBeat.o(87194);
            return true;
        }
    }

    @Override
    public void onResume() {
        MethodBeat.i(87170);
        super.onResume();
        if (mWebView != null) {
            mWebView.onHostResume();
        }
        MethodBeat.o(87170);
    }

    @Override
    public void onPause() {
        MethodBeat.i(87171);
        super.onPause();
        if (mWebView != null) {
            mWebView.onHostPause();
        }
        MethodBeat.o(87171);
    }

    /**
     * Cancel, back and an outside touch all end in result.cancel and OK in result.confirm, so the
     * JsResult is always settled once.
     */
    void showConfirmDialog(String message, final JsResult result) {
        MethodBeat.i(87172);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> onNegativeClicked(result, dialog, which));
        builder.setPositiveButton(R.string.ok, (dialog, which) -> onConfirmClicked(result, dialog, which));
        builder.setOnCancelListener(dialog -> onDialogCancelled(result, dialog));
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        MethodBeat.o(87172);
    }

    private static void onNegativeClicked(JsResult result, DialogInterface dialog, int which) {
        MethodBeat.i(87178);
        result.cancel();
        MethodBeat.o(87178);
    }

    private static void onConfirmClicked(JsResult result, DialogInterface dialog, int which) {
        MethodBeat.i(87177);
        result.confirm();
        MethodBeat.o(87177);
    }

    private static void onDialogCancelled(JsResult result, DialogInterface dialog) {
        MethodBeat.i(87176);
        result.cancel();
        MethodBeat.o(87176);
    }

    /**
     * An alert has only OK; dismissing it still cancels the result so the page script is released.
     */
    void showAlertDialog(String message, final JsResult result) {
        MethodBeat.i(87173);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> onAlertConfirmed(result, dialog, which));
        builder.setOnCancelListener(dialog -> onAlertCancelled(result, dialog));
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        MethodBeat.o(87173);
    }

    private static void onAlertConfirmed(JsResult result, DialogInterface dialog, int which) {
        MethodBeat.i(87175);
        result.confirm();
        MethodBeat.o(87175);
    }

    private static void onAlertCancelled(JsResult result, DialogInterface dialog) {
        MethodBeat.i(87174);
        result.cancel();
        MethodBeat.o(87174);
    }

}
