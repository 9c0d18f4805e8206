package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactMoreGroupsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only screen that lists the contacts passed in the intent, optionally limited to one
 * category.
 */
public class ContactListShowActivity extends ContactBaseActivityV3 {
    private List<CloudContact> contacts;
    private String cateId;

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(62668);
        super.parseIntent(intent);
        // Null when the extra is missing. The null is passed on to the fragment unchanged.
        this.contacts = intent.getParcelableArrayListExtra("cloud_contact_list");
        this.cateId = intent.getStringExtra("contact_cate_id");
        MethodBeat.o(62668);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        MethodBeat.i(62669);
        // This uses add rather than replace, so it only adds when no fragment has been restored
        // into the container.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            ContactMoreGroupsFragment fragment = createFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
        MethodBeat.o(62669);
    }

    private ContactMoreGroupsFragment createFragment() {
        MethodBeat.i(62670);
        ContactMoreGroupsFragment.Builder builder = new ContactMoreGroupsFragment.Builder();
        builder.setGid(this.gid);
        builder.setContacts(this.contacts);
        builder.setChoiceSign(IdentityUtils.identityString(this));
        builder.setCateId(this.cateId);
        // Display only, so the list cannot be edited from here.
        builder.setShowMore(false);
        ContactMoreGroupsFragment contactMoreGroupsFragment = builder.newFragment(ContactMoreGroupsFragment.class);
        MethodBeat.o(62670);
        return contactMoreGroupsFragment;
    }

    @Override
    protected int getTitleResId() {
        return R.string.bsp;
    }

    public static class ListShowIntentBuilder extends BaseActivityIntentBuilder {
        private List<CloudContact> contacts;
        private String cateId;

        public ListShowIntentBuilder(Context context) {
            super(context);
        }

        public ListShowIntentBuilder setContacts(List<CloudContact> contacts) {
            this.contacts = contacts;
            return this;
        }

        public ListShowIntentBuilder setCateId(String cateId) {
            this.cateId = cateId;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            MethodBeat.i(62781);
            super.fillIntent(intent);
            // The cast requires the list to really be an ArrayList, or putExtras throws
            // ClassCastException.
            intent.putParcelableArrayListExtra("cloud_contact_list", (ArrayList) this.contacts);
            intent.putExtra("contact_cate_id", this.cateId);
            MethodBeat.o(62781);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
