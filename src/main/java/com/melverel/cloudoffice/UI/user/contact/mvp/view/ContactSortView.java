package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupResponse;

/**
 * View for the sort result of combined groups.
 */
public interface ContactSortView extends ContactBaseView {
    default void showSortResult(CombineGroupResponse combineGroupResponse) {
        // optional: views that do not show this ignore it
    }

    default void updateSortResult(CombineGroupResponse combineGroupResponse) {
        // optional: views that do not show this ignore it
    }

    default void showFailure(CombineGroupResponse combineGroupResponse) {
        // optional: views that do not show this ignore it
    }

    default void showSuccess(CombineGroupResponse combineGroupResponse) {
        // optional: views that do not show this ignore it
    }
}
