package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.model.UserSizeResult;

/**
 * Extends the MVP view directly; covers show, refresh, data change and hide.
 */
public interface FileViewCallback extends MvpView {
    void onShow();

    void onRefresh();

    void onDataChanged(UserSizeResult result);

    void onHide();
}
