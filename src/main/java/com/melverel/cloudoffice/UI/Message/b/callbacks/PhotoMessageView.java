package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.FolderIdResult;

/**
 * View callbacks pairing showError16 for failures with showItems for a FolderIdResult.
 */
public interface PhotoMessageView extends MvpView {

    void showError16(int state, String message);

    void showItems(FolderIdResult folderIdResult);
}
