package com.melverel.cloudoffice.UI.user.contact.fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;

public class ContactEditorCardFragment extends ContactEditorBaseFragment {
    @Override
    protected void bindContact(ContactInfo contact) {
        MethodBeat.i(65310);
        super.bindContact(contact);
        // 8 is View.GONE. The lock row is hidden only after the base bind, so it stays hidden even
        // if the base bind showed it.
        this.mLockLayout.setVisibility(8);
        MethodBeat.o(65310);
    }
}
