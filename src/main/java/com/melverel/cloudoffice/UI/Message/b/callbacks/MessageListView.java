package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import java.util.List;

/**
 * View for a CRM list; loading is signalled by two separate methods, showLoading and showLoading9,
 * alongside text messages.
 */
public interface MessageListView extends MvpView {

    void showLoading9();

    void showMessage(String message);

    void showLoading();

    void onCrmListLoaded(List<ContactCard> crmLists);

    default void hideLoading() {
    }

    /** Phone contacts arrive through the same callback as a CRM list. */
    default void onContactsLoaded(List<ContactCard> contacts) {
        onCrmListLoaded(contacts);
    }

    default void onContactsError(String message) {
        showMessage(message);
    }

    /** A page of chat messages loaded from the server; screens that list messages override it. */
    default void onMessageListLoaded(com.melverel.cloudoffice.UI.Message.model.MessageListResult result) {
    }

    default void onMessageListFail(int code, String message) {
        showMessage(message);
    }
}
