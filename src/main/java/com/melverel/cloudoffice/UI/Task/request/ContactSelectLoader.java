package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.fetch.ContactListParser;

/**
 * Adds no behaviour of its own; all parsing comes from ContactListParser.
 */
public class ContactSelectLoader extends ContactListParser {

    public ContactSelectLoader(Context context) {
        super(context);
    }

}
