package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Header.CRMTitleProvider;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactDetailAnotherFragment;

/**
 * Contact detail screen that hosts one ContactDetailAnotherFragment, built from the intent extras.
 */
public class ContactDetailAnotherActivity extends ContactBaseActivityV3 implements CRMTitleProvider {

    private String userId;

    private String chatGroupId;
    private ContactEntity param;
    private boolean multi;
    private boolean crossTask;
    private String taskGid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(62576);
        super.onCreate(savedInstanceState);
        MethodBeat.o(62576);
    }

    @Override
    protected void parseIntent(Intent intent) {
        MethodBeat.i(62577);
        super.parseIntent(intent);
        // On a null intent every field keeps its default: null strings and false flags.
        if (intent != null) {
            userId = intent.getStringExtra("contact_user_id");
            chatGroupId = intent.getStringExtra("contact_chat_group_id");
            param = intent.getParcelableExtra("extra_param");
            multi = intent.getBooleanExtra("key_multi", false);
            crossTask = intent.getBooleanExtra("key_is_cross_task", false);
            taskGid = intent.getStringExtra("key_task_gid");
        }
        MethodBeat.o(62577);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        MethodBeat.i(62578);
        super.onInitData(savedInstanceState);
        MethodBeat.o(62578);
    }

    ContactDetailAnotherFragment detailFragment;

    /**
     * On a fresh start this creates and adds the fragment; after recreation it looks the fragment
     * up by the same tag rather than adding a second copy.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        MethodBeat.i(62579);
        if (savedInstanceState == null) {
            ContactDetailAnotherFragment.ArgsBuilder builder = new ContactDetailAnotherFragment.ArgsBuilder();
            builder.setContactGid(gid);
            builder.setUserId(userId);
            builder.setChatGroupId(chatGroupId);
            builder.setExtraParam(param);
            builder.setMulti(multi);
            builder.setCrossTask(crossTask);
            builder.setTaskGid(taskGid);
            detailFragment = builder.create(ContactDetailAnotherFragment.class);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_content, detailFragment, "ContactDetailActivity_ContactDetailFragment")
                    .commit();
        } else {
            // The tag has to match the one used in add above, or detailFragment stays null and
            // onBackPressed throws.
            detailFragment = (ContactDetailAnotherFragment) getSupportFragmentManager().findFragmentByTag("ContactDetailActivity_ContactDetailFragment");
        }
        MethodBeat.o(62579);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(62580);
        // The fragment's handler runs first; the activity only handles back when it returns true.
        if (detailFragment.handleBackPress())
            super.onBackPressed();
        MethodBeat.o(62580);
    }

    @Override
    public String getPageUserId() {
        return userId;
    }

    /**
     * Builds the launch intent; the extra keys must match those read in parseIntent.
     */
    public static class Builder extends ContactBaseActivityV2.ActivityBuilder {
        private String userId;
        private String chatGroupId;
        private ContactEntity param;
        private boolean multi;
        private boolean crossTask;
        private String taskGid;
        private boolean isMy;
        private String defaultGid;
        private String fetchGid;

        public Builder(Context context) {
            super(context);
        }

        public ContactDetailAnotherActivity.Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ContactDetailAnotherActivity.Builder setChatGroupId(String chatGroupId) {
            this.chatGroupId = chatGroupId;
            return this;
        }

        public ContactDetailAnotherActivity.Builder setParam(ContactEntity param) {
            this.param = param;
            return this;
        }

        public ContactDetailAnotherActivity.Builder setMulti(boolean multi) {
            this.multi = multi;
            return this;
        }

        public ContactDetailAnotherActivity.Builder setCrossTask(boolean crossTask) {
            this.crossTask = crossTask;
            return this;
        }

        public ContactDetailAnotherActivity.Builder setTaskGid(String taskGid) {
            this.taskGid = taskGid;
            return this;
        }

        /**
         * true: the detail is read from the server only, never from the local cache
         */
        public ContactDetailAnotherActivity.Builder setIsMy(boolean isMy) {
            this.isMy = isMy;
            return this;
        }

        public ContactDetailAnotherActivity.Builder setTargetMode(boolean isMy) {
            return setIsMy(isMy);
        }

        /**
         * The organization shown when the contact's own one is not given
         */
        public ContactDetailAnotherActivity.Builder setDefaultGid(String defaultGid) {
            this.defaultGid = defaultGid;
            return this;
        }

        /**
         * The organization the detail is fetched from, when it differs from the shown one
         */
        public ContactDetailAnotherActivity.Builder setFetchGid(String fetchGid) {
            this.fetchGid = fetchGid;
            return this;
        }

        @Override
        protected Intent buildIntent() {
            MethodBeat.i(62560);
            Intent intent = super.buildIntent();
            intent.putExtra("key_is_my", isMy);
            intent.putExtra("key_default_gid", defaultGid);
            intent.putExtra("key_fetch_gid", fetchGid);
            intent.putExtra("contact_user_id", userId);
            intent.putExtra("contact_chat_group_id", chatGroupId);
            intent.putExtra("key_multi", multi);
            intent.putExtra("key_is_cross_task", crossTask);
            intent.putExtra("key_task_gid", taskGid);
            // Left out when null, so parseIntent then reads param as null.
            if (param != null) {
                intent.putExtra("extra_param", param);
            }
            MethodBeat.o(62560);
            return intent;
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.c7s;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a_l;
    }

    /**
     * Returning true always shows the menu, whatever the parent class would decide.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

}
