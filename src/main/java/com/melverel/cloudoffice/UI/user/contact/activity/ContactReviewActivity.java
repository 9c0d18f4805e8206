package com.melverel.cloudoffice.UI.user.contact.activity;

import android.content.Context;
import android.content.Intent;

import com.melverel.cloudoffice.UI.user.contact.choice.fragment.ContactWaitReviewFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;

/**
 * Members of a group who wait for review: the list of ContactWaitReviewFragment for the group
 * the builder names. Opened from the member screen, the system notices and scheme links.
 */
public class ContactReviewActivity extends AbsContactListActivity {

    /**
     * True when the screen was opened to review (the member screen); false shows the list only.
     */
    protected boolean reviewMode;

    /**
     * The user the link points at, or null.
     */
    protected String reviewUserId;

    protected boolean editable;

    /**
     * True when a system notice opened the screen.
     */
    protected boolean fromNotice;

    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        if (intent != null) {
            reviewMode = intent.getBooleanExtra("contact_review_mode", false);
            reviewUserId = intent.getStringExtra("contact_review_user_id");
            editable = intent.getBooleanExtra("contact_review_editable", false);
            fromNotice = intent.getBooleanExtra("contact_review_from_notice", false);
            // A scheme link passes the group as its user id when no group is given.
            if (gid == null && reviewUserId != null) {
                gid = reviewUserId;
            }
        }
    }

    @Override
    protected AbsContactListFragment createListFragment() {
        AbsContactListFragment.Builder builder = new AbsContactListFragment.Builder();
        builder.setGid(gid);
        builder.setContactFrom(fromNotice ? 1 : 0);
        return builder.newFragment(ContactWaitReviewFragment.class);
    }

    /**
     * Launch builder; the group, the mode and the user travel as intent extras.
     */
    public static class Builder extends ContactBaseActivity.ContactBaseBuilder {
        private boolean reviewMode;
        private String userId;
        private boolean editable;
        private boolean fromNotice;

        public Builder(Context context) {
            super(context);
        }

        public Builder setGroupId(String groupId) {
            setGid(groupId);
            return this;
        }

        public Builder setReviewMode(boolean reviewMode) {
            this.reviewMode = reviewMode;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setEditable(boolean editable) {
            this.editable = editable;
            return this;
        }

        public Builder setFromNotice(boolean fromNotice) {
            this.fromNotice = fromNotice;
            return this;
        }

        @Override
        protected void fillIntent(Intent intent) {
            super.fillIntent(intent);
            intent.putExtra("contact_review_mode", reviewMode);
            intent.putExtra("contact_review_user_id", userId);
            intent.putExtra("contact_review_editable", editable);
            intent.putExtra("contact_review_from_notice", fromNotice);
        }
    }

    /**
     * The builder under the name the notice screens use.
     */
    public static class IntentBuilder extends Builder {
        public IntentBuilder(Context context) {
            super(context);
        }
    }
}
