/*
 * Lets the user pick a phone contact to invite into a group. launch starts this activity through
 * InviteLocalContactBuilder with only the group id set. createListFragment builds the list from
 * the inherited fields contactGid, choiceMode, choiceSign and choiceData. Choosing a contact does
 * not return a result here; it opens GroupChoiceForInviteActivity with that one contact.
 */
package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.activity.AbsGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.activity.AbsLocalContactChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.InviteLocalContactFragment;
import com.melverel.cloudoffice.UI.user.contact.entity.Contact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsLocalContactListFragment;

/**
 * 从手机通讯录中选择联系人邀请加入群组
 */
public class InviteLocalContactActivity extends AbsLocalContactChoiceActivity {

    /**
     * 启动邀请页面，gid为要邀请加入的群组
     */
    public static void launch(Context context, String gid) {
        InviteLocalContactBuilder builder = new InviteLocalContactBuilder(context);
        builder.setGid(gid);
        builder.setTargetClass(InviteLocalContactActivity.class);
        builder.go();
    }

    @Override
    protected AbsLocalContactListFragment createListFragment() {
        InviteLocalContactFragment.LocalChoiceFragmentBuilder builder = new InviteLocalContactFragment.LocalChoiceFragmentBuilder();
        builder.setContactGid(contactGid);
        builder.setChoiceMode(choiceMode);
        builder.setChoiceSign(choiceSign);
        builder.setChoiceCache(choiceData);
        return builder.create(InviteLocalContactFragment.class);
    }

    /**
     * A chosen contact opens the group choice for the invite, as the list's add button does.
     */
    @Override
    public void onLocalContactChosen(Contact contact, ContactSelection selection) {
        // A fresh selection holding only the tapped contact is sent on, not the selection passed
        // in.
        ContactSelection data = new ContactSelection();
        data.select(contact);

        AbsGroupChoiceActivity.GroupChoiceBuilder builder = new AbsGroupChoiceActivity.GroupChoiceBuilder(this);
        // The invite keeps the same group id this page was launched with.
        builder.setGid(contactGid);
        builder.setChoiceData(data);
        builder.setChoiceMode(16);
        builder.setChoiceSign(null);
        builder.setFilterNotGroup(false);
        builder.setTargetClass(GroupChoiceForInviteActivity.class);
        builder.start();
    }

    /**
     * 启动邀请页面的Builder
     */
    public static class InviteLocalContactBuilder extends LocalChoiceBuilder {

        public InviteLocalContactBuilder(Context context) {
            super(context);
        }

        /**
         * Public entry point that simply runs the builder's start.
         */
        public void go() {
            start();
        }
    }
}
