package com.melverel.cloudoffice.UI.Me.mvp.presenter.impl;

import com.melverel.cloudoffice.UI.Me.mvp.presenter.BaseMoveFilesPresenter;
import com.melverel.cloudoffice.UI.Me.mvp.view.FileMoveView;

/**
 * The folder browsing of the move-files screen, attached to its view from the start.
 */
public class MoveFilesPresenter extends BaseMoveFilesPresenter {

    public MoveFilesPresenter(FileMoveView view) {
        attachView(view);
    }
}
