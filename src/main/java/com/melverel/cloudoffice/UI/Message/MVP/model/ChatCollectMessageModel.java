package com.melverel.cloudoffice.UI.Message.MVP.model;

import com.melverel.cloudoffice.UI.Message.entity.BaseMessage;

/**
 * Collected-message fields carried on top of a chat message. The status has a setter but no getter
 * here, so it can be written but not read back through this class.
 */
public class ChatCollectMessageModel extends BaseMessage {
    private int collectType;
    private int collectStatus;
    private long collectTime;
    private String collectTitle;
    private String collectContent;
    private int collectCount;
    private String collectUrl;

    public int getCollectType(){return collectType;}
    public void setCollectType(int collectType){this.collectType = collectType;}

    public void setCollectStatus(int collectStatus){this.collectStatus = collectStatus;}

    public long getCollectTime(){return this.collectTime;}
    public void setCollectTime(long collectTime){this.collectTime = collectTime;}

    public String getCollectTitle(){return this.collectTitle;}
    public void setCollectTitle(String collectTitle){this.collectTitle = collectTitle;}

    public String getCollectContent(){return this.collectContent;}
    public void setCollectContent(String collectContent){this.collectContent = collectContent;}

    public int getCollectCount(){return this.collectCount;}
    public void setCollectCount(int collectCount){this.collectCount = collectCount;}

    public String getCollectUrl(){return this.collectUrl;}
    public void setCollectUrl(String collectUrl){this.collectUrl = collectUrl;}
}
