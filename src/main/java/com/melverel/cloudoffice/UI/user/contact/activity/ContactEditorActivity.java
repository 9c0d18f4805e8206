package com.melverel.cloudoffice.UI.user.contact.activity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactEditorBaseFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactEditorFragment;

/**
 * Editor for the personal page. The card page uses ContactEditorCardActivity instead.
 */
public class ContactEditorActivity extends ContactEditorBaseActivity {

    @Override
    protected ContactEditorBaseFragment createEditorFragment() {
        MethodBeat.i(62761);
        ContactEditorBaseFragment.Builder builder = new ContactEditorBaseFragment.Builder();
        builder.setContactGid(gid);
        builder.setUserId(userId);
        builder.setContactDetail(contactDetail);
        builder.setScrollToMobile(scrollToMobile);
        // The detail passed on may be null when the screen is opened before the contact has
        // loaded.
        ContactEditorBaseFragment fragment = builder.create(ContactEditorFragment.class);
        MethodBeat.o(62761);
        return fragment;
    }

    @Override
    protected int getTitleRes() {
        return R.string.aki;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
