package com.melverel.cloudoffice.UI.Message.event;

import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetailList;

/**
 * Result of the first chat log load, carried in the base fields.
 */
public class ChatLogInitCallbackEvent extends BaseDataEvent {

    private GroupMessageDetailList detailList;
    private boolean state;

    public void setDetailList(GroupMessageDetailList detailList) {
        this.detailList = detailList;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
