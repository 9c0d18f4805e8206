package com.melverel.cloudoffice.UI.Message.Model;

import com.melverel.cloudoffice.UI.Message.entity.MsgCard;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.entity.MsgPic;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.reply.UploadFile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base chat message. Ordering is by time, and identity is by localId with a fallback to sourceId.
 */
public class BaseMessage implements Serializable, Comparable {

    protected int subType;
    protected UploadFile uploadFile;
    protected String summary;
    protected String subtitle;
    protected String extra;
    protected String sourceId;
    protected boolean unread = false;
    /**
     * Starts as an empty string so equals and hashCode can call methods on it without a null
     * check.
     */
    protected String localId = "";
    protected int state = 1;
    protected List attachments = new ArrayList();
    protected String senderId;
    protected int type;
    protected long time;
    private long updateTime;
    protected MsgCard card;
    protected MsgVoice voice;
    private MsgPic image;
    protected MsgSpannableStringBuilder spannableContent;
    private String localPath;
    protected MsgNotice notice;
    protected boolean read;
    protected String content;
    private String remoteId;
    protected boolean flagged;
    private boolean deleted;
    private MsgPic thumbnail;
    private String messageId;

    @Override
    public int compareTo(Object arg0) {
        return compareByTime((BaseMessage) arg0);
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public MsgCard getCard() {
        return card;
    }

    public void setCard(MsgCard card) {
        this.card = card;
    }

    public MsgVoice getVoice() {
        return voice;
    }

    public void setVoice(MsgVoice voice) {
        this.voice = voice;
    }

    /**
     * For example, with time unset, two calls a second apart return different values, so ordering
     * by this value can change for unsent messages.
     */
    public long getTimeOrNow() {
        // unset time falls back to the current time in seconds without storing it
        return time == 0 ? new Date().getTime()/1000 : time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Unlike getTimeOrNow, a missing update time is fixed to the current second on first read and then
     * kept.
     */
    public long getUpdateTime() {
        if (updateTime == 0) {
            updateTime = new Date().getTime()/1000;
        }
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    /**
     * Never returns null; a missing content reads as "".
     */
    public String getContent() {
        return content != null ? content : "";
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MsgNotice getNotice() {
        return notice;
    }

    public void setNotice(MsgNotice notice) {
        this.notice = notice;
    }

    public MsgPic getImage() {
        return image;
    }

    public void setImage(MsgPic image) {
        this.image = image;
    }

    public List getAttachments() {
        return attachments;
    }

    public void setAttachments(List attachments) {
        this.attachments = attachments;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean hasAttachments() {
        return attachments!=null && attachments.size()>0;
    }
    
    /**
     * Throws if senderId is null.
     */
    public boolean isSelf(){
    	return getSenderId().equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId());
    }

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

    public UploadFile getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(UploadFile uploadFile) {
        this.uploadFile = uploadFile;
    }

    public MsgSpannableStringBuilder getSpannableContent() {
        return spannableContent;
    }

    public void setSpannableContent(MsgSpannableStringBuilder spannableContent) {
        this.spannableContent = spannableContent;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Returns 1, -1 or 0 by comparing getTimeOrNow values, so equal seconds tie.
     */
    public int compareByTime(BaseMessage o) {
        return getTimeOrNow()>o.getTimeOrNow()?1:getTimeOrNow() < o.getTimeOrNow() ? -1 : 0;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Messages with different localIds are still equal when both have the same non-null sourceId.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        BaseMessage other = (BaseMessage) o;

        if(!getLocalId().equals(other.getLocalId())){
            if(other.getSourceId()!=null && getSourceId()!=null){
                return getSourceId().equals(other.getSourceId());
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the same value for every message, because equals can match on either localId or
     * sourceId and no single field hashes consistently with both. Hash lookups rely on equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result;
        return result;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public MsgPic getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(MsgPic thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * The kind of conversation an id belongs to: a friend, a group, a circle, or none of these.
     */
    public enum MsgType {
        MSG_TYPE_FRIEND,
        MSG_TYPE_GROUP,
        MSG_TYPE_CIRCLE,
        OTHER
    }
}
