package com.melverel.cloudoffice.UI.CRM.mvp.view;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.CRM.Model.SettingFlag;

public interface CRMEditView extends MvpView {
    /**
     * Delivers setting flags, or onError on failure.
     */
    void onSettingFlag(SettingFlag settingFlag);

    void onError(int errorCode, String message);
}
