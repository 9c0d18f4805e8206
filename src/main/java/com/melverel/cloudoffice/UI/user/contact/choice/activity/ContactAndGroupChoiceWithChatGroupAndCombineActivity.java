package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import com.melverel.cloudoffice.UI.user.contact.choice.fragment.ContactChoiceWithChatGroupFragment;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.FilterAccountAndEmptyGroupChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.FilterAccountContactChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.GroupChoiceWithCombineFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsGroupListFragment;

/**
 * Overrides only the two fragment factories, so the contact tab gets the contact choice fragment
 * with the chat-group row and the group tab gets the group choice fragment with combined groups,
 * both built from fields the parent activity holds.
 */
public class ContactAndGroupChoiceWithChatGroupAndCombineActivity extends DefaultContactAndGroupChoiceActivity {

    @Override
    protected AbsContactListFragment createContactListFragment() {
        // The contact list receives the current selection so items already picked show as
        // checked when the fragment opens; its header row opens the chat-group chooser.
        FilterAccountContactChoiceFragment.Builder builder = new FilterAccountContactChoiceFragment.Builder();
        builder.setGid(groupId);
        builder.setContactFrom(contactFrom);
        builder.setCateId(cateId);
        builder.setChoiceMode(getChoiceMode());
        builder.setChoiceCache(choiceData);
        builder.setChoiceSign(choiceSign);
        builder.setFilterAccounts(filterAccounts);
        return builder.newFragment(ContactChoiceWithChatGroupFragment.class);
    }

    @Override
    protected AbsGroupListFragment createGroupListFragment() {
        // The group list also lists the combined groups, and is fed the same selection.
        FilterAccountAndEmptyGroupChoiceFragment.Builder builder = new FilterAccountAndEmptyGroupChoiceFragment.Builder();
        builder.setContactGid(groupId);
        builder.setChoiceMode(getChoiceFlags());
        builder.setChoiceCache(choiceData);
        builder.setChoiceSign(choiceSign);
        builder.setFilterAccounts(filterAccounts);
        return builder.create(GroupChoiceWithCombineFragment.class);
    }


}
