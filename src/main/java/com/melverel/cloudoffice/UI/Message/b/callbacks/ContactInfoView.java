package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The contact info view of the chat part.
 */
public class ContactInfoView {

    public ContactInfoView() {
    }
}
