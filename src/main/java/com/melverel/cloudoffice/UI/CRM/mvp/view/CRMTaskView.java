package com.melverel.cloudoffice.UI.CRM.mvp.view;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.CRM.Model.TextValue;

public interface CRMTaskView extends MvpView {
    /**
     * Delivers the loaded value; failures go to onError instead.
     */
    void onTextValue(TextValue taskDetailStatusModel);

    /**
     * 出错.
     */
    void onError(int errorCode, String message);
}
