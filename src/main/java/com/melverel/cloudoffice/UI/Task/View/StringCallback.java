package com.melverel.cloudoffice.UI.Task.View;

/**
 * Callback interface
 */
public interface StringCallback {
    /**
     * Receives one string result.
     */
    void onResult(String result);
}
