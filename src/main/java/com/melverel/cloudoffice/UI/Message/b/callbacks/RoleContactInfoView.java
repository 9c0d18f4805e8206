package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.RoleContactInfoResult;

/**
 * The role contact info view of the chat part.
 */
public interface RoleContactInfoView {

    void onRoleContactInfoLoaded(RoleContactInfoResult arg0);
    void onRoleContactInfoFail(int code, String message);
}
