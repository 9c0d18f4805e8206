package com.melverel.cloudoffice.UI.user.contact.fragment;

import androidx.fragment.app.FragmentTransaction;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;

import java.util.List;

/**
 * 普通的分组管理Fragment
 */
public class ContactNormalGroupManageFragment extends AbsContactGroupManageFragment {
    /**
     * Opens a new instance of this fragment for the chosen group's subgroups and pushes it on the
     * back stack, named by the group's category name.
     */
    @Override
    protected void onGroupSelected(CloudGroup group) {
        MethodBeat.i(65946);
        if (group == null) {
            MethodBeat.o(65946);
            return;
        }
        ContactGroupResult2 contactGroup = new ContactGroupResult2();
        List<CloudGroup> cloudGroups = group.getSubGroups();
        // Throws if getSubGroups returns null.
        for (CloudGroup subGroup : cloudGroups) {
            contactGroup.getGroups().add(subGroup);
        }
        final AbsContactGroupManageFragment.Builder builder = new AbsContactGroupManageFragment.Builder();
        builder.setContactGid(contactGid);
        builder.setSortList(contactGroup);

        final ContactNormalGroupManageFragment normalGroupManageFragment =
                builder.create(ContactNormalGroupManageFragment.class);

        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragment_container, normalGroupManageFragment, "ContactNormalGroupManageFragment");
        ft.addToBackStack(group.getCateName());
        ft.commit();
        openGroup(group);
        MethodBeat.o(65946);
    }

    @Override
    protected boolean canDrop(int from, int to) {
        MethodBeat.i(65948);
        // A drop is refused until the sort list has loaded, or when the item stays in place.
        if (sortList == null) {
            MethodBeat.o(65948);
            return false;
        }
        if (from == to) {
            MethodBeat.o(65948);
            return false;
        }
        // The order is saved as soon as a move is accepted, before the drop finishes.
        presenter.submitGroups(contactGid, groupAdapter.getItems(), true);
        MethodBeat.o(65948);
        return true;
    }

    @Override
    protected void onSortListLoaded(ContactGroupResult2 result) {
        MethodBeat.i(65947);
        if (result == null) {
            MethodBeat.o(65947);
            return;
        }
        ContactGroupResult2 contactGroup = new ContactGroupResult2();
        // Only groups sharing the first group's parent are kept, which leaves one level. Ungrouped
        // and forbidden groups are dropped.
        if (result.getGroups().size() > 0) {
            String parentId = result.getGroups().get(0).getParentId();
            for (CloudGroup group : result.getGroups()) {
                if (!group.isUngrouped() && !CloudGroup.isContactForbidGroup(group) && group.getParentId().equals(parentId))
                    contactGroup.getGroups().add(group);
            }

        }
        sortList = contactGroup;
        // The sort list is kept even when the adapter is not ready, so canDrop can still work.
        if (groupAdapter != null) {
            showGroups(contactGroup.getGroups());
        }
        MethodBeat.o(65947);
    }

    @Override
    protected boolean isSortEnabled() {
        return false;
    }
}
