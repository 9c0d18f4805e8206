package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.file.FileItem;

/**
 * This shows a file, or an error code with its message.
 */
public interface QuotaView extends MvpView {

    void showFile(FileItem fileItem);

    void showError(int code, String msg);

}
