package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupResponse;

/**
 * View for the order result of combined groups.
 */
public interface ContactOrderView extends ContactBaseView {
    default void showOrder(CombineGroupResponse combineGroupResponse) {
        // optional: views that do not show this ignore it
    }

    default void updateOrder(CombineGroupResponse combineGroupResponse) {
        // optional: views that do not show this ignore it
    }

    default void onFailure(CombineGroupResponse combineGroupResponse) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(CombineGroupResponse combineGroupResponse) {
        // optional: views that do not show this ignore it
    }
}
