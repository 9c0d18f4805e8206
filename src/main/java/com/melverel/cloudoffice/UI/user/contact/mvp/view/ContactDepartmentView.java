package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.GroupOperation;

/**
 * View for a group operation, with an empty state.
 */
public interface ContactDepartmentView extends ContactBaseView {
    default void hideEmpty() {
        // optional: views that do not show this ignore it
    }

    default void showDepartment(GroupOperation groupOperation) {
        // optional: views that do not show this ignore it
    }

    void showEmpty();

    default void updateDepartment(GroupOperation groupOperation) {
        // optional: views that do not show this ignore it
    }

    default void hideLoading() {
        // optional: views that do not show this ignore it
    }

    default void onFailure(GroupOperation groupOperation) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(GroupOperation groupOperation) {
        // optional: views that do not show this ignore it
    }

    default void showLoading() {
        // optional: views that do not show this ignore it
    }
}
