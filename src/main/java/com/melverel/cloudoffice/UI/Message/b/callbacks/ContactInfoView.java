package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.ContactInfoResult;

/**
 * The contact info view of the chat part.
 */
public interface ContactInfoView {

    void onContactInfoLoaded(ContactInfoResult arg0);
    void onContactInfoFail(int code, String message);
}
