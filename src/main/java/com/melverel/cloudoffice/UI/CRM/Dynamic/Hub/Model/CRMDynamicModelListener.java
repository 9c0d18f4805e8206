package com.melverel.cloudoffice.UI.CRM.Dynamic.Hub.Model;

import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;

/**
 * Receives each contact card passed to CRMDynamicModelHub.dispatchRecord.
 */
public interface CRMDynamicModelListener {
    void onRecordChanged(ContactCard record);
}
