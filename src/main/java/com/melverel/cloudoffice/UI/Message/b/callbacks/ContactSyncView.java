package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult;

/**
 * The contact sync view of the chat part.
 */
public interface ContactSyncView {

    void setProgress(int progress);
    void onLoadFailed(ContactGroupResult arg0);
    void onLoaded(boolean arg0, ContactGroupResult arg1);
}
