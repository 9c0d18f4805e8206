/*
 * Shows an account-error web page in a WebView that the back key cannot leave. The URL comes from
 * the launching intent or, after recreation, from the saved state. Script in the page reaches the
 * activity through a JavascriptBridge: it can close the activity, or ask for an email to be
 * verified. That request goes to AccountErrorPresenter, and the answer comes back through
 * showResult. On success, the app's pending network request is re-run when there is one, an
 * account event is published and the page closes. On failure, the payload goes back to the page's
 * named script callback, or an error toast is shown.
 */
package com.melverel.cloudoffice.AccountException;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AccountException.event.AccountEventPublisher;
import com.melverel.cloudoffice.AccountException.mvp.model.AccountErrorResult;
import com.melverel.cloudoffice.AccountException.mvp.presenter.AccountErrorPresenter;
import com.melverel.cloudoffice.AccountException.mvp.view.AccountErrorView;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.Base.SyncApiTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 账户异常页；
 */
public class AccountExceptionActivity extends MVPBaseActivity implements AccountErrorView {

    @BindView(R.id.webView_exception)
    WebView mWebView;

    /**
     * startAccountException, onCreate and onSaveInstanceState all use the same extra key
     * "account_error_url", so they must stay in step.
     */
    private String accountErrorUrl;
    /**
     * Name of the page function that receives a failed result. It is set on each verification
     * request and read in showResult, so a newer request replaces it.
     */
    private String jsCallback;
    private JavascriptBridge jsBridge = new JavascriptBridge();
    /**
     * Set by onPageFinished and checked once by the reload timer. Nothing resets it.
     */
    private boolean pageLoaded;

    public AccountExceptionActivity() {
        MethodBeat.i(90600);
        MethodBeat.o(90600);
    }

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(90611);
        AccountErrorPresenter presenter = newPresenter();
        MethodBeat.o(90611);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(90601);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            accountErrorUrl = getIntent().getStringExtra("account_error_url");
        } else {
            accountErrorUrl = savedInstanceState.getString("account_error_url");
        }

        setTitle(R.string.d4i);
        setBackEnabled(false);
        // The up arrow is turned off too, so the action bar offers no way back.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        initWebView();
        MethodBeat.o(90601);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(90602);
        super.onSaveInstanceState(outState);
        outState.putString("account_error_url", accountErrorUrl);
        MethodBeat.o(90602);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a7;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    private void initWebView() {
        MethodBeat.i(90603);
        WebUtils.configureWebView(mWebView, false);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.NORMAL);

        // The page reaches the bridge under the name "JSInterface2Java". Its finish and verify
        // hooks are wired straight after.
        mWebView.addJavascriptInterface(jsBridge, "JSInterface2Java");
        jsBridge.setOnFinishActivityListener(AccountExceptionActivity.this::finish);
        jsBridge.setVerifyAccountCodeListener((account, callback) -> verifyAccountCode(account, callback));
        mWebView.setWebChromeClient(new CustomWebChromeClient(mWebView));
        mWebView.setWebViewClient(new BaseWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(90596);
                // Every link the page follows loads in this same WebView. Returning true tells the
                // WebView that the link is already handled.
                mWebView.loadUrl(url);
                MethodBeat.o(90596);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(90597);
                super.onPageStarted(view, url, favicon);
                showLoadDialog();
                MethodBeat.o(90597);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(90598);
                super.onPageFinished(view, url);
                closeLoadDialog();
                // Marks the load as done, so the two-second timer will not reload the page.
                pageLoaded = true;
                MethodBeat.o(90598);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
        });

        // Loading starts only after the bridge and clients are in place, so early script calls and
        // page callbacks are caught. The timer that follows fires once on the main thread and does
        // not repeat.
        mWebView.loadUrl(accountErrorUrl);

        // 2秒后页面仍未加载完成则重新加载
        Observable.timer(2L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> reloadPage(tick), (Action1<Throwable>) Throwable::printStackTrace);
        MethodBeat.o(90603);
    }

    private void verifyAccountCode(final String email, final String callback) {
        MethodBeat.i(90613);
        // Bridge methods are called on a WebView background thread. The work is therefore posted
        // to the UI thread before it shows a dialog or starts the presenter.
        mWebView.post(() -> doVerifyAccountCode(email, callback));
        MethodBeat.o(90613);
    }

    private void doVerifyAccountCode(String email, String callback) {
        MethodBeat.i(90614);
        verifyAccount(email, callback);
        MethodBeat.o(90614);
    }

    private void reloadPage(Long tick) {
        MethodBeat.i(90612);
        if (!pageLoaded) {
            if (mWebView != null) {
                mWebView.reload();
            }
        }
        MethodBeat.o(90612);
    }

    private void verifyAccount(String email, String callback) {
        MethodBeat.i(90604);
        // An empty or null email only shows a toast. No dialog appears and no request is made.
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(this, getString(R.string.c67));
            MethodBeat.o(90604);
            return;
        }
        showLoadDialog();
        // Saved before the request, so showResult can answer the page that asked.
        jsCallback = callback;
        ((AccountErrorPresenter) presenter).loadErrorData(email);
        MethodBeat.o(90604);
    }

    @Override
    public void showResult(AccountErrorResult result) {
        MethodBeat.i(90605);
        // The answer can arrive after the activity is finishing or the view is gone; in that case
        // it is dropped.
        if (isFinishing() || mWebView == null) {
            MethodBeat.o(90605);
            return;
        }

        closeLoadDialog();
        if (result.isSuccess()) {
            // Only a BaseNetworkTask that is not a SyncApiTask is re-run, with its own
            // requestMethod. This happens before the event is published and the page closes.
            if (YYWCloudOfficeApplication.getInstance().appConfig instanceof BaseNetworkTask &&
                    !(YYWCloudOfficeApplication.getInstance().appConfig instanceof SyncApiTask)) {
                final BaseNetworkTask networkTask = (BaseNetworkTask) YYWCloudOfficeApplication.getInstance().appConfig;
                networkTask.executeRequest(networkTask.requestMethod);
            }
            AccountEventPublisher.publish();
            finish();
        } else {
            if (!TextUtils.isEmpty(result.getPayload())) {
                // The payload becomes the single argument of the stored function. For example,
                // callback cb with payload {"a":1} gives javascript:cb({"a":1}).
                mWebView.loadUrl("javascript:" + jsCallback + "(" + result.getPayload() + ")");
            } else {
                // Without a payload the page is not told anything; the user sees a toast built
                // from the result's code and message.
                ToastUtils.showError(this, result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(90605);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(90606);
        super.onResume();
        // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
        mWebView.resumeTimers();
        mWebView.onResume();
        MethodBeat.o(90606);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(90607);
        super.onPause();
        mWebView.pauseTimers();
        mWebView.onPause();
        MethodBeat.o(90607);
    }

    protected AccountErrorPresenter newPresenter() {
        MethodBeat.i(90608);
        AccountErrorPresenter presenter = new AccountErrorPresenter();
        MethodBeat.o(90608);
        return presenter;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(90609);
        if (mWebView != null) {
            // The WebView is destroyed before super.onDestroy runs.
            mWebView.destroy();
        }
        super.onDestroy();
        MethodBeat.o(90609);
    }

    /**
     * Pressing back does nothing; the page's finish call or a successful verification are the ways
     * out.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    public static void startAccountException(Context context, String accountErrorUrl) {
        MethodBeat.i(90610);
        // A null context quietly starts nothing.
        if (context == null) {
            MethodBeat.o(90610);
            return;
        }

        Intent intent = new Intent(context, AccountExceptionActivity.class);
        intent.putExtra("account_error_url", accountErrorUrl);
        // NEW_TASK allows starting from a context that is not an Activity, such as the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MethodBeat.o(90610);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
    
    @Override
    public Context getActivityContext() {
        return this;
    }
}
