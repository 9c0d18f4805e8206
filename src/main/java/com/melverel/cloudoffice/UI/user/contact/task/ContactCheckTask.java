package com.melverel.cloudoffice.UI.user.contact.task;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxTaskBase;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactCacheBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail3;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;

/**
 * Writes the given contact list into the local cache and reports only whether the save succeeded.
 */
public class ContactCheckTask extends RxTaskBase {
    private ContactListResult2 contact;

    public ContactDetail3 buildCheckResult() {
        boolean b = ContactCacheBusiness.getInstance().saveListResult(contact);
        ContactDetail3 r = new ContactDetail3();
        // The cache's boolean result becomes the state, so a failed save yields an invalid result
        // rather than an exception.
        r.setState(b);
        return r;
    }


    public ContactCheckTask(Context context, ContactListResult2 contact) {
        super(context);
        this.contact = contact;
    }

    @Override
    public Validatable runTask() {

        return buildCheckResult();
    }
}
