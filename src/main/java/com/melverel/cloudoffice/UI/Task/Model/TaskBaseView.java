package com.melverel.cloudoffice.UI.Task.Model;

import android.app.Activity;

/**
 * Shared base for views that show loading and code-tagged messages.
 */
public interface TaskBaseView {

    Activity getBaseActivity();

    void showLoading();

    void hideLoading();

    /**
     * The code travels with the message text so the view can react to it as well as show it.
     */
    void showMessage(int code, String message);
}
