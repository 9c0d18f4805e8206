/*
 * A data holder for one group message, built on BaseMessage, with fields set through setters and
 * some read back through getters. friendRead is stored as an int but read as a boolean. pageSize
 * is a static field, so its one value is shared by every instance and every class that reads it.
 */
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
public class GroupMessageDetail extends BaseMessage {

    public GroupMessageDetail() {
    }

    private String chatId;
    private int fc;
    private String flag;
    private int friendRead;
    private String fromId;
    private String fromName;
    private String groupId;
    /**
     * A change here applies everywhere at once, since no instance has its own copy.
     */
    public static int pageSize = 20;
    private String pic;
    private boolean read2;
    private String revokedId;
    private String sourceMessage;
    private int status;
    private String topicId;

    public String getChatId() {
        return chatId;
    }

    public String getFromId() {
        return fromId;
    }

    public String getPic() {
        return pic;
    }

    public String getRevokedId() {
        return revokedId;
    }

    public String getSourceMessage() {
        return sourceMessage;
    }

    public String getTopicId() {
        return topicId;
    }

    public boolean isFriendRead() {
        // Any nonzero value counts as read: 1 and -1 give true, only 0 gives false.
        return friendRead != 0;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setFc(int fc) {
        this.fc = fc;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Takes the raw int; isFriendRead turns it into a boolean only when read.
     */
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
