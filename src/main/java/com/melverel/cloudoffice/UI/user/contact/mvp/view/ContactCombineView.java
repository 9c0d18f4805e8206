package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupList;

/**
 * View callback of the contact presenter.
 */
public interface ContactCombineView extends ContactBaseView {

    default void hideProgress() {
        // optional: views that do not show this ignore it
    }

    default void onFailure(CombineGroupList combineGroupList) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(CombineGroupList combineGroupList) {
        // optional: views that do not show this ignore it
    }

    default void showProgress() {
        // optional: views that do not show this ignore it
    }
}
