package com.melverel.cloudoffice.UI.user.contact.entity;

import com.melverel.cloudoffice.Base.response.JsonParser;
import com.melverel.cloudoffice.Base.response.StateResponse;

/**
 * The data payload is parsed as a ContactListLoader. Override createSelf and createDelegate
 * together to keep the response and parser types consistent.
 */
public class ContactListRequest extends StateResponse {
    @Override
    protected StateResponse newInstance() {
        return createSelf();
    }

    @Override
    protected JsonParser getDataParser() {
        return createDelegate();
    }

    protected ContactListRequest createSelf() {
        return new ContactListRequest();
    }

    protected ContactListLoader createDelegate() {
        return new ContactListLoader();
    }
}
