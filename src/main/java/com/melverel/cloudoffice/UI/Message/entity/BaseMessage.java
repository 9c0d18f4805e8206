package com.melverel.cloudoffice.UI.Message.entity;

import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.Logger;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息基类
 */
@Table(name = "group_chat_logs")
public class BaseMessage extends Model implements Serializable, Comparable {

    /**
     * 0x0000000f sets the low four bits, which is 15.
     */
    public static int DEFAULT_FLAGS = 0x0000000f;
    // messages loaded per page
    public static final int PAGE_SIZE = 20;
    @Column(name = "mid")
    public String mid = "";
    @Column(name = "db_mid")
    public String dbId;
    @Column(name = "primary_id")
    public String primaryKeyId;
    public String sender;
    public String senderAvatar;
    @Column(name = "edit_time")
    public long edit_time;
    @Column(name = "send_time")
    public long send_time;
    /**
     * A value of 0 means no read time has been recorded yet (see getReadTime).
     */
    @Column(name = "read_time")
    public long readTime = 0;
    @Column(name = "is_read")
    public boolean friend_read;
    @Column(name = "read_count")
    public int readCount;
    public boolean deleted;
    @Column(name = "unread_count")
    public int unReadCount;
    @Column(name = "gid")
    public String gid;
    @Column(name = "from_id")
    public String from_id;
    @Column(name = "from_type")
    public int from_type;
    @Column(name = "to_id")
    public String to_id;
    @Column(name = "body")
    public String body;
    @Column(name = "body_json")
    public String bodyJson;
    public String subject;
    /**
     * The send state starts at 1 for every new message.
     */
    @Column(name = "send_state")
    public int state = 1;
    @Column(name = "type")
    public int type;
    @Column(name = "chat_id")
    public String chatId;
    public boolean sending = false;
    public String fromrequest;
    public MsgUploadFile uploadFile;
    private boolean checked;
    @Column(name = "user_id")
    public String userId;
    public boolean hidden;
    public int dataVersion;
    public boolean editable;
    public boolean starred;
    @Column(name = "att_received")
    public boolean attReceived;
    public MsgNotice notice;//通知消息
    public MsgPic picture;
    public MsgPic thumbnail;
    public YywFileModel file;
    public MsgSmile smile;
    public MsgCard card;
    public MsgVoice voice;
    public OfficeFileModel officeFile;
    private boolean tagged;
    public RichText richText;//富文本类
    @Column(name = "at_all")
    public boolean isAtAll;
    @Column(name = "old")
    public String old;

    @Column(name = "last_mid")
    public String last_mid;

    @Column(name = "last_userid")
    public String last_userid;

    @Column(name = "last_user_name")
    public String last_user_name;
    @Column(name = "last_user_content")
    public String last_user_content;

    @Column(name = "last_send_time")
    public long last_send_time;

    public RichText quote;
    @Column(name = "role")
    private int role;

    private int dataTotal;
    private int dataOffset;
    private int dataSize;
    private MsgUserInfo senderInfo;

    private String extra;
    private String extraJson;
    private boolean pinned;

    public boolean atMe;
    public boolean atMember;
    public boolean mentioned;

    public MsgUserInfo replyInfo;

    /**
     * Orders by send time, then by numeric mid. The argument must be a BaseMessage, or the cast
     * throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return compareWith((BaseMessage) o);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public enum MessageType {
        MSG_TYPE_FRIEND,//好友
        MSG_TYPE_GROUP,//群组
        OTHER //其他
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getFromId() {
        return from_id;
    }

    public void setFromId(String fromId) {
        this.from_id = fromId;
    }

    public String getFromrequest() {
        return fromrequest;
    }

    public void setFromrequest(String fromrequest) {
        this.fromrequest = fromrequest;
    }

    /**
     * Not a column, so it is not stored with the row and starts false when the message is loaded.
     */
    protected boolean renderNormal = false;


    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isFriendRead() {
        return friend_read;
    }

    /**
     * Only 1 marks the message as read. Any other value clears the flag.
     */
    public void setFriendRead(int read) {
        if (read == 1) {
            Logger.log("setFriend_read=" + read + " mid=" + getMid() + "  content=" + getBody());
        }
        if (read == 1)
            friend_read = true;
        else
            friend_read = false;
    }

    public long getSendTime() {
        return send_time;
    }

    public void setSendTime(long send_time) {
        this.send_time = send_time;
    }

    /**
     * The first call with no read time stamps the current time in seconds and keeps it, so later
     * calls return that same value.
     */
    public long getReadTime() {
        if (readTime == 0) {
            readTime = new Date().getTime() / 1000;
        }
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }


    public void setFromType(int from_type) {
        this.from_type = from_type;
    }

    public String getToId() {
        return to_id;
    }

    public void setToId(String to_id) {
        this.to_id = to_id;
    }

    /**
     * Never returns null; a missing body comes back as an empty string.
     */
    public String getBody() {
        return body != null ? body : "";
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBodyJson() {
        return bodyJson;
    }

    public void setBodyJson(String bodyJson) {
        this.bodyJson = bodyJson;
    }

    public String getContentType() {
        return subject;
    }

    public void setContentType(String subject) {
        this.subject = subject;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getDbId() {
        return dbId;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    public String getPrimaryKeyId() {
        return primaryKeyId;
    }

    public void setPrimaryKeyId(String primaryKeyId) {
        this.primaryKeyId = primaryKeyId;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSending() {
        return sending;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }

    /**
     * Compares the sender id with the logged-in account's user id, so from_id must be non-null.
     */
    public boolean isMine() {
        return isFromSelf();
    }

    public boolean isFromSelf() {
        return getFromId().equals(
                YYWCloudOfficeApplication.getInstance().getAccount().getUserId());
    }

    public RichText getRichText() {
        return richText;
    }

    public boolean isRenderNormal() {
        return renderNormal;
    }

    public void setRenderNormal(boolean normal) {
        Logger.log("setRenderNormalMsg normal=" + normal);
        this.renderNormal = normal;
    }

    public void setRichText(RichText richText) {
        this.richText = richText;
    }

    /**
     * Equal send times fall back to mid compared as a number, not as text. For example, mids "12"
     * and "9" give 1. Both mids must parse as long, or Long.valueOf throws NumberFormatException.
     * If either mid is empty the result is 0.
     */
    public int compareWith(BaseMessage baseMessage) {
        if (this.getSendTime() > baseMessage.getSendTime())
            return 1;
        else if (this.getSendTime() < baseMessage.getSendTime())
            return -1;
        else {
            if (!TextUtils.isEmpty(mid)
                    && !TextUtils.isEmpty(baseMessage.getMid())) {
                long a = Long.valueOf(mid);
                long b = Long.valueOf(baseMessage.getMid());
                if (a > b)
                    return 1;
                else if (a < b)
                    return -1;
                else
                    return 0;
            }
            return 0;
        }
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }


    /**
     * 判断primary_id  相等表示消息相等  否则不相等
     */

    @Override
    public boolean equals(Object obj) {
        // Two messages are equal only if they share a class and a primaryKeyId. This message's
        // primaryKeyId must be non-null.
        if (obj == null)
            return false;
        if (this == obj) {
            return true;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        BaseMessage other = (BaseMessage) obj;
        return this.primaryKeyId.equals(other.getPrimaryKeyId());
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        // The hash is taken from primaryKeyId, matching equals.
        return prime + (primaryKeyId == null ? 0 : primaryKeyId.hashCode());
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public int getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(int dataVersion) {
        this.dataVersion = dataVersion;
    }


    public boolean isEditable() {
        return editable;
    }


    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public MsgUploadFile getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(MsgUploadFile uploadFile) {
        this.uploadFile = uploadFile;
    }

    public MsgNotice getNotice() {
        return notice;
    }

    public void setNotice(MsgNotice notice) {
        this.notice = notice;
    }

    public MsgPic getPicture() {
        return picture;
    }

    public void setPicture(MsgPic picture) {
        this.picture = picture;
    }

    public MsgPic getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(MsgPic thumbnail) {
        this.thumbnail = thumbnail;
    }

    public YywFileModel getFile() {
        return file;
    }

    public void setFile(YywFileModel file) {
        this.file = file;
    }

    public MsgSmile getSmile() {
        return smile;
    }

    public void setSmile(MsgSmile smile) {
        this.smile = smile;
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

    public OfficeFileModel getOfficeFile() {
        return officeFile;
    }

    public void setOfficeFile(OfficeFileModel officeFile) {
        this.officeFile = officeFile;
    }


    public boolean isTagged() {
        return tagged;
    }

    public void setTagged(boolean tagged) {
        this.tagged = tagged;
    }


    public void setAtAll(boolean isAtAll) {
        this.isAtAll = isAtAll;
    }


    public boolean isAtAll() {
        return isAtAll;
    }

    public String getOld() {
        return old;
    }

    public void setOld(String old) {
        Logger.log("setOld old=" + old + " body=" + body + " mid=" + mid);
        this.old = old;
    }

    public String getLastMid() {
        return last_mid;
    }

    public void setLastMid(String last_mid) {
        this.last_mid = last_mid;
    }

    public String getLastUserId() {
        return last_userid;
    }

    public void setLastUserId(String last_userid) {
        this.last_userid = last_userid;
    }

    public String getLastUserName() {
        return last_user_name;
    }

    public void setLastUserName(String last_user_name) {
        this.last_user_name = last_user_name;
    }

    public String getLastUserContent() {
        return last_user_content;
    }

    public void setLastUserContent(String last_user_content) {
        this.last_user_content = last_user_content;
    }

    public RichText getQuote() {
        return quote;
    }

    public void setQuote(RichText quote) {
        this.quote = quote;
    }

    public void setLastSendTime(long last_send_time) {
        this.last_send_time = last_send_time;
    }

    public long getEditTime() {
        return edit_time;
    }

    public void setEditTime(long edit_time) {
        this.edit_time = edit_time;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setDataTotal(int dataTotal) {
        this.dataTotal = dataTotal;
    }

    public int getDataOffset() {
        return dataOffset;
    }

    public void setDataOffset(int dataOffset) {
        this.dataOffset = dataOffset;
    }

    public int getDataSize() {
        return dataSize;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public void setSenderInfo(MsgUserInfo senderInfo) {
        this.senderInfo = senderInfo;
    }

    public MsgUserInfo getSenderInfo() {
        return senderInfo;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtraJson() {
        return extraJson;
    }

    public void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isAtMe() {
        return atMe;
    }

    public void setAtMe(boolean atMe) {
        this.atMe = atMe;
    }

    public boolean isAtMember() {
        return atMember;
    }

    public void setAtMember(boolean atMember) {
        this.atMember = atMember;
    }

    public boolean isMentioned() {
        return mentioned;
    }

    public void setMentioned(boolean mentioned) {
        this.mentioned = mentioned;
    }

    public void setReplyInfo(MsgUserInfo reply_info) {
        this.replyInfo = reply_info;
    }

    /**
     * Shown text of the message, built once by the chat list and kept while the message is in
     * memory (not a column).
     */
    private FlaggedSpannableText spannableContent;
    // Row state of the chat list, not stored: whether the row shows its time or is the history
    // divider, and whether it is the latest sent / latest read own message.
    private boolean showTime;
    private boolean historyDivider;
    private boolean lastSent;
    private boolean lastRead;

    public FlaggedSpannableText getSpannableContent() {
        return spannableContent;
    }

    public void setSpannableContent(FlaggedSpannableText spannableContent) {
        this.spannableContent = spannableContent;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public boolean isHistoryDivider() {
        return historyDivider;
    }

    public void setLastSent(boolean lastSent) {
        this.lastSent = lastSent;
    }

    public void setLastRead(boolean lastRead) {
        this.lastRead = lastRead;
    }

    public MsgUserInfo getReplyInfo() {
        return replyInfo;
    }
}
