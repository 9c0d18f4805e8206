package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.BooleanDataResult;

/**
 * View for a boolean company result.
 */
public interface ContactCompanyView extends ContactBaseView {
    default void showCompany(BooleanDataResult booleanDataResult) {
        // optional: views that do not show this ignore it
    }

    default void updateCompany(BooleanDataResult booleanDataResult) {
        // optional: views that do not show this ignore it
    }

    default void onFailure(BooleanDataResult booleanDataResult) {
        // optional: views that do not show this ignore it
    }

    default void onSuccess(BooleanDataResult booleanDataResult) {
        // optional: views that do not show this ignore it
    }
}
