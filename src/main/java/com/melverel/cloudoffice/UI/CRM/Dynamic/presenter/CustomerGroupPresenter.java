package com.melverel.cloudoffice.UI.CRM.Dynamic.presenter;

import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;

/**
 * Presenter that submits a scanned business card into a customer group.
 */
public interface CustomerGroupPresenter {
    void setGroupInfo(CrmGroup groupInfo);

    void submit(String ocr_token);

    void setGroupId(String groupId);
}
