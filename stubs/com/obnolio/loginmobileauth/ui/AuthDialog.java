/*
 * Stand-in for part of a mobile one-tap login SDK (com.obnolio.loginmobileauth), which no registry serves;
 * the tree holds only its sign-in activity. There is no operator service here:
 * the dialog that shows a service agreement page in a web view.
 */
package com.obnolio.loginmobileauth.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AuthDialog extends Dialog {

    private final String url;
    private final int viewId;
    private WebView webView;

    public AuthDialog(Context context, int viewId, String url) {
        super(context, android.R.style.Theme_Light_NoTitleBar);
        this.viewId = viewId;
        this.url = url;
    }

    /** Loads the agreement page. */
    public void loadPage() {
        if (webView == null) {
            webView = new WebView(getContext());
            webView.setId(viewId);
            webView.setWebViewClient(new WebViewClient());
            setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
