/*
 * Base for screens that edit a contact: it reads the user id, current detail, extra entity and a
 * scroll flag from the launch intent, hosts an editor fragment made by the subclass, and serves as
 * the view that receives update results. The menu item asks the fragment to collect the edited
 * detail and hands it to session.updateContactInfo. showResult posts LoginCheckEvent and
 * ContactNameEvent for the result's gid and finishes, while onFailure shows a toast and keeps the
 * editor open. The nested Builder writes the same extras that parseIntent reads.
 */
package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactUpdateResult;
import com.melverel.cloudoffice.UI.user.contact.event.ContactNameEvent;
import com.melverel.cloudoffice.UI.user.contact.event.LoginCheckEvent;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactEditorBaseFragment;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactDetailView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 编辑联系人资料的页面基类，子类提供编辑用的 fragment 和标题。
 * The save item sends what the fragment collected (updateContactInfo); once saved, the detail page and the contact
 * lists that opened the editor load the contact again, and the editor closes.
 */
public abstract class ContactEditorBaseActivity extends ContactBaseActivityV3 implements ContactDetailView {

    /**
     * Id of the contact being edited, read from contact_user_id and sent again with
     * LoginCheckEvent after a save.
     */
    protected String userId;

    protected ContactInfo contactDetail;

    protected ContactEntity extraParam;

    protected boolean scrollToMobile;

    protected ContactEditorBaseFragment editorFragment;

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        if (intent != null) {
            userId = intent.getStringExtra("contact_user_id");
            // getParcelableExtra gives null when the extra was never written, as when the Builder
            // had no extra param.
            contactDetail = intent.getParcelableExtra("contact_contact_detail");
            extraParam = intent.getParcelableExtra("extra_param");
            scrollToMobile = intent.getBooleanExtra("scroll_to_mobile", false);
        }
    }

    /**
     * Adds the editor fragment on a fresh start and finds it again by its tag after recreation.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        setTitle(getTitleRes());
        // After recreation the fragment manager restores the fragment on its own, so adding
        // another would leave two editors; the tag lookup points the field at the restored one.
        if (savedInstanceState == null) {
            editorFragment = createEditorFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_content, editorFragment, "ContactEditorBaseActivity_EditorFragment")
                    .commit();
        } else {
            editorFragment = (ContactEditorBaseFragment) getSupportFragmentManager().findFragmentByTag("ContactEditorBaseActivity_EditorFragment");
        }
    }

    @Override
    protected boolean shouldCreateSession() {
        return true;
    }

    @Override
    protected ContactBaseView createDataSource() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.j, menu);
        // The inflated item action_add serves as the save action, with its title replaced.
        menu.findItem(R.id.action_add).setTitle(R.string.c0_);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // A null from collectDetail(true) means nothing is sent, yet the menu event is still
            // consumed.
            ContactInfo info = editorFragment.collectDetail(true);
            if (info != null) {
                // The gid sent is the one in the collected info, not the activity's gid field.
                session.updateContactInfo(info.gid, info);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showResult(ContactUpdateResult result) {
        // Both events carry the gid the server returned; userId is the id from the launch intent.
        LoginCheckEvent.post(result.gid, userId);
        ContactNameEvent.post(result.gid);
        finish();
    }

    @Override
    public void onFailure(ContactUpdateResult result) {
        // The toast uses the activity's gid field and the result's error code; the editor stays
        // open so the user can try again.
        ToastUtils.showResult(this, gid, result.getErrorCode(), result.getMessageFromResource(R.string.anm));
    }

    protected abstract ContactEditorBaseFragment createEditorFragment();

    protected abstract int getTitleRes();

    /**
     * Builds the launch intent; the extra keys match those read in parseIntent.
     */
    public static class Builder extends ContactBaseActivityV3.BaseActivityIntentBuilder {
        private String userId;
        private ContactInfo contactDetail;
        private ContactEntity extraParam;
        private boolean scrollToMobile;

        public Builder(Context context) {
            super(context);
        }

        public Builder setContactGid(String gid) {
            setGid(gid);
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setContactDetail(ContactInfo contactDetail) {
            this.contactDetail = contactDetail;
            return this;
        }

        public Builder setExtraParam(ContactEntity extraParam) {
            this.extraParam = extraParam;
            return this;
        }

        public Builder setScrollToMobile(boolean scrollToMobile) {
            this.scrollToMobile = scrollToMobile;
            return this;
        }

        public <T extends ContactEditorBaseActivity> Builder setTargetActivity(Class<T> cls) {
            setTargetClass(cls);
            return this;
        }

        public <T extends ContactEditorBaseActivity> Builder setActivityClass(Class<T> cls) {
            setTargetClass(cls);
            return this;
        }

        /**
         * Only records the target class and returns the builder; the activity opens when start(),
         * execute or launch is called.
         */
        public <T extends ContactEditorBaseActivity> Builder start(Class<T> cls) {
            setTargetClass(cls);
            return this;
        }

        /**
         * execute and launch both just call the inherited start().
         */
        public void execute() {
            start();
        }

        public void launch() {
            start();
        }

        @Override
        protected void fillIntent(Intent intent) {
            super.fillIntent(intent);
            intent.putExtra("contact_user_id", userId);
            intent.putExtra("contact_contact_detail", contactDetail);
            intent.putExtra("scroll_to_mobile", scrollToMobile);
            // extra_param is written only when set, so parseIntent then reads null; the other
            // three extras are always written, scroll_to_mobile defaulting to false.
            if (extraParam != null) {
                intent.putExtra("extra_param", extraParam);
            }
        }
    }

    /**
     * These builder subclasses add nothing and behave exactly as Builder.
     */
    public static class ContactEditorBaseBuilder extends Builder {
        public ContactEditorBaseBuilder(Context context) {
            super(context);
        }
    }

    public static class ContactEditorBuilder extends Builder {
        public ContactEditorBuilder(Context context) {
            super(context);
        }
    }

    public static class EditorBuilder extends Builder {
        public EditorBuilder(Context context) {
            super(context);
        }
    }

    public static class ContactEditorIntentBuilder extends Builder {
        public ContactEditorIntentBuilder(Context context) {
            super(context);
        }
    }
}
