package com.melverel.cloudoffice.UI.CRM.mvp.view;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;

public interface CRMInfoView extends MvpView {
    /**
     * Delivers group details; the title arrives separately through onTitle.
     */
    void onGroupInfo(CrmGroup crmGroup);

    void onTitle(String title);

    /**
     * 出错.
     */
    void onError(int errorCode, String message);
}
