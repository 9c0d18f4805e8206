package com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.loader;

import com.melverel.cloudoffice.Base.ActionListener;
import com.melverel.cloudoffice.UI.CRM.Dynamic.View.CRMDynamicBaseView;

/**
 * Loads a single feed's detail, either directly or through a key.
 */
public interface DynamicLoader extends ActionListener<CRMDynamicBaseView> {

    void loadDetail(String feedId);

    void loadDetailByKey(String feedId, String key);
}
