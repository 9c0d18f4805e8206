/*
 * Editor screen whose fragment is a ContactEditorCardFragment. It hands the gid, user id, current
 * detail and scroll flag that the base activity holds to the fragment builder, and gives the base
 * class its own title resource; saving and result handling stay in ContactEditorBaseActivity.
 */
package com.melverel.cloudoffice.UI.user.contact.activity;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactEditorBaseFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactEditorCardFragment;

/**
 * Editor for the card page. The personal page uses ContactEditorActivity instead.
 */
public class ContactEditorCardActivity extends ContactEditorBaseActivity {

    @Override
    protected ContactEditorBaseFragment createEditorFragment() {
        ContactEditorBaseFragment.Builder builder = new ContactEditorBaseFragment.Builder();
        builder.setContactGid(gid);
        builder.setUserId(userId);
        builder.setContactDetail(contactDetail);
        builder.setScrollToMobile(scrollToMobile);
        return builder.create(ContactEditorCardFragment.class);
    }

    @Override
    protected int getTitleRes() {
        return R.string.aki;
    }
}
