package com.melverel.cloudoffice.UI.circle.request;

import com.melverel.cloudoffice.Upload.UploadCallback;

/**
 * Keeps a reference to the callback it was built with.
 */
public class CallbackHolder extends BaseHolder {
    private UploadCallback callback;

    public CallbackHolder(UploadCallback uploadCallback) {
        this.callback = uploadCallback;
    }
}
