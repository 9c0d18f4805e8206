package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult;

/**
 * The contact search view of the chat part.
 */
public interface ContactSearchView {
}
