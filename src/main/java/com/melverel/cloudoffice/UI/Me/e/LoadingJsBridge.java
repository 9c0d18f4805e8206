package com.melverel.cloudoffice.UI.Me.e;

import android.webkit.JavascriptInterface;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;

/**
 * 显示加载框
 */
public class LoadingJsBridge extends JavascriptBridge {


    /**
     * Stays null until setListener is called; until then the JavaScript calls do nothing.
     */
    private LoadingListener listener;

    /**
     * Called from page script, which WebView runs on its own background thread rather than the UI
     * thread.
     */
    @JavascriptInterface
    public void showLoading(String str) {
        MethodBeat.i(78147);
        if (listener != null) {
            listener.onLoadingShow(str);
        }
        MethodBeat.o(78147);
    }

    @JavascriptInterface
    public void hideLoading() {
        MethodBeat.i(78148);
        if (listener != null) listener.onLoadingHide();
        MethodBeat.o(78148);
    }


    public void setListener(LoadingListener listener) {
        this.listener = listener;
    }

    /**
     * Listener code that touches views has to move the work to the UI thread itself.
     */
    public interface LoadingListener {
        void onLoadingShow(String str);

        void onLoadingHide();
    }
}
