package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.UI.app.event.AppListResponse;

/**
 * This does not extend MvpView and has only the app list callback.
 */
public interface AppView {

    /**
     * 展示应用
     */
    void showApps(AppListResponse response);

}
