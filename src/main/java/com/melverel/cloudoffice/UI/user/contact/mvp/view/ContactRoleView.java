package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.TodoCountResult;

public interface ContactRoleView extends ContactBaseView {
    void hideEditing();

    void showEditing();

    default void showTodoCount(TodoCountResult todoCountResult) {
        // optional: views that do not show this ignore it
    }

    default void updateTodoCount(TodoCountResult todoCountResult) {
        // optional: views that do not show this ignore it
    }

    default void onFailure(TodoCountResult todoCountResult) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(TodoCountResult todoCountResult) {
        // optional: views that do not show this ignore it
    }
}
