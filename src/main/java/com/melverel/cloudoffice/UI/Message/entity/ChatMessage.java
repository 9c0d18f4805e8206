package com.melverel.cloudoffice.UI.Message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Chat message that can be sent through a Parcel; only msg_id is read from JSON.
 */
public class ChatMessage extends JsonResponse implements Parcelable {

    private int type;
    private int messageId;
    private String content;
    private int groupId;

    public int getMsgType() {
        return type;
    }

    public void setMsgType(int type) {
        this.type = type;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * Only messageId is filled here; type, content and groupId keep their defaults unless set
     * elsewhere.
     */
    @Override
    protected void parseJson(JSONObject jsonObject) {
        MethodBeat.i(56692);
        setMessageId(jsonObject.optInt("msg_id"));
        MethodBeat.o(56692);
    }


    public ChatMessage() {

    }

    public ChatMessage(boolean state, int code, String message) {
        super(state, code, message);
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them: type, messageId,
     * content, groupId.
     */
    protected ChatMessage(Parcel in) {
        MethodBeat.i(56694);
        this.type = in.readInt();
        this.messageId = in.readInt();
        this.content = in.readString();
        this.groupId = in.readInt();
        MethodBeat.o(56694);
    }

    /**
     * Keep this order in step with the Parcel constructor, or fields will be read into the wrong
     * slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(56693);
        dest.writeInt(this.type);
        dest.writeInt(this.messageId);
        dest.writeString(this.content);
        dest.writeInt(this.groupId);
        MethodBeat.o(56693);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable, and assigned once in the static block.
     */
    public static final Creator<ChatMessage> CREATOR;

    static {
        MethodBeat.i(56695);
        CREATOR = new Creator<ChatMessage>() {
            @Override
            public ChatMessage createFromParcel(Parcel in) {
                MethodBeat.i(56730);
                ChatMessage chatMessage = new ChatMessage(in);
                MethodBeat.o(56730);
                return chatMessage;
            }

            @Override
            public ChatMessage[] newArray(int size) {
                MethodBeat.i(56731);
                ChatMessage[] chatMessages = new ChatMessage[size];
                MethodBeat.o(56731);
                return chatMessages;
            }
        };
        MethodBeat.o(56695);
    }

    private String attachment;
    private MessageCard card;
    private String chatId;
    private boolean checked;
    private String cloudFile;
    private String contentType;
    private String customContent;
    private String displayContent;
    private long editTime;
    private boolean emotion;
    private String extraData;
    private String file;
    private String fileInfo;
    private FlaggedSpannableText flaggedText;
    private String folder;
    private String folderMessage;
    private String fromId;
    private String fromName;
    private boolean fromSelf;
    private String fromUserId;
    private String image;
    private String localId;
    public String mid;
    private boolean mine;
    private String msgId;
    private MsgNotice notice;
    private String oldContent;
    private String orgFile;
    private String ownerUid;
    private boolean picture;
    private String previousContent;
    private boolean read;
    private String replyRecord;
    public String richContent;
    private int role;
    private int sendState;
    private long sendTime;
    private String senderId;
    private String shareInfo;
    private boolean showForward;
    private String smiley;
    private String sourceRecord;
    private int status;
    private boolean success;
    private String targetMid;
    private String text;
    private String textContent;
    private String thumb;
    private String uploadInfo;
    private String uploadTask;
    private String userId;
    private String video;
    private String voice;

    public String getAttachment() {
        return attachment;
    }

    public String getChatId() {
        return chatId;
    }

    public String getCloudFile() {
        return cloudFile;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCustomContent() {
        return customContent;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getFile() {
        return file;
    }

    public String getFileInfo() {
        return fileInfo;
    }

    public String getFolder() {
        return folder;
    }

    public String getFolderMessage() {
        return folderMessage;
    }

    public String getFromId() {
        return fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getImage() {
        return image;
    }

    public String getLocalId() {
        return localId;
    }

    public String getMid() {
        return mid;
    }

    public String getMsgId() {
        return msgId;
    }

    public MsgNotice getNotice() {
        return notice;
    }

    public String getOrgFile() {
        return orgFile;
    }

    public String getOwnerUid() {
        return ownerUid;
    }

    public String getPreviousContent() {
        return previousContent;
    }

    public String getReplyRecord() {
        return replyRecord;
    }

    public String getRichContent() {
        return richContent;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getShareInfo() {
        return shareInfo;
    }

    public String getSmiley() {
        return smiley;
    }

    public String getSourceRecord() {
        return sourceRecord;
    }

    public int getStatus() {
        return status;
    }

    public String getTargetMid() {
        return targetMid;
    }

    public String getText() {
        return text;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUploadInfo() {
        return uploadInfo;
    }

    public String getUploadTask() {
        return uploadTask;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideo() {
        return video;
    }

    public String getVoice() {
        return voice;
    }
    public boolean isCard() {
        return card != null;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEmotion() {
        return emotion;
    }

    public boolean isFromSelf() {
        return fromSelf;
    }

    public boolean isMine() {
        return mine;
    }

    public boolean isPicture() {
        return picture;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCard(MessageCard card) {
        this.card = card;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDisplayContent(String displayContent) {
        this.displayContent = displayContent;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    public void setFlaggedText(FlaggedSpannableText flaggedText) {
        this.flaggedText = flaggedText;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setNotice(MsgNotice notice) {
        this.notice = notice;
    }

    public void setOldContent(String oldContent) {
        this.oldContent = oldContent;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setShowForward(boolean showForward) {
        this.showForward = showForward;
    }

    private String senderName;

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    private String source;

    public String getSource() {
        return source;
    }
}
