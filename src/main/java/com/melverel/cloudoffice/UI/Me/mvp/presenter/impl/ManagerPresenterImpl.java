package com.melverel.cloudoffice.UI.Me.mvp.presenter.impl;

import com.melverel.cloudoffice.UI.Me.mvp.presenter.ManagerPresenter;
import com.melverel.cloudoffice.UI.Me.mvp.view.ManagerView;

/**
 * Holds the manager screen while it is shown; results go to it only while it is attached.
 */
public class ManagerPresenterImpl implements ManagerPresenter {

    private ManagerView view;

    public ManagerPresenterImpl(ManagerView view) {
        this.view = view;
    }

    @Override
    public void detachView(ManagerView view) {
        if (this.view == view) {
            this.view = null;
        }
    }
}
