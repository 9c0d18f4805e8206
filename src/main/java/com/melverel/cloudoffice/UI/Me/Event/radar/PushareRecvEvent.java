package com.melverel.cloudoffice.UI.Me.Event.radar;

/**
 * The shareId is stored but has no getter, so receivers can only read the content.
 */
public class PushareRecvEvent {
    private String shareId;
    private String content;

    public PushareRecvEvent(String shareId, String content){
        this.shareId = shareId;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
