package com.melverel.cloudoffice.UI.user.contact.fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;

public class ContactEditorFragment extends ContactEditorBaseFragment {
    @Override
    protected void bindContact(ContactInfo contact) {
        // Adds nothing beyond the base bind; the lock row keeps whatever visibility the base class
        // set.
        MethodBeat.i(65974);
        super.bindContact(contact);
        MethodBeat.o(65974);
    }
}
