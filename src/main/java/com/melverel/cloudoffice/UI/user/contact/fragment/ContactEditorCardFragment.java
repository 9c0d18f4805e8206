package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;

public class ContactEditorCardFragment extends ContactEditorBaseFragment {
    @Override
    protected void bindContact(ContactInfo contact) {
        MethodBeat.i(65310);
        super.bindContact(contact);
        // The lock row is hidden only after the base bind, so it stays hidden even if the base
        // bind showed it.
        this.mLockLayout.setVisibility(View.GONE);
        MethodBeat.o(65310);
    }
}
