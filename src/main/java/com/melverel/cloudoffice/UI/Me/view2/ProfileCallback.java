package com.melverel.cloudoffice.UI.Me.view2;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Me.entity.GroupInfo;

/**
 * Callback for a profile load; the host reports either loaded data or an error through it.
 */
public interface ProfileCallback {
    void onLoaded(GroupInfo data);

    void onError(Exception error);

    Activity getViewActivity();

    void showMessage(String msg);
}
