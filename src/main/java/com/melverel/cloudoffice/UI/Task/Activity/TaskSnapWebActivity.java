package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.WebBrowserActivity;
import com.melverel.cloudoffice.UI.Task.View.TaskWebChromeClient;
import com.melverel.cloudoffice.UI.Task.jsinterface.TaskSnapJsInterface;
import com.melverel.cloudoffice.Util.WebViewHelper;
import com.melverel.cloudoffice.config.ThemeConfig;

public class TaskSnapWebActivity extends WebBrowserActivity {


    String url;
    boolean shouldLoad = true;

    TaskSnapJsInterface jsInterface;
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
        intent.putExtra("theme", ThemeConfig.getTheme(context));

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
        jsInterface = new TaskSnapJsInterface();
    }

    @Override
    protected void setupWebView() {
        // Keeps the URL read by the base class so later code can refer to the first page.
        url = mUrl;
        setTitle(mTitle);
        // Pull to refresh reloads the current page, not the starting URL.
        mRefreshLayout.setOnRefreshListener(this::reloadPage);
        WebViewHelper.initSettings(mWebView, false);
        // Pages reach jsInterface under the name "JSInterface2Java", so page scripts must use that
        // exact name.
        mWebView.addJavascriptInterface(jsInterface, "JSInterface2Java");
        mWebView.setWebChromeClient(new TaskWebChromeClient());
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

}
