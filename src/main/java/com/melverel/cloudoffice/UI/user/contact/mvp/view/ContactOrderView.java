package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupResponse;

/**
 * View for the order result of combined groups.
 */
public interface ContactOrderView extends ContactBaseView {
    void showOrder(CombineGroupResponse combineGroupResponse);

    void updateOrder(CombineGroupResponse combineGroupResponse);
}
