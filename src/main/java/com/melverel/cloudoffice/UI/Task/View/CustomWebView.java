package com.melverel.cloudoffice.UI.Task.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The app's WebView for its H5 pages (task, calendar, news and note editors, statistics, forms).
 * It sets up the settings those pages need, runs the page's JavaScript functions, follows the
 * host's pause/resume, remembers the url whose load failed and reports scrolling.
 */
public class CustomWebView extends WebView {
    private static final String JS_PREFIX = "javascript:";

    private OnScrollListener onScrollListener;
    /** The url whose main-frame load failed last, or null once a page loads again. */
    private String errorUrl;
    /** Result of the page's last emptiness check (checkHasData), true until the page says otherwise. */
    private boolean contentEmpty = true;

    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    /** Creates the WebView engine ahead of its first real use (a blank page). */
    public void load() {
        loadUrl("about:blank");
    }

    // ---- JavaScript ----

    /**
     * Runs a script of the page; a leading "javascript:" is optional. Scripts run through
     * evaluateJavascript, so a page's return value goes to the callback when one is given.
     */
    public void evaluateJs(String script) {
        evaluateJs(script, null);
    }

    public void evaluateJs(String script, ValueCallback<String> callback) {
        if (TextUtils.isEmpty(script)) {
            return;
        }
        String js = script.startsWith(JS_PREFIX) ? script.substring(JS_PREFIX.length()) : script;
        evaluateJavascript(js, callback);
    }

    public void evaluateScript(String script) {
        evaluateJs(script);
    }

    public void executeJs(String script) {
        evaluateJs(script);
    }

    public void callJavascript(String script) {
        evaluateJs(script);
    }

    public void loadJavascript(String script) {
        evaluateJs(script);
    }

    public void runJavascript(String script) {
        evaluateJs(script);
    }

    public void runScript(String script) {
        evaluateJs(script);
    }

    // ---- editor pages ----

    /** Inserts html at the editor's cursor. */
    public void insertHtml(String html) {
        evaluateJs("insertHtml(" + JSONObject.quote(html) + ")");
    }

    /** Hands the picked photos (a JSON list) to the editor page. */
    public void insertPhotos(String photos) {
        evaluateJs("getApplyInfo(" + photos + ")");
    }

    /** Posts a file description (JSON) into the editor page. */
    public void postContent(String content) {
        evaluateJs("setAppInserFile(" + JSONObject.quote(content) + ")");
    }

    public void setContent(String content) {
        evaluateJs("setContent(" + JSONObject.quote(content == null ? "" : content) + ")");
    }

    public void setEditorText(String text) {
        setContent(text);
    }

    public boolean isContentEmpty() {
        return contentEmpty;
    }

    public boolean isEditorEmpty() {
        return isContentEmpty();
    }

    public void requestEditorFocus() {
        requestFocus();
        evaluateJs("editorFocus()");
    }

    public void restoreFocus() {
        requestEditorFocus();
    }

    public void restoreSelection() {
        evaluateJs("restoreSelection()");
    }

    // ---- host lifecycle ----

    public void pauseWebView() {
        onPause();
        pauseTimers();
    }

    public void resumeWebView() {
        onResume();
        resumeTimers();
    }

    public void pause() {
        pauseWebView();
    }

    public void resume() {
        resumeWebView();
    }

    public void onActivityPause() {
        pauseWebView();
    }

    public void onActivityResume() {
        resumeWebView();
    }

    public void onHostPause() {
        pauseWebView();
    }

    public void onHostResume() {
        resumeWebView();
    }

    public void onWebViewPause() {
        pauseWebView();
    }

    public void onWebViewResume() {
        resumeWebView();
    }

    public void pauseWeb() {
        pauseWebView();
    }

    public void resumeWeb() {
        resumeWebView();
    }

    public void pauseEditor() {
        pauseWebView();
    }

    public void resumeEditor() {
        resumeWebView();
    }

    /** Stops loading and leaves the page blank; used when the host goes away. */
    public void stopWeb() {
        stopLoading();
        loadUrl("about:blank");
    }

    /** Reloads the failed url when the last load failed, else the current page. */
    public void refreshWebView() {
        if (errorUrl != null) {
            String url = errorUrl;
            errorUrl = null;
            loadUrl(url);
        } else {
            reload();
        }
    }

    // ---- failed loads ----

    public void recordErrorUrl(String url) {
        errorUrl = url;
    }

    public boolean isLoadFailed() {
        return errorUrl != null;
    }

    @Override
    public void loadUrl(String url) {
        if (url != null && !url.startsWith(JS_PREFIX) && !url.equals(errorUrl)) {
            errorUrl = null;
        }
        super.loadUrl(url);
    }

    // ---- scrolling ----

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    /**
     * Wraps a text-selection ActionMode callback: the wrapped callback builds and answers the
     * menu, and the context is kept for the items it may start.
     */
    public static class ActionModeCallbackWrapper implements ActionMode.Callback {
        private final Context context;
        private final ActionMode.Callback wrapped;

        public ActionModeCallbackWrapper(Context context, ActionMode.Callback wrapped) {
            this.context = context;
            this.wrapped = wrapped;
        }

        public Context getContext() {
            return context;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return wrapped != null && wrapped.onCreateActionMode(mode, menu);
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return wrapped != null && wrapped.onPrepareActionMode(mode, menu);
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return wrapped != null && wrapped.onActionItemClicked(mode, item);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (wrapped != null) {
                wrapped.onDestroyActionMode(mode);
            }
        }
    }
}
