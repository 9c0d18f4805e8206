package com.melverel.cloudoffice.UI.Me.Fragment;

import android.os.Bundle;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.entity.ContactGroupResponse;
import com.melverel.cloudoffice.UI.Me.entity.PermissionGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The managers of the current group, listed by power; keeps the ids of every manager shown.
 */
public class MemberListFragment extends PowerManagerListFragment {

    private final List<String> managerIds = new ArrayList<>();

    public static MemberListFragment newInstance() {
        MemberListFragment fragment = new MemberListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroupId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showCreate(ContactGroupResponse response) {
        managerIds.clear();
        for (PermissionGroup group : response.getGroups()) {
            for (String id : group.getKeys()) {
                if (!managerIds.contains(id)) {
                    managerIds.add(id);
                }
            }
        }
        super.showCreate(response);
    }

    /**
     * The user ids of the managers of the last loaded list.
     */
    public List<String> getMemberIds() {
        return new ArrayList<>(managerIds);
    }
}
