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
    private String targetMid;
    private String text;
    private String textContent;
    private String thumb;
    private String uploadInfo;
    private String uploadTask;
    private String userId;
    private String video;
    private String voice;

    private String senderName;

    private String source;
}
