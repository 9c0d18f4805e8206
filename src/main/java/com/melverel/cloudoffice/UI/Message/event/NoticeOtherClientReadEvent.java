package com.melverel.cloudoffice.UI.Message.event;

public class NoticeOtherClientReadEvent {
    private int messageId;
    /**
     * No setter, so read stays false unless set elsewhere in this class.
     */
    private boolean read;

    public int getMessageId(){
        return this.messageId;
    }

    public void setMessageId(int messageId){
        this.messageId=messageId;
    }

    public boolean isRead(){
        return this.read;
    }

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
