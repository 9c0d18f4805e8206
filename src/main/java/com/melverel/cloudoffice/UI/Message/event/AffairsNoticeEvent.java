package com.melverel.cloudoffice.UI.Message.event;

public class AffairsNoticeEvent {
    private String title;
    private long time;
    private String content;
    private int code = 0;
    private int state;
    private String sender;
    private int noticeType;
    private String extra;
    private String detail;
    private int sourceType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getCode() {
        return code;
    }

    public int getState() {
        return state;
    }

    /**
     * Also derives noticeType: 200 gives 1, 300 gives 2, 400 gives 3, 309 gives 4. Any other code
     * leaves the previous noticeType unchanged.
     */
    public void setCode(int code) {
        this.code = code;
        switch (code) {
            case 200:
                noticeType = 1;
                break;
            case 300:
                noticeType = 2;
                break;
            case 400:
                noticeType = 3;
                break;
            case 309:
                noticeType = 4;
                break;
        }
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * The three checks below need state 1 as well as the code; for example code 309 with state 0
     * is not withdrawn.
     */
    public boolean isWithdrawn(){
        return this.code==309&&this.state==1;
    }

    public boolean isNewMessage(){
        return this.code==200&&this.state==1;
    }

    public boolean isRead(){
        return this.code==300&&this.state==1;
    }

    private int category;
    private String gid;
    private String itemId;
    private String message;
    private String name;
    private String noticeCode;
    private int role;
    private long sendTime;
    private int type;

    public void setCategory(int category) {
        this.category = category;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoticeCode(String noticeCode) {
        this.noticeCode = noticeCode;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setType(int type) {
        this.type = type;
    }
}
