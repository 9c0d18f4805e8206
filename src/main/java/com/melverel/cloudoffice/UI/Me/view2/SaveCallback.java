package com.melverel.cloudoffice.UI.Me.view2;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Me.entity.FileInfo;
import com.melverel.cloudoffice.UI.Me.entity.CheckableFileInfo;

/**
 * Save flow callback: load start, loaded file data, save result or error.
 */
public interface SaveCallback {
    void onLoadingStart();
    void onLoaded(FileInfo data);
    void onSaved(CheckableFileInfo result);
    void onError(Exception e);
    Activity getContainerActivity();
}
