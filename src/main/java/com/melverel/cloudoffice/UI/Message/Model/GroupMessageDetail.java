package com.melverel.cloudoffice.UI.Message.Model;

import com.melverel.cloudoffice.UI.Message.entity.MsgCard;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.entity.MsgPic;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.reply.UploadFile;
import java.util.ArrayList;

/**
 * The group message detail of the chat part.
 */
public class GroupMessageDetail {

    public GroupMessageDetail() {
    }

    private ArrayList attachments;
    private MsgCard card;
    private String chatId;
    private String content;
    private boolean deleted;
    private int fc;
    private String flag;
    private boolean flagged;
    private int friendRead;
    private String fromId;
    private String fromName;
    private String groupId;
    private MsgPic image;
    private String localId;
    private String messageId;
    private MsgNotice notice;
    public static String pageSize;
    private String pic;
    private boolean read;
    private boolean read2;
    private String revokedId;
    private boolean self;
    private String senderId;
    private String sourceId;
    private String sourceMessage;
    private int state;
    private int status;
    private int subType;
    private String subtitle;
    private MsgPic thumbnail;
    private long time;
    private String time2;
    private String topicId;
    private int type;
    private long updateTime;
    private UploadFile uploadFile;
    private MsgVoice voice;

    public ArrayList getAttachments() {
        return attachments;
    }

    public MsgCard getCard() {
        return card;
    }

    public String getChatId() {
        return chatId;
    }

    public String getContent() {
        return content;
    }

    public String getFromId() {
        return fromId;
    }

    public MsgPic getImage() {
        return image;
    }

    public String getLocalId() {
        return localId;
    }

    public String getMessageId() {
        return messageId;
    }

    public MsgNotice getNotice() {
        return notice;
    }

    public String getPic() {
        return pic;
    }

    public String getRevokedId() {
        return revokedId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceMessage() {
        return sourceMessage;
    }

    public int getState() {
        return state;
    }

    public int getSubType() {
        return subType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public MsgPic getThumbnail() {
        return thumbnail;
    }

    public String getTime2() {
        return time2;
    }

    public String getTopicId() {
        return topicId;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public UploadFile getUploadFile() {
        return uploadFile;
    }

    public MsgVoice getVoice() {
        return voice;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isFlagged() {
        return flagged;
    }
    public boolean isFriendRead() {
        return friendRead != 0;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isRead2() {
        return read2;
    }

    public boolean isSelf() {
        return self;
    }

    public void setAttachments(ArrayList attachments) {
        this.attachments = attachments;
    }

    public void setCard(MsgCard card) {
        this.card = card;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setFc(int fc) {
        this.fc = fc;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setFriendRead(int friendRead) {
        this.friendRead = friendRead;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setImage(MsgPic image) {
        this.image = image;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setNotice(MsgNotice notice) {
        this.notice = notice;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setRead2(boolean read2) {
        this.read2 = read2;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setThumbnail(MsgPic thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUploadFile(UploadFile uploadFile) {
        this.uploadFile = uploadFile;
    }

    public void setVoice(MsgVoice voice) {
        this.voice = voice;
    }
}
