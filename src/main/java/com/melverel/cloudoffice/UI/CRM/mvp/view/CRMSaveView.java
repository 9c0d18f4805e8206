package com.melverel.cloudoffice.UI.CRM.mvp.view;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.CRM.Model.CustomerListResult;

public interface CRMSaveView extends MvpView {
    /**
     * Delivers the customer list, or onError on failure.
     */
    void onCustomerList(CustomerListResult customerListResult);

    void onError(int errorCode, String error);
}
