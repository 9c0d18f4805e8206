package com.melverel.cloudoffice.UI.Task.entity;

import android.webkit.JavascriptInterface;

public class ImagePreviewBridge extends JavascriptBridge {
    /**
     * The annotation is required for the method to be callable from page JavaScript.
     */
    @JavascriptInterface
    @Override
    public void gotoImagePreview(String position, int total) {
        // Calls made before a listener is set are dropped.
        if (listener != null) {
            listener.gotoImagePreview(position, total);
        }
    }

    ImagePreviewListener listener;

    @Override
    public void setGotoImagePreviewListener(ImagePreviewListener listener) {
        this.listener = listener;
    }
}
