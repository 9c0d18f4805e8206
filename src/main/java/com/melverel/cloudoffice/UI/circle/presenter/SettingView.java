package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.UI.circle.model.SettingResult;

/**
 * Inherits every GroupInfoView method, so a settings screen must also handle group info callbacks.
 */
public interface SettingView extends GroupInfoView {
    void showSettings(SettingResult result);

    /**
     * Takes only a message, unlike the code-and-message showError used by the other handlers.
     */
    void showError(String message);
}
