package com.melverel.cloudoffice.UI.Attend.Activity;

import android.os.Bundle;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.WebUtils;

/**
 * Shows the unusual-attendance statistics as a web page for the current group.
 */
public class AttendStatisticsCheckingUnusualActivity extends AttendBaseActivity {

    @BindView(R.id.statistics_checking_unusual_webview)
    CustomWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(69547);
        super.onCreate(savedInstanceState);

        // The page URL is built from a string resource and the group id, so each group loads its
        // own page.
        String url = ApiUrls.getInstance().getFileUrl(R.string.h0, getGid());
        WebUtils.configureWebView(webView,true);
        WebUtils.configureCache(webView,this);
        webView.setWebViewClient(new BaseWebViewClient());
        // JavaScript is enabled after the shared configuration, so it stays on whatever
        // configureWebView set.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

        MethodBeat.o(69547);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.ag;
    }

    @Override
    protected int getTitleResId() {
        // Zero means no title resource is supplied for this screen.
        return 0;
    }


    @Override
    public void onWindowFocusChanged(boolean haveFocus) {
        super.onWindowFocusChanged(haveFocus);
        MethodBeat.at(this, haveFocus);
    }
}
