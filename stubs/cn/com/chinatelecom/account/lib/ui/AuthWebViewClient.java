/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * the web view client of the sign-in page: links stay in the page, and a page that fails to load
 * closes the activity with result -7001.
 */
package cn.com.chinatelecom.account.lib.ui;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class AuthWebViewClient extends WebViewClient {

    private final AuthActivity activity;

    public AuthWebViewClient(AuthActivity activity, LinearLayout rootLayout) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request == null || request.isForMainFrame()) {
            activity.finishWithError(-7001);
        }
    }
}
