package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.Base.New.CountResponse;

/**
 * View for counts and their error code and message.
 */
public interface ContactErrorView extends ContactBaseView {
    void showCount(CountResponse countResponse);

    void showError(int code, String message);

    default void showSuccess(CountResponse countResponse) {
        // optional: views that do not show this ignore it
    }
}
