package com.melverel.cloudoffice.UI.CRM.event;

import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicTopicModel;

/**
 * Immutable holder for one DynamicTopicModel; the model may be null.
 */
public class DynamicDataHolder {
    private DynamicTopicModel data;

    public DynamicTopicModel getData() {
        return data;
    }

    public DynamicDataHolder(DynamicTopicModel data) {
        this.data = data;
    }
}
