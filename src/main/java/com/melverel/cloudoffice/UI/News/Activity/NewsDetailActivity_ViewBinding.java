/*
 * Adds the detail page's web view on top of the base bindings. The constructor binds the base
 * loading layout first, then keeps the web_view lookup only if it really is a WebView; unbind
 * clears that field before handing over to the base unbind.
 */
package com.melverel.cloudoffice.UI.News.Activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import com.melverel.cloudoffice.R;

/**
 * Binds the optional detail web view of the news detail screen on top of the base bindings.
 */
public class NewsDetailActivity_ViewBinding extends NewsBaseActivity_ViewBinding {
    private NewsDetailActivity target;

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        super(target, source);
        this.target = target;
        View webView = source.findViewById(R.id.web_view);
        // A missing view, or one of another type, leaves webView null, and NewsDetailActivity
        // checks for null before each use.
        if (webView instanceof WebView) {
            target.webView = (WebView) webView;
        }
    }

    @Override
    public void unbind() {
        NewsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.webView = null;
        super.unbind();
    }
}
