package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupIndex;
import com.melverel.cloudoffice.UI.user.contact.sync.ContactSync;

/**
 * Reads phone contacts from the device; built with a null view since no group applies.
 */
public class LocalContactBusiness extends ContactRequestLoader<ContactGroupIndex> {

    public LocalContactBusiness(Context context) {
        super(context, null);
    }

    protected ContactGroupIndex queryLocal() {
        MethodBeat.i(63600);
        ContactGroupIndex result = ContactSync.loadPhoneContacts(context);
        MethodBeat.o(63600);
        return result;
    }

    @Override
    protected ContactGroupIndex checkViewAttached() {
        MethodBeat.i(63601);
        ContactGroupIndex result = queryLocal();
        MethodBeat.o(63601);
        return result;
    }
}
