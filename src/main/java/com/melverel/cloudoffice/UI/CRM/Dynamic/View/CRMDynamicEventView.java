package com.melverel.cloudoffice.UI.CRM.Dynamic.View;

import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicHotTopicListModel;

/**
 * A dynamic view that is told, one model at a time, which hot-topic entries to add or remove.
 */
public interface CRMDynamicEventView extends CRMDynamicBaseView {
    void addDynamic(DynamicHotTopicListModel dynamicHotTopicListModel);

    void removeDynamic(DynamicHotTopicListModel dynamicHotTopicListModel);
}
