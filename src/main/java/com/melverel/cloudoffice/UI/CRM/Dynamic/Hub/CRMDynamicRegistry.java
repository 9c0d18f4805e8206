package com.melverel.cloudoffice.UI.CRM.Dynamic.Hub;

import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;

/**
 * Registry contract: listeners added here receive every event passed to dispatchEvent.
 */
public interface CRMDynamicRegistry {
    void dispatchEvent(DynamicAtModel event);

    void addListener(CRMDynamicListener listener);

    void removeListener(CRMDynamicListener listener);
}
