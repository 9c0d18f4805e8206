package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.FileSaveResult;

/**
 * The file save view of the chat part.
 */
public interface FileSaveView {

    void onFileSaved(FileSaveResult arg0);
    void onFileSaveFail(int code, String message);
}
