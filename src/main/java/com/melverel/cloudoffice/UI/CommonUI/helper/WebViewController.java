package com.melverel.cloudoffice.UI.CommonUI.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.WebUtils;

import java.io.File;

/**
 * Adds a WebView to a container and reports loading, taps and long presses through Callback.
 */
public class WebViewController {
    private CustomWebView webView;

    private ViewGroup container;

    private Context context;

    private String url;

    private Callback callback;

    Handler handler;


    private WebViewController(Builder builder) {
        MethodBeat.i(74149);
        context = builder.context;
        container = builder.container;
        url = builder.url;
        callback = builder.callback;
        // An empty url creates no WebView, so onResume, onPause and onDestroy do nothing.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onError("链接不存在", true);
            }
        } else {
            load(url);
        }
        MethodBeat.o(74149);
    }

    public void onResume() {
        MethodBeat.i(74150);
        if (webView != null) {
            webView.resume();
        }
        MethodBeat.o(74150);
    }

    public void onPause() {
        MethodBeat.i(74151);
        if (webView != null) {
            webView.pause();
        }
        MethodBeat.o(74151);
    }

    public void onDestroy() {
        MethodBeat.i(74152);
        if (webView != null) {
            webView.destroy();
        }
        if (handler != null) {
            // Removes a pending single-tap callback so it cannot run after the view is destroyed.
            handler.removeCallbacks(resetRunnable);
        }
        MethodBeat.o(74152);
    }

    public void load(String path) {
        MethodBeat.i(74153);
        if (!isLocalPath(path)) {
            path = UrlUtils.resolveImageUrl(path);
            String file = UrlUtils.getPreferredUrl(path, path);
            if (!TextUtils.isEmpty(file)) {
                path = file;
            }
        } else {
            if (!path.startsWith("file://")) {
                path = "file://" + path;
            }
        }

        // The touch slop and handler must exist before touch events arrive.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The handler runs on the calling thread's looper, so load must run on a thread that has
        // one.
        handler = new Handler(Looper.myLooper());
        webView = new CustomWebView(context);
        WebUtils.configureWebView(webView, true);
        container.addView(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // File access is on, but file pages may not read other files or other origins.
        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        webView.setMinimumHeight(200);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        container.setOnClickListener(view -> onContainerClick(view));
        container.setOnLongClickListener((view) -> onContainerLongClick(view));
        // The touch listener returns false, so the WebView still handles every touch itself.
        webView.setOnTouchListener((view, event) -> onTouch(view, event));
        webView.setOnLongClickListener(view -> onWebLongClick(view));
        webView.setWebChromeClient(new ChromeClient(webView));
        webView.setWebViewClient(new PageClient());
        webView.loadUrl(path);
        MethodBeat.o(74153);
    }


    private void onContainerClick(View view) {
        MethodBeat.i(74159);
        if (callback != null) {
            callback.onClick2();
        }
        MethodBeat.o(74159);
    }

    private boolean onContainerLongClick(View view) {
        MethodBeat.i(74158);
        if (callback != null) {
            boolean hide = callback.onWebLongClick(webView);
            MethodBeat.o(74158);
            return hide;
        } else {
            MethodBeat.o(74158);
            return false;
        }
    }

    boolean isDoubleTap = false;
    boolean pageLoaded = false;
    long downTime, upTime;
    int downX;
    int downY;
    int upX;
    int upY;

    /**
     * A single tap is reported only after the double-tap timeout passes with no new touch.
     */
    private boolean onTouch(View view, MotionEvent event) {
        MethodBeat.i(74157);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                // A new press cancels a pending single tap; a press soon after the last release
                // marks a double tap.
                handler.removeCallbacks(resetRunnable);
                isDoubleTap = Math.abs(upTime - System.currentTimeMillis()) < ViewConfiguration.getDoubleTapTimeout();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                upX = (int) event.getX();
                upY = (int) event.getY();
                upTime = System.currentTimeMillis();

                /*
                 * A short, still tap that is not part of a double tap fires the delayed click
                 * */
                if (upTime - downTime < ViewConfiguration.getLongPressTimeout()) {
                    if (!isDoubleTap && isTap(upX - downX, upY - downY)) {
                        handler.postDelayed(resetRunnable, ViewConfiguration.getDoubleTapTimeout());
                    }
                }
                break;
        }
        MethodBeat.o(74157);

        return false;
    }

    private boolean onWebLongClick(View view) {
        MethodBeat.i(74156);
        if (callback != null) {
            boolean hide = callback.onWebLongClick(webView);
            MethodBeat.o(74156);
            return hide;
        } else {
            MethodBeat.o(74156);
            return false;
        }
    }

    private int touchSlop;

    /**
     * Both axes must move less than the touch slop.
     */
    private boolean isTap(int x, int y) {
        MethodBeat.i(74154);
        boolean result = Math.abs(x) < touchSlop && Math.abs(y) < touchSlop;
        MethodBeat.o(74154);
        return result;
    }

    /**
     * A path counts as local only if it is a file URL or an absolute path to an existing file.
     */
    private boolean isLocalPath(String url) {
        MethodBeat.i(74155);
        if (TextUtils.isEmpty(url)) {
            MethodBeat.o(74155);
            return false;
        }
        if (URLUtil.isFileUrl(url)) {
            MethodBeat.o(74155);
            return true;
        }
        if (url.startsWith("/")) {
            java.io.File f = new java.io.File(url);
            boolean exists = f.exists();
            MethodBeat.o(74155);
            return exists;
        }
        MethodBeat.o(74155);
        return false;
    }


    /**
     * Set context and container before build, as the constructor starts loading at once.
     */
    public static class Builder {
        private Context context;

        private ViewGroup container;

        private String url;

        private Callback callback;

        public WebViewController.Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public WebViewController.Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public WebViewController.Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }


        public WebViewController.Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public WebViewController build() {
            MethodBeat.i(74167);
            WebViewController webViewController = new WebViewController(this);
            MethodBeat.o(74167);
            return webViewController;
        }

    }

    class ChromeClient extends CustomWebChromeClient {


        public ChromeClient(WebView webView) {
            super(webView);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            MethodBeat.i(74140);
            super.onProgressChanged(view, newProgress);
            if (callback != null) {
                callback.onProgress(newProgress);
            }
            MethodBeat.o(74140);
        }
    }


    class PageClient extends BaseWebViewClient {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            MethodBeat.i(74162);
            super.onPageStarted(view, url, favicon);
            // The container is hidden while a page loads and shown again when it finishes.
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            if (callback != null) {
                callback.onPageStart();
            }
            MethodBeat.o(74162);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            MethodBeat.i(74163);
            super.onPageFinished(view, url);
            CalendarUtils.reportEvent("", "  url " + url);
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
            if (callback != null) {
                callback.onPageFinish();
            }
            pageLoaded = true;
            MethodBeat.o(74163);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            MethodBeat.i(74164);
            super.onReceivedError(view, errorCode, description, failingUrl);
            // After an error taps are ignored until a page finishes loading.
            pageLoaded = false;
            webView.setVisibility(View.GONE);
            if (callback != null) {
                callback.onError(context.getResources().getString(R.string.c7k), true);
            }
            MethodBeat.o(74164);
        }


        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            MethodBeat.i(74165);
            super.onScaleChanged(view, oldScale, newScale);
            CalendarUtils.reportEvent("", " oldScale " + oldScale + " newScale " + newScale);
            MethodBeat.o(74165);
        }

    }

    /**
     * Fires the delayed single tap only once a page has loaded, then clears the double-tap flag.
     */
    private final Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            MethodBeat.i(74166);
            if (callback != null && pageLoaded) {
                callback.onClick2();
                isDoubleTap = false;
            }
            MethodBeat.o(74166);
        }
    };

    public interface Callback {
        void onPageStart();

        void onPageFinish();

        boolean onWebLongClick(View view);

        void onProgress(int progress);

        void onError(String msg, boolean quit);

        void onClick2();
    }
}
