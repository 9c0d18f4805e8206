package com.melverel.cloudoffice.UI.Me.mvp.presenter;

import com.melverel.cloudoffice.UI.Me.mvp.view.ManagerView;

/**
 * Presenter of the manager screens.
 */
public interface ManagerPresenter {

    void detachView(ManagerView view);
}
