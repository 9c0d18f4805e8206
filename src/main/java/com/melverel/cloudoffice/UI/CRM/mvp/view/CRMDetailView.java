package com.melverel.cloudoffice.UI.CRM.mvp.view;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.CRM.event.BusinessCardResponse;

public interface CRMDetailView extends MvpView {
    /**
     * Delivers the loaded business card response.
     */
    void onBusinessCard(BusinessCardResponse businessCardResponse);

    /**
     * 出错.
     */
    void onError(int errorCode, String message);

    /**
     * Shown before a request begins; no hide method is declared here.
     */
    void showProgress();
}
