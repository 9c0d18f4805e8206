package com.melverel.cloudoffice.UI.CommonUI.event;

import com.melverel.cloudoffice.UI.CommonUI.Model.AppUpdateInfo;

/**
 * Wraps the update info given at construction; nothing replaces it afterwards.
 */
public class ModelHolderEvent {
    private AppUpdateInfo model;

    public ModelHolderEvent(AppUpdateInfo result) {
        this.model = result;
    }

    public AppUpdateInfo getModel() {
        return model;
    }
}
