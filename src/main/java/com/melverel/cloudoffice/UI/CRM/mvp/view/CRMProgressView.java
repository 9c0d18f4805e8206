package com.melverel.cloudoffice.UI.CRM.mvp.view;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.CRM.Model.CompanyInfo;

public interface CRMProgressView extends MvpView {
    /**
     * Delivers company information loaded for the view.
     */
    void onCompanyInfo(CompanyInfo dataBean);

    void onError(int errorCode, String message);
}
