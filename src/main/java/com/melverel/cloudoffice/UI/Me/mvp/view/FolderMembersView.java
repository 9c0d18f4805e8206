package com.melverel.cloudoffice.UI.Me.mvp.view;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPowersSaveEvent;

/**
 * A screen that changes the members (managers or relevancers) of a folder.
 */
public interface FolderMembersView extends MvpView {

    void onPowersSaved(FolderPowersSaveEvent event);

    void onSaveFailed(int code, String message);
}
