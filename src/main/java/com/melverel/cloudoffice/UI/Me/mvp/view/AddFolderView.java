package com.melverel.cloudoffice.UI.Me.mvp.view;

import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;

/**
 * A screen that creates folders and is told how the creation went.
 */
public interface AddFolderView {
}
