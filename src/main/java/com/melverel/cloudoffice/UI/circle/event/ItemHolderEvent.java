package com.melverel.cloudoffice.UI.circle.event;

import com.melverel.cloudoffice.UI.circle.model.GroupInfo;

/**
 * Wraps one GroupInfo, exposed only through getItem().
 */
public class ItemHolderEvent {

    public GroupInfo getItem() {
        return item;
    }

    GroupInfo item;

    public ItemHolderEvent(GroupInfo it) {
        item = it;
    }


}
