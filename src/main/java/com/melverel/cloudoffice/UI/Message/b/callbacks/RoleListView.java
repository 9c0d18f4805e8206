package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.RoleListResult;

/**
 * The role list view of the chat part.
 */
public interface RoleListView {

    void onRoleListLoaded(RoleListResult arg0);
    void onRoleListFail(int code, String message);
}
