package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import com.melverel.cloudoffice.UI.user.contact.fragment.ContactChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.ContactChoiceFragmentBuilder;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.GroupChoiceFragment;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.GroupChoiceFragmentBuilder;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsGroupListFragment;

/**
 * Overrides only the two fragment factories, so the contact tab gets the contact choice fragment
 * and the group tab gets the group choice fragment, both built from fields the parent activity
 * holds.
 */
public class ContactAndGroupChoiceWithChatGroupAndCombineActivity extends DefaultContactAndGroupChoiceActivity {

    @Override
    protected AbsContactListFragment createContactFragment() {
        // The contact list receives the current selection and checked ids so items already picked
        // show as checked when the fragment opens.
        ContactChoiceFragmentBuilder.Builder builder = new ContactChoiceFragmentBuilder.Builder();
        builder.setCircleType(circleType);
        builder.setSelectedUsers(selectedUsers);
        builder.setCheckedIds(checkedIds);
        builder.setShowGroupFlag(getShowGroupFlag());
        builder.setMode(mode);
        builder.setGroupId(groupId);
        builder.setSelectedIndex(selectedIndex);
        return builder.build(ContactChoiceFragment.class);
    }

    @Override
    protected AbsGroupListFragment createGroupFragment() {
        // The group list is filtered through getFilter() and fed groupMap, unlike the contact
        // list, which receives no filter.
        GroupChoiceFragmentBuilder.Builder builder = new GroupChoiceFragmentBuilder.Builder();
        builder.setCircleType(circleType);
        builder.setFilter(getFilter());
        builder.setMode(mode);
        builder.setGroupId(groupId);
        builder.setGroupMap(groupMap);
        builder.setSelectedIndex(selectedIndex);
        return builder.build(GroupChoiceFragment.class);
    }


}
