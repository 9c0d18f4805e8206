package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactGroupManageFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactGroupManageFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactNormalGroupManageFragment;

/**
 * Screen that manages (sorts, edits, deletes) the groups passed in the intent. In manage mode the
 * editable group manage list is shown, otherwise the normal one.
 */
public class ContactGroupManageActivity extends ContactBaseActivityV3 {
    private ContactGroupResult2 group;
    private boolean manageMode;

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        if (intent != null) {
            group = intent.getParcelableExtra("contact_cloud_group_sort_list");
            manageMode = intent.getBooleanExtra("contact_group_manage_mode", false);
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // After recreation the fragment manager has restored the list already.
        if (savedInstanceState != null) {
            return;
        }
        AbsContactGroupManageFragment.Builder builder = new AbsContactGroupManageFragment.Builder();
        builder.setSortList(group);
        builder.setContactGid(gid);
        AbsContactGroupManageFragment fragment = manageMode
                ? builder.create(ContactGroupManageFragment.class)
                : builder.create(ContactNormalGroupManageFragment.class);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
    }

    public static class GroupManageIntentBuilder extends BaseActivityIntentBuilder {
        private ContactGroupResult2 group;
        private boolean manageMode;

        public GroupManageIntentBuilder(Context context) {
            super(context);
        }

        public GroupManageIntentBuilder setGroup(ContactGroupResult2 group) {
            this.group = group;
            return this;
        }

        public GroupManageIntentBuilder setManageMode(boolean manageMode) {
            this.manageMode = manageMode;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            super.fillIntent(intent);
            intent.putExtra("contact_cloud_group_sort_list", group);
            intent.putExtra("contact_group_manage_mode", manageMode);
        }
    }
}
