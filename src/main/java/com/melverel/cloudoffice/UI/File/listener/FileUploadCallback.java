package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.UI.File.callback.SilentHintSettings;

/**
 * View callback told when an upload starts, then given its result settings.
 */
public interface FileUploadCallback extends FileBaseView {
    void onUploadStart();

    void onUploadResult(SilentHintSettings result);
}
