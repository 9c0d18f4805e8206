package com.melverel.cloudoffice.UI.Task.presenter;

/**
 * 字符串回调
 *
 */
public interface StringCallback {
    /**
     * Called with the chosen name; nothing here restricts it to non-null.
     */
    void onNameSelected(String name);
}
