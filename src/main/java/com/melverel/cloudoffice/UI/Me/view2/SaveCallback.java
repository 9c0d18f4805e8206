package com.melverel.cloudoffice.UI.Me.view2;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Me.entity.FileInfo;
import com.melverel.cloudoffice.UI.Me.entity.SaveResult;

/**
 * Save flow callback: load start, loaded file data, save result or error.
 */
public interface SaveCallback {
    void onLoadStart();
    void onLoaded(FileInfo data);
    void onSaved(SaveResult result);
    void onError(Exception e);
    Activity getHostActivity();
}
