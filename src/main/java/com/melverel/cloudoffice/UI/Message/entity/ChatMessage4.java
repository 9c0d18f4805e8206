package com.melverel.cloudoffice.UI.Message.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import java.io.Serializable;

/**
 * Serializable chat message. It carries its ids, time, text, type, attached parts, display strings
 * and a selection flag.
 */
public class ChatMessage4 implements Serializable {
    private String messageId;
    private String parentId;
    private String sourceId;
    private String groupId;
    private String senderId;
    private String receiverId;
    private long time;
    private String text;
    private int msgType;

    /**
     * These parts must themselves be Serializable for the whole message to serialize.
     */
    public MsgVoice sender;
    public PictureMessage avatar;
    public MessageCard content;
    private OfficeFolder attachment;
    public FileFolderMessage fileInfo;
    private MsgNotice extra;

    public String summary;
    public String title;
    public String subtitle;
    public String url;
    private String localPath;

    public boolean selected;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public PictureMessage getAvatar() {
        return avatar;
    }

    public void setAvatar(PictureMessage avatar) {
        this.avatar = avatar;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * True when the sender is the current user. A null sender id throws.
     */
    public boolean isMine() {
        MethodBeat.i(56794);
        boolean ret = getSenderId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
        MethodBeat.o(56794);
        return ret;
    }

    public MsgVoice getSender() {
        return sender;
    }

    public void setSender(MsgVoice sender) {
        this.sender = sender;
    }

    public MessageCard getContent() {
        return content;
    }

    public void setContent(MessageCard content) {
        this.content = content;
    }

    public OfficeFolder getAttachment() {
        return attachment;
    }

    public void setAttachment(OfficeFolder attachment) {
        this.attachment = attachment;
    }

    public FileFolderMessage getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(FileFolderMessage fileInfo) {
        this.fileInfo = fileInfo;
    }

    public MsgNotice getExtra() {
        return extra;
    }

    public void setExtra(MsgNotice extra) {
        this.extra = extra;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSummary(String summary){
        this.summary = summary;
    }

    private boolean checked;
    private String forwardInfo;
    private String localId;
    private PictureMessage picture;
    private boolean sent;
    private int viewType;

    /** The card parsed from the message body's "card" object (kept in content). */
    public MessageCard getCard() {
        return content;
    }

    public String getForwardInfo() {
        return forwardInfo;
    }

    /** The row type in the picture list: 1 a date header, 2 the last picture of a day. */
    public int getItemType() {
        return viewType;
    }

    public String getLocalId() {
        return localId;
    }

    /** The message id, which the search parser keeps as the group id. */
    public String getMid() {
        return groupId;
    }

    /** The notice parsed from the message body (kept in extra). */
    public MsgNotice getNotice() {
        return extra;
    }

    public PictureMessage getPicture() {
        return picture;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isSent() {
        return sent;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
