/*
 * Narrows the contact chooser used when adding administrators. Every member list that arrives as
 * data event 999 loses each contact whose user id matches someone in the list passed in the
 * arguments. The builder writes that list under member_manager_list, along with a group choice
 * mode, and onCreate reads it back. Filtering edits the event's list in place before the parent
 * handles the event, so the parent receives the list with those contacts already removed.
 */
package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.CommonUI.Model.MemberPower;
import com.melverel.cloudoffice.UI.user.contact.choicev3.fragment.ContactChoiceV3Fragment;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 添加管理员时的成员选择列表：已在管理员名单里的成员不再列出
 */
public class MemberChooseListFragment extends ContactChoiceV3Fragment {

    private List<MemberPower> members;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            members = args.getParcelableArrayList("member_manager_list");
        }
    }

    @Override
    public void onDataEvent(int index, Object obj) {
        // Other events, and a missing or empty list of existing members, pass through unchanged.
        if (index == 999 && obj instanceof ContactListResult2 && members != null && !members.isEmpty()) {
            List<CloudContact> contacts = ((ContactListResult2) obj).getMembers();
            // Removing through the iterator edits the result's own list in place without a
            // concurrent-modification error.
            Iterator<CloudContact> iterator = contacts.iterator();
            while (iterator.hasNext()) {
                CloudContact contact = iterator.next();
                // Null entries are kept in the list.
                if (contact != null && isMember(contact.getUserId())) {
                    iterator.remove();
                }
            }
        }
        super.onDataEvent(index, obj);
    }

    /**
     * A linear scan, so filtering n contacts against m members takes up to n×m comparisons; null
     * members and members without a contact never match.
     */
    private boolean isMember(String userId) {
        for (MemberPower member : members) {
            CloudContact contact = member == null ? null : member.getCloudContact();
            if (contact != null && TextUtils.equals(contact.getUserId(), userId)) {
                return true;
            }
        }
        return false;
    }

    public static class MemberChooseListBuilder extends ChoiceV3Builder {

        private int groupChoiceMode;
        private List<MemberPower> members;

        public MemberChooseListBuilder setGroupChoiceMode(int groupChoiceMode) {
            this.groupChoiceMode = groupChoiceMode;
            return this;
        }

        public MemberChooseListBuilder setShowContactAll(boolean showContactAll) {
            setShowAllContacts(showContactAll);
            return this;
        }

        public MemberChooseListBuilder setMembers(List<MemberPower> members) {
            this.members = members;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            Bundle bundle = super.buildArguments();
            bundle.putInt("group_choice_mode", groupChoiceMode);
            if (members != null) {
                // Copied into an ArrayList because putParcelableArrayList requires that type; when
                // no members were set nothing is written, and onCreate then reads null.
                bundle.putParcelableArrayList("member_manager_list", new ArrayList<>(members));
            }
            return bundle;
        }
    }
}
