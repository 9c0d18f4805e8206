package com.melverel.cloudoffice.UI.Me.mvp.view;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.folder.FolderPowers;

/**
 * A screen showing the powers (managers and relevancers) of a folder.
 */
public interface FolderPowersView extends MvpView {

    void onPowersLoaded(FolderPowers powers);

    void onLoadFailed(int code, String message);
}
