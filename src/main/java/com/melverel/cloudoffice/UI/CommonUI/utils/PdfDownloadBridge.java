package com.melverel.cloudoffice.UI.CommonUI.utils;

import android.webkit.JavascriptInterface;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;

/**
 * 桥接JS下载PDF
 */
public class PdfDownloadBridge extends JavascriptBridge {
    private OnDownloadClickListener clickListener;

    /**
     * WebView invokes this from JavaScript on a background thread rather than the UI thread, so
     * the listener must post any UI work itself.
     */
    @JavascriptInterface
    public void downloadPDF() {
    MethodBeat.i(74086);
        // Calls that arrive before a listener is set are ignored.
        if (clickListener != null) {
            clickListener.onClick();
        }
    MethodBeat.o(74086);
}

    public void setClickListener(OnDownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnDownloadClickListener {
        void onClick();
    }
}
