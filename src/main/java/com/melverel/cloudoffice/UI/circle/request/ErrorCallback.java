package com.melverel.cloudoffice.UI.circle.request;

/**
 * Default callback that ignores errors and reports them as not handled; subclasses override both.
 */
public class ErrorCallback {

    public void onError(Exception e) {

    }

    public boolean isHandled() {

        return false;
    }
}
