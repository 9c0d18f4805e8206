package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.GroupLocalResult;

/**
 * The group local view of the chat part.
 */
public interface GroupLocalView {

    void onGroupLocalLoaded(GroupLocalResult arg0);
}
