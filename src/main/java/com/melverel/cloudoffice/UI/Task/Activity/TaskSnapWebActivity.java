package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.WebBrowserActivity;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.Util.JSInterface2Java;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.prefs.ThemeHelper;

public class TaskSnapWebActivity extends WebBrowserActivity {


    String url;
    boolean shouldLoad = true;

    JSInterface2Java jsInterface;
    boolean hasError = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_snap;
    }

    public static void launch(Context context, String url, String gid) {
        Intent intent = new Intent(context, TaskSnapWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("gid", gid);
        intent.putExtra("title", context.getString(R.string.title_task_snap));
        intent.putExtra("show_more", false);
        intent.putExtra("force_title", true);
        intent.putExtra("theme", ThemeHelper.getEffectiveStyle(context));

        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or the
        // system throws.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jsInterface = new JSInterface2Java();
    }

    @Override
    protected void setupWebView() {
        // Keeps the URL read by the base class so later code can refer to the first page.
        url = mUrl;
        setTitle(mTitle);
        // Pull to refresh reloads the current page, not the starting URL.
        mRefreshLayout.setOnRefreshListener(this::reloadPage);
        WebUtils.configureWebView(mWebView, false);
        // Pages reach jsInterface under the name "JSInterface2Java", so page scripts must use that
        // exact name.
        mWebView.addJavascriptInterface(jsInterface, "JSInterface2Java");
        mWebView.setWebChromeClient(new CustomWebChromeClient(mWebView));
        mWebView.setWebViewClient(new TaskSnapWebViewClient(this));

        mWebView.loadUrl(mUrl);

    }


    final void reloadPage() {
        mWebView.reload();
    }

    @Override
    protected void onPageReady() {

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen at once instead of stepping back through web history.
        finish();
    }

    /**
     * Snap page client: links go to WebUtils.handleUrl, a finished load hides the spinners and a
     * failed load is remembered in hasError.
     */
    static class TaskSnapWebViewClient extends BaseWebViewClient {
        final TaskSnapWebActivity activity;

        TaskSnapWebViewClient(TaskSnapWebActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            super.onPageFinished(view, url);
            activity.mLoading.setVisibility(android.view.View.GONE);
            activity.mRefreshLayout.setRefreshing(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return WebUtils.handleUrl(activity, url);
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            activity.hasError = true;
        }
    }
}
