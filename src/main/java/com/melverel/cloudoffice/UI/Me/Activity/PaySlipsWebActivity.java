/*
 * Shows a web page from the "pay_url" intent extra in a CustomWebView and lets the page ask the
 * app for a date. A JavascriptBridge exposed as "JSInterface2Java" forwards the page's request to
 * onSelectedDateTime, which moves to the UI thread and opens a DatePickerDialog. The picked date
 * goes back by loading a javascript: URL that calls the page's named function with the epoch
 * milliseconds. A web client keeps navigation inside the view and toggles the mLoading overlay.
 * Pull-to-refresh shows its spinner for two seconds. The WebView and the EventBus registration
 * follow the activity lifecycle.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.ohdroid.timepickerlibrary.date.DatePickerDialog;
import com.melverel.view.ptr.SwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.Date;

public class PaySlipsWebActivity extends BaseActivity {

    /**
     * Class simple name, used as the log tag.
     */
    private static final String TAG;

    private String payUrl;

    /**
     * Starts as the current time and is replaced by each picked date, so the picker reopens on the
     * last choice.
     */
    private Date selectedDate;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity.
     */
    private Handler handler;

    private JavascriptBridge jsInterface;
    @BindView(R.id.loading_layout)
    protected View mLoading;
    @BindView(R.id.webview)
    CustomWebView mWebView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    static {
        MethodBeat.i(76463);
        TAG = PaySlipsWebActivity.class.getSimpleName();
        MethodBeat.o(76463);
    }

    public PaySlipsWebActivity() {
        MethodBeat.i(76451);
        this.selectedDate = new Date();
        this.handler = new Handler();
        this.jsInterface = new JavascriptBridge();
        MethodBeat.o(76451);
    }

    @Override
    protected int getTitleResId() {
        return R.string.c3h;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(76452);
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
        this.payUrl = getIntent().getStringExtra("pay_url");
        initWebView();
        MethodBeat.o(76452);
    }

    private void initWebView() {
        MethodBeat.i(76453);
        WebUtils.setupWebView(this.mWebView, false);
        // The bridge is registered before the loadUrl call below, so the page can reach it from
        // its first load.
        this.mWebView.addJavascriptInterface(this.jsInterface, "JSInterface2Java");
        this.mWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                MethodBeat.i(76250);
                // Every link is loaded into this same WebView and true is returned, so navigation
                // never leaves the activity for an external browser.
                PaySlipsWebActivity.this.mWebView.loadUrl(str);
                MethodBeat.o(76250);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                MethodBeat.i(76251);
                // mLoading is shown when a page starts and hidden when it finishes; both methods
                // null-check it in case the views are not bound.
                PaySlipsWebActivity.this.showLoadDialog();
                super.onPageStarted(webView, str, bitmap);
                MethodBeat.o(76251);
            }

            @Override
            public void onPageFinished(WebView webView, String str) {
                MethodBeat.i(76252);
                PaySlipsWebActivity.this.hideLoading();
                super.onPageFinished(webView, str);
                MethodBeat.o(76252);
            }
        });
        this.mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes every long press, so the WebView's own long-press
                // handling does not run.
                return true;
            }
        });
        this.mWebView.loadUrl(this.payUrl);
        this.mWebView.setWebChromeClient(new CustomWebChromeClient(this.mWebView));
        this.jsInterface.setOnSelectedDateTimeListener((time, jsMethod) -> onSelectedDateTime(time, jsMethod));
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MethodBeat.i(76027);
                // Stop the refresh indicator after a short delay
                PaySlipsWebActivity.this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MethodBeat.i(75667);
                        // The activity may have begun finishing during the 2000 ms delay, so the
                        // indicator is only touched while the activity is still alive and the
                        // layout is still bound.
                        if (!PaySlipsWebActivity.this.isFinishing() && PaySlipsWebActivity.this.swipeRefreshLayout != null) {
                            if (PaySlipsWebActivity.this.swipeRefreshLayout.isRefreshing()) {
                                PaySlipsWebActivity.this.swipeRefreshLayout.setRefreshing(false);
                            }
                            MethodBeat.o(75667);
                            return;
                        }
                        MethodBeat.o(75667);
                    }
                }, 2000L);
                MethodBeat.o(76027);
            }
        });
        MethodBeat.o(76453);
    }

    private void onSelectedDateTime(long j, String str) {
        MethodBeat.i(76460);
        // JavaScript interface calls arrive on a WebView background thread, so the dialog is
        // created through runOnUiThread.
        runOnUiThread(() -> showDatePicker(str));
        MethodBeat.o(76460);
    }

    private void showDatePicker(final String str) {
        MethodBeat.i(76461);
        new DatePickerDialog(this, this.selectedDate, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(Date date) {
                MethodBeat.i(76337);
                // For example, a function name setDate and a pick of 123456 ms give
                // javascript:setDate(123456), which loadUrl then runs in the page.
                String jsCall = PaySlipsWebActivity.this.buildJsCall(str, String.valueOf(date.getTime()));
                Logger.log(PaySlipsWebActivity.TAG, "jsMethod-----------" + jsCall);
                PaySlipsWebActivity.this.mWebView.loadUrl(jsCall);
                // The date is stored after the JS call, so the next picker opens on it.
                PaySlipsWebActivity.this.selectedDate = date;
                MethodBeat.o(76337);
            }
        }).show();
        MethodBeat.o(76461);
    }

    @Override
    protected void showLoadDialog() {
        MethodBeat.i(76454);
        if (this.mLoading != null) {
            this.mLoading.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(76454);
    }

    public void hideLoading() {
        MethodBeat.i(76455);
        if (this.mLoading != null) {
            this.mLoading.setVisibility(View.GONE);
        }
        MethodBeat.o(76455);
    }

    @Override
    public void onResume() {
        MethodBeat.i(76456);
        super.onResume();
        // The null check covers the case where the view binding has already nulled mWebView.
        if (this.mWebView != null) {
            this.mWebView.onActivityResume();
        }
        MethodBeat.o(76456);
    }

    @Override
    public void onPause() {
        MethodBeat.i(76457);
        super.onPause();
        if (this.mWebView != null) {
            this.mWebView.onActivityPause();
        }
        MethodBeat.o(76457);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(76458);
        // The WebView is destroyed and the EventBus registration from onCreate is removed before
        // super.onDestroy runs.
        if (this.mWebView != null) {
            this.mWebView.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        MethodBeat.o(76458);
    }

    @NonNull
    private String buildJsCall(String str, String str2) {
        MethodBeat.i(76459);
        // The argument is inserted raw, with no quoting or escaping; showDatePicker passes a
        // numeric millisecond string, which is a valid JS literal.
        String stringBuffer = new StringBuffer("javascript:").append(str).append("(").append(str2).append(")").toString();
        MethodBeat.o(76459);
        return stringBuffer;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aek;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
