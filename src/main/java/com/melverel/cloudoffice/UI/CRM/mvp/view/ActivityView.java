package com.melverel.cloudoffice.UI.CRM.mvp.view;

import android.app.Activity;

public interface ActivityView {
    void refresh();

    /**
     * Context for dialogs, toasts and starting activities.
     */
    Activity getActivityContext();

    void setProgress(int progress);

    /**
     * Second start callback, separate from the lifecycle onStart.
     */
    void onStart2();

    /**
     * The submitted card could not be recognised or saved.
     */
    void showSubmitFailed();
}
