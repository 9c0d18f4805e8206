package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.entity.BaseMessage;

import com.melverel.cloudoffice.UI.Message.model.GroupLocalResult;

/**
 * The group local message view of the chat part.
 */
public interface GroupLocalMessageView {

    void onGroupLocalLoaded(GroupLocalResult arg0, String arg1, BaseMessage arg2);
}
