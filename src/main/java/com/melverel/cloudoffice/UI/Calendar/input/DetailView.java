/*
 * Callbacks that report FolderModel load and update results, each with an explicit success flag.
 */
package com.melverel.cloudoffice.UI.Calendar.input;

import com.melverel.cloudoffice.UI.Calendar.model.FolderModel;

public interface DetailView extends BaseView {

    void onFolderLoaded(boolean success, FolderModel result);

    void onFolderUpdated(boolean success, FolderModel result);

}
