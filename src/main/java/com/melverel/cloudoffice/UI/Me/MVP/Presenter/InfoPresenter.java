package com.melverel.cloudoffice.UI.Me.MVP.Presenter;

/**
 * Presenter for the info screen; each call starts one request through the controller.
 */
public interface InfoPresenter {

    void requestInfo();

    void requestInfoById(int gid);

}
