package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.GroupInfoResult;

/**
 * The group info view of the chat part.
 */
public interface GroupInfoView {

    void onGroupInfoLoaded(GroupInfoResult arg0);
    void showError(int arg0, String arg1);
}
