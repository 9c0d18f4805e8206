package com.melverel.cloudoffice.UI.Message.presenter;

/**
 * The contact sync presenter of the chat part.
 */
public class ContactSyncPresenter {

    public ContactSyncPresenter() {
    }
}
