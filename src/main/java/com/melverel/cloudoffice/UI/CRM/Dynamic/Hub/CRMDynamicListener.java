package com.melverel.cloudoffice.UI.CRM.Dynamic.Hub;

import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;

/**
 * Receives each event that a registry dispatches.
 */
public interface CRMDynamicListener {
    void onDynamicEvent(DynamicAtModel event);
}
