package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.user.contact.remote.ContactListener;

import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * View callbacks for errors reported with code and message, and for plain text messages.
 */
public interface ContactView extends MvpView {

    void showError(int err_code, String errMsg);

    void showMessage(String errMsg);

    void setListener(ContactListener listener);
    void showSummary(MessageListResponse2 arg0, boolean arg1);
    void hideLoading();
}
