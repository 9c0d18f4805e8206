package com.melverel.cloudoffice.UI.user.contact.entity;

import com.melverel.cloudoffice.Base.response.CountedListResponse;
import com.melverel.cloudoffice.Base.response.JsonParser;

/**
 * Counted list response whose items are parsed as {@link ContactLog} records.
 */
public class ContactListLoader extends CountedListResponse {
    @Override
    protected CountedListResponse newInstance() {
        return createSelf();
    }

    @Override
    protected JsonParser getItemParser() {
        return createDataObject();
    }

    protected ContactListLoader createSelf() {
        return new ContactListLoader();
    }

    protected ContactLog createDataObject() {
        return new ContactLog();
    }
}
