/*
 * Carries one chat message between the chat screens, the senders and the stores. The column
 * constructor fills the stored fields, and setters add the parsed and display state afterwards.
 * Several accessors share one field (fileInfo, parsedText, primaryKeyId, fromId, body,
 * unReadCount), and several getters fall back to a second field while the first is null, so a
 * value set under one name may be read under another. setContent and setText keep content and text
 * in step. Cached display text and spans are dropped by invalidateCache and invalidateSpans and
 * rebuilt elsewhere, and copyFrom copies all instance fields by reflection.
 */
package com.melverel.cloudoffice.UI.Message.entity;

import java.util.Set;

import java.io.Serializable;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.Model.Attachment;

/**
 * A chat message (friend, group or circle chat) as the chat screens, the senders and the stores pass it
 * around. The columns of table "group_chat_logs" are read and written by greenDao.BaseMessageDao through
 * the column constructor and the getters; the rest is the parsed content kept for display.
 */
public class ChatMessage3 implements Serializable, Comparable<ChatMessage3> {

    /**
     * Fixed, so a stream written by this class still reads back after fields are added; without it
     * the JVM derives an id from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Default page length of 20 messages; pageSize starts from it.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Equals the int default, so a message whose type is never set reads as TYPE_DEFAULT.
     */
    public static final int TYPE_DEFAULT = 0;
    /**
     * Static and not final, so one value is shared by the whole process, and a change applies to
     * every later reader.
     */
    public static int pageSize = PAGE_SIZE;

    /**
     * The chat kinds that a target id can resolve to.
     */
    public enum MessageType {
        MSG_TYPE_FRIEND, // 好友
        MSG_TYPE_GROUP, // 群组
        MSG_TYPE_CIRCLE, // 圈子(群)
        /**
         * Any chat kind that is none of the three above.
         */
        OTHER
    }

    private int actionType;
    private boolean atAll;
    private FlaggedSpannableText atContent;
    /**
     * Public, and read back by isAtMe; the class has no setter for it, so writers assign the field
     * directly.
     */
    public boolean atMe;
    private boolean attReceived;
    private PictureMessage attachment;
    private String body;
    private String bodyJson;
    private FileFolderMessage callFileInfo;
    private MessageCard card;
    private MsgCard cardInfo;
    private int cardType;
    private int category;
    public String chatId;
    private int chatType;
    public String circleId;
    private int code;
    private String contactCard;
    private String contactId;
    private int contactRole;
    public String content;
    /**
     * invalidateCache sets this back to false, so isContentParsed tells callers the content must
     * be parsed again.
     */
    private boolean contentParsed;
    private String conversationId;
    private long count;
    private boolean crossGroup;
    private MsgCard customInfo;
    private String dbId;
    private int deleted;
    private FlaggedSpannableText displayContent;
    private String displayName;
    private FlaggedSpannableText displayText;
    public String displayType;
    private long editTime;
    private String emoji;
    private String emotionTags;
    public int errorCode;
    private String errorMessage;
    private String eventInfo;
    public MsgCard extra;
    private MsgCard extraContent;
    public String extraJson;
    private String face;
    private String fid;
    private Attachment file;
    /**
     * setFileFolderMessage writes both fileFolderMessage and fileInfo, and setFileFolder writes
     * only fileFolder. getFolder, getFileInfo and getYywFile all read fileInfo.
     */
    private FileFolderMessage fileFolder;
    private FileFolderMessage fileFolderMessage;
    private FileFolderMessage fileInfo;
    private String filePath;
    private String filter;
    public int flag;
    private boolean flagged;
    /**
     * Not cleared by invalidateCache or invalidateSpans.
     */
    private FlaggedSpannableText flaggedText;
    private FileFolderMessage folderMessage;
    private String forwardInfo;
    private String atIds;
    private String friendCard;
    private boolean friendMessage;
    private boolean friendRead;
    /**
     * Public. setFromId and setSenderId both write it, and getSenderId prefers it over senderUid.
     */
    public String fromId;
    private String fromName;
    private int fromType;
    private String fromUid;
    private String gid;
    private boolean gif;
    private boolean gifLoaded;
    private String giftInfo;
    private String groupCard;
    private String groupId;
    private boolean highlight;
    private boolean highlighted;
    private String id;
    private java.util.Set<String> ignoredStrings;
    private MsgCard indexId;
    private MsgNotice info;
    private int isHasAt;
    private String key;
    private String keyword;
    public String kind;
    private String lastMid;
    private long lastSendTime;
    private String lastUserContent;
    private String lastUserId;
    private String lastUserName;
    private String linkInfo;
    private String localMsgId;
    private String localPath;
    private MsgCard location;
    private String locationInfo;
    private MsgCard manageInfo;
    private GroupMemberCard memberCard;
    private boolean mentionAll;
    private String mentionText;
    private MsgCard mergeInfo;
    private String message;
    private MessageCard messageCard;
    private String messageId;
    private MsgCard messageInfo;
    /**
     * messageType and the public msgType are separate ints with their own setters, and
     * getMessageType and getMsgType each read only their own; the stored type column is the
     * separate type field.
     */
    private int messageType;
    public String mid;
    private boolean mine;
    private String msgKey;
    private int msgState;
    private int msgStatus;
    public int msgType;
    private MsgVoice msgVoice;
    private String multiGroupCard;
    private String name;
    private MsgNotice notice;
    private OfficeFolder officeFolder;
    private String old;
    private String oldContent;
    private String originId;
    private String ownerId;
    public String ownerUid;
    private String parentFromMid;
    private String parentId;
    private String parentIndexId;
    private FlaggedSpannableText parsedText;
    private boolean pending;
    private MsgCard personalCard;
    private String picInfo;
    private PictureMessage picture;
    private String pictureInfo;
    private PictureMessage pictureMessage;
    private String prefix;
    private String primaryId;
    private String primaryKey;
    /**
     * Backs getMsgId, getPrimaryKeyId and setMsgId, so an id set through setMsgId is the same
     * value the column constructor receives as primaryKeyId.
     */
    private String primaryKeyId;
    private int pushFlag;
    private String quote;
    private FileFolderMessage quoteFileFolder;
    private PictureMessage quoteInfo;
    private int quoteType;
    private String quotedPic;
    private String rawContent;
    private boolean read;
    private int readCount;
    private int readReceipt;
    private int readState;
    private long readTime;
    private boolean readable;
    private String recallInfo;
    private String receiverId;
    private String receiverName;
    public String relatedId;
    private MessageCard replyCard;
    private FileFolderMessage replyFileFolder;
    private OfficeFolder replyFolder;
    private boolean replyHasPicture;
    private MsgCard replyInfo;
    private String replyJson;
    public String replyMessage;
    private String replyMessageId;
    private String replyMid;
    private OfficeFolder replyOfficeFolder;
    private boolean replyPicture;
    private long replySendTime;
    private FlaggedSpannableText replySpan;
    private String replyText;
    private String replyTo;
    private String replyUid;
    private String replyUserId;
    private String replyUserName;
    private MsgVoice replyVoice;
    private boolean resolved;
    private int resumeId;
    private int retryCount;
    private String revokeInfo;
    private int role;
    private String searchContent;
    private MsgCard searchIndex;
    private PictureMessage secondaryAttachment;
    private boolean selected;
    private boolean self;
    private boolean selfSent;
    private String sendError;
    private boolean sendFlag;
    private MessageCard sendInfo;
    private int sendState;
    public int sendStatus;
    /**
     * Drives compareTo; set by the column constructor and setSendTime.
     */
    public long sendTime;
    private String senderName;
    private String senderUid;
    private boolean sentByMe;
    private String seq;
    private String sessionId;
    private String sha1;
    private MsgCard shareCard;
    private MsgShareInfo shareInfo;
    private boolean showSender;
    private String silentMark;
    private String size;
    private SmileyMessage smiley;
    private SmileyMessage smileyMessage;
    private int sortIndex;
    private int sortOrder;
    private int source;
    private String sourceGroupId;
    private String sourceId;
    private int sourceType;
    private FlaggedSpannableText spannableContent;
    private FlaggedSpannableText spannableText;
    /**
     * state is filled by the column constructor, while status, msgState, msgStatus, sendState and
     * sendStatus are separate fields, each with its own accessor.
     */
    public int state;
    public int status;
    private MessageCard subtitle;
    private FlaggedSpannableText subtitleSpannable;
    private String suffix;
    private boolean syncFlag;
    private boolean syncing;
    private FlaggedSpannableText tag;
    private int tagFlag;
    private String targetId;
    private String tempId;
    /**
     * setContent and setText mirror text and content into each other; writing the public content
     * field directly leaves text as it was.
     */
    private String text;
    private PictureMessage textPicture;
    private String tid;
    /**
     * Separate from sendTime and timestamp; compareTo uses sendTime only.
     */
    public long time;
    private long timestamp;
    private String tip;
    private MessageCard title;
    private FlaggedSpannableText titleSpannable;
    private String toId;
    private String toName;
    public int type;
    private String uid;
    /**
     * setUnreadCount, getUnReadCount and the column constructor all use unReadCount.
     */
    private int unReadCount;
    private int unreadCount;
    private MsgUploadFile uploadFile;
    private String uploadPicture;
    private MsgVoice uploadTask;
    private boolean uploaded;
    private boolean useNewId;
    public String userId;
    private String userName;
    private String videoInfo;
    private MsgVoice voice;
    private String voiceCall;
    private MsgVoice voiceInfo;
    private String voiceUrl;
    private String voteInfo;
    private boolean withdrawn;
    private String withdrawnContent;

    /**
     * Leaves every field at its default; only the column constructor fills the stored columns at
     * creation.
     */
    public ChatMessage3() {
    }

    /**
     * Column constructor used by BaseMessageDao.readEntity, in the column order of "group_chat_logs".
     */
    public ChatMessage3(int type, int quoteType, String mid, String fromId, int state, boolean friendRead,
                        long sendTime, long readTime, int readCount, int unReadCount, int fromType,
                        boolean attReceived, String toId, String body, String bodyJson, String chatId, String dbId,
                        String primaryKeyId, String gid, String userId, int isHasAt, boolean atAll, String old,
                        String lastMid, String lastUserId, String lastUserName, String lastUserContent,
                        long lastSendTime, long editTime, int role) {
        // Parameters of one type are told apart only by position, so readCount and unReadCount, or
        // the many String ids, must come in the column order. A swap compiles and runs without any
        // error.
        this.type = type;
        this.quoteType = quoteType;
        this.mid = mid;
        this.fromId = fromId;
        this.state = state;
        this.friendRead = friendRead;
        this.sendTime = sendTime;
        this.readTime = readTime;
        this.readCount = readCount;
        this.unReadCount = unReadCount;
        this.fromType = fromType;
        this.attReceived = attReceived;
        this.toId = toId;
        this.body = body;
        this.bodyJson = bodyJson;
        // chatId and the public circleId are separate fields, and only chatId is filled here.
        this.chatId = chatId;
        this.dbId = dbId;
        this.primaryKeyId = primaryKeyId;
        this.gid = gid;
        // The account that owns the row, the same field setCurrentUid and setUserId write.
        this.userId = userId;
        this.isHasAt = isHasAt;
        this.atAll = atAll;
        this.old = old;
        this.lastMid = lastMid;
        this.lastUserId = lastUserId;
        this.lastUserName = lastUserName;
        this.lastUserContent = lastUserContent;
        this.lastSendTime = lastSendTime;
        this.editTime = editTime;
        this.role = role;
    }

    /**
     * Drops the display text built from the content, so that it is built again on the next display.
     */
    public void invalidateCache() {
        // Only the display text and the parse state are dropped here. flaggedText, titleSpannable,
        // quoteText, parsedContent, contentText and richContent survive both invalidate methods.
        this.displayContent = null;
        this.displayText = null;
        this.parsedText = null;
        this.contentParsed = false;
        // Also runs invalidateSpans, so one call resets both the parse cache and the spans.
        invalidateSpans();
    }

    /**
     * Drops the spans (mentions, reply, subtitle) built for this message.
     */
    public void invalidateSpans() {
        // atContent, set by setAtContent, is among the spans dropped here.
        this.spannableContent = null;
        this.spannableText = null;
        this.replySpan = null;
        this.subtitleSpannable = null;
        this.atContent = null;
    }

    public int getActionType() {
        return actionType;
    }

    public PictureMessage getAttachment() {
        return attachment;
    }

    public String getBody() {
        return body;
    }

    public String getBodyJson() {
        return bodyJson;
    }

    public FileFolderMessage getCallFileInfo() {
        return callFileInfo;
    }

    public MessageCard getCard() {
        return card;
    }

    public MsgCard getCardInfo() {
        return cardInfo;
    }

    public int getCategory() {
        return category;
    }

    /**
     * chatId is public, so callers may bypass this getter; setChatId and the column constructor
     * write it.
     */
    public String getChatId() {
        return chatId;
    }

    public int getChatType() {
        return chatType;
    }

    public String getCircleId() {
        return circleId;
    }

    public int getCode() {
        return code;
    }

    public String getContactCard() {
        return contactCard;
    }

    /**
     * Falls back to toId while no contact id is set: with contactId null and toId "g1" the result
     * is "g1".
     */
    public String getContactId() {
        return contactId != null ? contactId : toId;
    }

    public int getContactRole() {
        return contactRole;
    }

    /**
     * The same field getTextContent returns; the public content field can also be written
     * directly.
     */
    public String getContent() {
        return content;
    }

    public String getConversationId() {
        return conversationId;
    }

    public long getCount() {
        return count;
    }

    public MsgCard getCustomInfo() {
        return customInfo;
    }

    /**
     * Filled by the column constructor; no setter writes it, though copyFrom copies it.
     */
    public String getDbId() {
        return dbId;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Holds what setDisplayText stored until invalidateCache drops it.
     */
    public FlaggedSpannableText getDisplayText() {
        return displayText;
    }

    public long getEditTime() {
        return editTime;
    }

    public String getEmoji() {
        return emoji;
    }

    public String getEmotionTags() {
        return emotionTags;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getEventInfo() {
        return eventInfo;
    }

    /**
     * extraContent, read by getExtraContent, is a separate field from this public extra.
     */
    public MsgCard getExtra() {
        return extra;
    }

    public MsgCard getExtraContent() {
        return extraContent;
    }

    /** 卡片类消息的附加内容（同 getExtra） */
    public MsgCard getExtraData() {
        return extra;
    }

    /** 文件、文件夹消息的内容（同 getFileInfo） */
    public FileFolderMessage getFolder() {
        // fileInfo is rebuilt by setFolder from an office folder's file models, or set directly by
        // setFileInfo and setFileFolderMessage.
        return fileInfo;
    }

    /** 是否自己发出的消息：发送者是当前用户 */
    public boolean isFromSelf() {
        // When neither fromId nor senderUid is set, getSenderId is null and equals returns false.
        // isMine and isSelf call this on every use.
        return YYWCloudOfficeApplication.getInstance().getCurrentUserId().equals(getSenderId());
    }

    /** 消息所属者的 uid（同 getOwnerId） */
    public String getOwnerUid() {
        // Reads ownerId, not the public ownerUid field, which holds a separate value.
        return getOwnerId();
    }

    public String getFace() {
        return face;
    }

    public String getFid() {
        return fid;
    }

    public Attachment getFile() {
        return file;
    }

    public FileFolderMessage getFileInfo() {
        return fileInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFilter() {
        return filter;
    }

    public String getForwardInfo() {
        return forwardInfo;
    }

    public String getFriendCard() {
        return friendCard;
    }

    /**
     * Unlike getSenderId, returns only fromId, without the senderUid fallback.
     */
    public String getFromId() {
        return fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public int getFromType() {
        return fromType;
    }

    /**
     * getFromUid and getFromUserId read the same fromUid field.
     */
    public String getFromUid() {
        return fromUid;
    }

    public String getGid() {
        return gid;
    }

    public String getGiftInfo() {
        return giftInfo;
    }

    public String getGroupCard() {
        return groupCard;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public java.util.Set<String> getIgnoredStrings() {
        return ignoredStrings;
    }

    public MsgCard getIndexId() {
        return indexId;
    }

    /**
     * An int from the stored columns, kept apart from the boolean atMe and atAll.
     */
    public int getIsHasAt() {
        return isHasAt;
    }

    public String getKey() {
        return key;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * The last* fields come only from the column constructor and copyFrom; no setter writes them.
     */
    public String getLastMid() {
        return lastMid;
    }

    public long getLastSendTime() {
        return lastSendTime;
    }

    public String getLastUserContent() {
        return lastUserContent;
    }

    public String getLastUserId() {
        return lastUserId;
    }

    public String getLastUserName() {
        return lastUserName;
    }

    public String getLinkInfo() {
        return linkInfo;
    }

    public MsgCard getLocation() {
        return location;
    }

    public String getLocationInfo() {
        return locationInfo;
    }

    public MsgCard getManageInfo() {
        return manageInfo;
    }

    public void setMemberCard(GroupMemberCard memberCard) {
        this.memberCard = memberCard;
    }

    public GroupMemberCard getMemberCard() {
        return memberCard;
    }

    public String getMentionText() {
        return mentionText;
    }

    public MsgCard getMergeInfo() {
        return mergeInfo;
    }

    public String getMessage() {
        return message;
    }

    public MessageCard getMessageCard() {
        return messageCard;
    }

    /**
     * Falls back to mid while messageId is null, so a message built from stored columns answers
     * with its mid.
     */
    public String getMessageId() {
        return messageId != null ? messageId : mid;
    }

    public MsgCard getMessageInfo() {
        return messageInfo;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMid() {
        return mid;
    }

    /**
     * Returns primaryKeyId, the same value as getPrimaryKeyId.
     */
    public String getMsgId() {
        return primaryKeyId;
    }

    public String getMsgKey() {
        return msgKey;
    }

    /**
     * msgState has no setter; setMsgStatus writes the separate msgStatus field.
     */
    public int getMsgState() {
        return msgState;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMultiGroupCard() {
        return multiGroupCard;
    }

    public MsgNotice getNotice() {
        return notice;
    }

    public OfficeFolder getOfficeFolder() {
        return officeFolder;
    }

    public String getOld() {
        return old;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getParentFromMid() {
        return parentFromMid;
    }

    public String getParentIndexId() {
        return parentIndexId;
    }

    /**
     * Same field as getContentSpannable and setContentSpannable; invalidateCache clears it.
     */
    public FlaggedSpannableText getParsedText() {
        return parsedText;
    }

    public MsgCard getPersonalCard() {
        return personalCard;
    }

    public String getPicInfo() {
        return picInfo;
    }

    public PictureMessage getPicture() {
        return picture;
    }

    public String getPictureInfo() {
        return pictureInfo;
    }

    /**
     * pictureMessage if set, else picture. isPicture checks only picture, so a message with just
     * pictureMessage set returns a picture here while isPicture is false.
     */
    public PictureMessage getPictureMessage() {
        return pictureMessage != null ? pictureMessage : picture;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getPrimaryKeyId() {
        return primaryKeyId;
    }

    public int getPushFlag() {
        return pushFlag;
    }

    public String getQuote() {
        return quote;
    }

    public PictureMessage getQuoteInfo() {
        return quoteInfo;
    }

    public int getQuoteType() {
        return quoteType;
    }

    public String getQuotedPic() {
        return quotedPic;
    }

    public String getRawContent() {
        return rawContent;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getReadReceipt() {
        return readReceipt;
    }

    public long getReadTime() {
        return readTime;
    }

    public String getRecallInfo() {
        return recallInfo;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public MsgCard getReplyInfo() {
        return replyInfo;
    }

    public String getReplyJson() {
        return replyJson;
    }

    /**
     * Same as getContactId: contactId, else toId.
     */
    public String getReplyKey() {
        return getContactId();
    }

    public String getReplyMessageId() {
        return replyMessageId;
    }

    public String getReplyMid() {
        return replyMid;
    }

    public String getReplyText() {
        return replyText;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public String getReplyUid() {
        return replyUid;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getRevokeInfo() {
        return revokeInfo;
    }

    public int getRole() {
        return role;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public MsgCard getSearchIndex() {
        return searchIndex;
    }

    public PictureMessage getSecondaryAttachment() {
        return secondaryAttachment;
    }

    public String getSendError() {
        return sendError;
    }

    public MessageCard getSendInfo() {
        return sendInfo;
    }

    /**
     * sendState and the public sendStatus are separate; setSendState and setSendStatus each write
     * their own.
     */
    public int getSendState() {
        return sendState;
    }

    /**
     * Messages are ordered by send time, oldest first, as the chat list shows them.
     */
    @Override
    public int compareTo(ChatMessage3 another) {
        // Long.compare gives -1, 0 or 1 without the overflow that subtracting two longs could
        // cause. Messages with the same send time compare as 0, so a sorted set ordered this way
        // keeps only one of them.
        return Long.compare(getSendTime(), another.getSendTime());
    }

    public long getSendTime() {
        return sendTime;
    }

    /** The sender: the from id that the parsers store, else the sender uid that the message builders set. */
    public String getSenderId() {
        return fromId != null ? fromId : senderUid;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderUid() {
        return senderUid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public MsgCard getShareCard() {
        return shareCard;
    }

    public MsgShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getSilentMark() {
        return silentMark;
    }

    public String getSize() {
        return size;
    }

    public SmileyMessage getSmiley() {
        return smiley;
    }

    public SmileyMessage getSmileyMessage() {
        return smileyMessage;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public int getSource() {
        return source;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getSuffix() {
        return suffix;
    }

    public int getTagFlag() {
        return tagFlag;
    }

    /** The member or group written to: a built message names it as its toId. */
    public String getTargetId() {
        return targetId != null ? targetId : toId;
    }

    /**
     * The message text that a send carries: the content that the parsers set, kept apart from the public content
     * field so that a forward that clears the content still sends the text.
     */
    public String getText() {
        return text;
    }

    public PictureMessage getTextPicture() {
        return textPicture;
    }

    public String getTid() {
        return tid;
    }

    /**
     * Separate from sendTime and timestamp; compareTo uses sendTime only.
     */
    public long getTime() {
        return time;
    }

    public String getToId() {
        return toId;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Pairs with setUnreadCount despite the different spelling.
     */
    public int getUnReadCount() {
        return unReadCount;
    }

    public MsgUploadFile getUploadFile() {
        return uploadFile;
    }

    public String getUploadPicture() {
        return uploadPicture;
    }

    public MsgVoice getUploadTask() {
        return uploadTask;
    }

    /**
     * The owning account, written by setUserId, setCurrentUid and the column constructor.
     */
    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVideoInfo() {
        return videoInfo;
    }

    public MsgVoice getVoice() {
        return voice;
    }

    public String getVoiceCall() {
        return voiceCall;
    }

    public MsgVoice getVoiceInfo() {
        return voiceInfo;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getVoteInfo() {
        return voteInfo;
    }

    public String getWithdrawnContent() {
        return withdrawnContent;
    }

    public boolean isAtAll() {
        return atAll;
    }

    public boolean isAtMe() {
        return atMe;
    }

    public boolean isAttReceived() {
        return attReceived;
    }

    public boolean isContentParsed() {
        return contentParsed;
    }

    public boolean isCrossGroup() {
        return crossGroup;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isFriendMessage() {
        return friendMessage;
    }

    public boolean isFriendRead() {
        return friendRead;
    }

    public boolean isGif() {
        return gif;
    }

    public boolean isGifLoaded() {
        return gifLoaded;
    }

    public boolean isHighlight() {
        return highlight;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isMentionAll() {
        return mentionAll;
    }

    /**
     * True when the mine flag is set or the sender is the current user, so a false mine flag does
     * not hide a message the current user sent.
     */
    public boolean isMine() {
        return mine || isFromSelf();
    }

    /**
     * read is set by setRead; friendRead, from the stored columns, is a separate flag.
     */
    public boolean isRead() {
        return read;
    }

    public boolean isReadable() {
        return readable;
    }

    public boolean isReplyPicture() {
        return replyPicture;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Same rule for self; the selfSent and sentByMe flags are not consulted.
     */
    public boolean isSelf() {
        return self || isFromSelf();
    }

    public boolean isSelfSent() {
        return selfSent;
    }

    public boolean isSentByMe() {
        return sentByMe;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public boolean isUseNewId() {
        return useNewId;
    }

    public boolean isWithdrawn() {
        return withdrawn;
    }

    public void setAtAll(boolean atAll) {
        this.atAll = atAll;
    }

    public void setAtContent(FlaggedSpannableText atContent) {
        this.atContent = atContent;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBodyJson(String bodyJson) {
        this.bodyJson = bodyJson;
    }

    public void setCard(MessageCard card) {
        this.card = card;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Writes both content and text, so getText, getContent and getContentText (while contentText
     * is null) all return the new value; returns this for chaining.
     */
    public ChatMessage3 setContent(String content) {
        this.content = content;
        this.text = content;
        return this;
    }

    /**
     * The account that keeps the row: the message table's user id, which the store's queries ask by.
     */
    public void setCurrentUid(String currentUid) {
        // Writes userId, the same field as setUserId and the column constructor's userId.
        this.userId = currentUid;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    /**
     * displayContent is dropped by invalidateCache.
     */
    public void setDisplayContent(FlaggedSpannableText displayContent) {
        this.displayContent = displayContent;
    }

    /**
     * Shows a plain text in place of the message content, e.g. a recall notice.
     */
    public void setDisplayText(String text) {
        // Wraps the string in a fresh FlaggedSpannableText, so each call replaces the earlier
        // display text instead of adding to it.
        FlaggedSpannableText displayText = new FlaggedSpannableText();
        displayText.append(text);
        setDisplayText(displayText);
    }

    public void setDisplayText(FlaggedSpannableText displayText) {
        this.displayText = displayText;
    }

    public void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFileFolder(FileFolderMessage fileFolder) {
        this.fileFolder = fileFolder;
    }

    public void setFileFolderMessage(FileFolderMessage fileFolderMessage) {
        // Also sets fileInfo, so getFileInfo, getFolder and getYywFile see the same object;
        // setFileFolder touches only fileFolder.
        this.fileFolderMessage = fileFolderMessage;
        this.fileInfo = fileFolderMessage;
    }

    public void setFileInfo(FileFolderMessage fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    /**
     * Writes the public flag int; flagged, set by setFlagged, is a separate boolean.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setFlaggedText(FlaggedSpannableText flaggedText) {
        this.flaggedText = flaggedText;
    }

    public void setFolder(OfficeFolder folder) {
        this.officeFolder = folder;
        // Replaces fileInfo with a new FileFolderMessage carrying the folder's file models,
        // dropping any fileInfo set earlier. The folder must not be null, since its file models
        // are read.
        this.fileInfo = new FileFolderMessage();
        this.fileInfo.setFileModels(folder.getFileModels());
    }

    public void setFolderMessage(FileFolderMessage folderMessage) {
        this.folderMessage = folderMessage;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setAtIds(String atIds) {
        this.atIds = atIds;
    }

    public void setGifLoaded(boolean gifLoaded) {
        this.gifLoaded = gifLoaded;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * localMsgId and localId are separate fields with their own setters.
     */
    public void setLocalMsgId(String localMsgId) {
        this.localMsgId = localMsgId;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageCard(MessageCard messageCard) {
        this.messageCard = messageCard;
    }

    /**
     * Once set, getMessageId stops falling back to mid.
     */
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * The message's JSON as sent: its body, as a parsed message's body holds the JSON it came in.
     */
    public void setMessageJson(String messageJson) {
        // Writes body, so it and setBody overwrite each other.
        this.body = messageJson;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMsgId(String msgId) {
        // Writes primaryKeyId, the value getMsgId and getPrimaryKeyId return.
        this.primaryKeyId = msgId;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setMsgVoice(MsgVoice msgVoice) {
        this.msgVoice = msgVoice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ChatMessage3 setNotice(MsgNotice notice) {
        this.notice = notice;
        return this;
    }

    public void setOfficeFolder(OfficeFolder officeFolder) {
        this.officeFolder = officeFolder;
    }

    public void setOldContent(String oldContent) {
        this.oldContent = oldContent;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParsedText(FlaggedSpannableText parsedText) {
        this.parsedText = parsedText;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * Makes isPicture true, and is the value getPictureMessage falls back to.
     */
    public void setPicture(PictureMessage picture) {
        this.picture = picture;
    }

    /**
     * Does not make isPicture true, since that checks picture only.
     */
    public void setPictureMessage(PictureMessage pictureMessage) {
        this.pictureMessage = pictureMessage;
    }

    public void setQuoteFileFolder(FileFolderMessage quoteFileFolder) {
        this.quoteFileFolder = quoteFileFolder;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setReplyCard(MessageCard replyCard) {
        this.replyCard = replyCard;
    }

    public void setReplyFileFolder(FileFolderMessage replyFileFolder) {
        this.replyFileFolder = replyFileFolder;
    }

    public void setReplyFolder(OfficeFolder replyFolder) {
        this.replyFolder = replyFolder;
    }

    public ChatMessage3 setReplyHasPicture(boolean replyHasPicture) {
        this.replyHasPicture = replyHasPicture;
        return this;
    }

    public void setReplyJson(String replyJson) {
        this.replyJson = replyJson;
    }

    public void setReplyMessageId(String replyMessageId) {
        this.replyMessageId = replyMessageId;
    }

    public void setReplyMid(String replyMid) {
        this.replyMid = replyMid;
    }

    public void setReplyOfficeFolder(OfficeFolder replyOfficeFolder) {
        this.replyOfficeFolder = replyOfficeFolder;
    }

    public ChatMessage3 setReplyPicture(boolean replyPicture) {
        this.replyPicture = replyPicture;
        return this;
    }

    public void setReplySendTime(long replySendTime) {
        this.replySendTime = replySendTime;
    }

    public void setReplySpan(FlaggedSpannableText replySpan) {
        this.replySpan = replySpan;
    }

    public void setReplyText(String replyText) {
        this.replyText = replyText;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public void setReplyVoice(MsgVoice replyVoice) {
        this.replyVoice = replyVoice;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSendFlag(boolean sendFlag) {
        this.sendFlag = sendFlag;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    /** A forwarded copy is flagged so that it is not offered for forwarding again. */
    private boolean showForward = true;

    public void setShowForward(boolean showForward) {
        this.showForward = showForward;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    /**
     * Changes where this message sorts under compareTo.
     */
    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSenderId(String senderId) {
        // Writes fromId, so getSenderId, getFromId and isFromSelf all see this sender.
        this.fromId = senderId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    /**
     * Used by getSenderId only while fromId is null.
     */
    public void setSenderUid(String senderUid) {
        this.senderUid = senderUid;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public void setShowSender(boolean showSender) {
        this.showSender = showSender;
    }

    public void setSmiley(SmileyMessage smiley) {
        this.smiley = smiley;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSourceGroupId(String sourceGroupId) {
        this.sourceGroupId = sourceGroupId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSpannableContent(FlaggedSpannableText spannableContent) {
        this.spannableContent = spannableContent;
    }

    public void setSpannableText(FlaggedSpannableText spannableText) {
        this.spannableText = spannableText;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle(MessageCard subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleSpannable(FlaggedSpannableText subtitleSpannable) {
        this.subtitleSpannable = subtitleSpannable;
    }

    public void setSyncFlag(boolean syncFlag) {
        this.syncFlag = syncFlag;
    }

    public void setSyncing(boolean syncing) {
        this.syncing = syncing;
    }

    public void setTag(FlaggedSpannableText tag) {
        this.tag = tag;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public void setText(String text) {
        // Mirrors into content like setContent, but returns nothing.
        this.text = text;
        this.content = text;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public ChatMessage3 setTitle(MessageCard title) {
        this.title = title;
        return this;
    }

    public void setTitleSpannable(FlaggedSpannableText titleSpannable) {
        this.titleSpannable = titleSpannable;
    }

    /**
     * toId is the fallback of getContactId, getReplyKey and getTargetId.
     */
    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnreadCount(int unreadCount) {
        // Writes unReadCount; the separate unreadCount field is not touched.
        this.unReadCount = unreadCount;
    }

    public ChatMessage3 setUploadFile(MsgUploadFile uploadFile) {
        this.uploadFile = uploadFile;
        return this;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Sets voice, which getVoice reads; msgVoice, voiceInfo, replyVoice and voiceMessage are
     * separate fields.
     */
    public ChatMessage3 setVoice(MsgVoice voice) {
        this.voice = voice;
        return this;
    }

    private String action;
    private int atIndex;
    private boolean cached;
    private boolean cardQuote;
    private boolean checked;
    private String clientMsgId;
    private String contactInfo;
    private FlaggedSpannableText contentText;
    private int contentType;
    private long createTime;
    private String displayUserId;
    private boolean edited;
    private SmileyMessage emotionInfo;
    private boolean emptyItem;
    private MessageCard entity;
    private String fMid;
    private String forwardPrimaryId;
    private String forwardSessionId;
    private boolean groupMember;
    private GroupMemberCard groupMemberCard;
    private String historyContact;
    private boolean incoming;
    private String itemInfo;
    public String json;
    private boolean marked;
    private String media;
    private boolean mediaQuote;
    private int memberReadCount;
    /**
     * Starts as an empty set, so getMentionedIds returns a set rather than null unless copyFrom
     * copies in another message's value.
     */
    private java.util.Set<String> mentionedIds = new java.util.HashSet<>();
    public int mergeFlag;
    private String messageKey;
    private MsgNotice msgNotice;
    private boolean needRead;
    private boolean needRefresh;
    private String nickName;
    private FlaggedSpannableText parsedContent;
    private boolean pinned;
    private String quoteJson;
    private FlaggedSpannableText quoteText;
    private PictureMessage quotedPicture;
    private String rawFilter;
    private Set<String> readMembers;
    private boolean recalled;
    private String remark;
    private String renderNormalMsg;
    public String renderedText;
    private String replyFile;
    private String replyFile115;
    private boolean replyHasGif;
    private String replyName;
    private boolean sendable;
    private MemberInfo sender;
    private String senderCode;
    private boolean sending;
    private boolean sent;
    private String share;
    private boolean shareQuote;
    private boolean showTime;
    private String sourceMid;
    private String sourceText;
    private boolean starred;
    private MsgNotice systemInfo;
    private String talkId;
    public String targetMid;
    private boolean top;
    private boolean updateTime;
    private String upload;
    private MsgVoice voiceMessage;
    private String voicePath;
    private boolean voiceQuote;

    public String getContactInfo() {
        return contactInfo;
    }

    public FlaggedSpannableText getContentSpannable() {
        return parsedText;
    }

    public String getContentText() {
        // The string of contentText when set, else text: with contentText null and text "hi" the
        // result is "hi".
        return contentText == null ? text : contentText.toString();
    }

    public int getContentType() {
        return contentType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public SmileyMessage getEmotionInfo() {
        return emotionInfo;
    }

    public String getFMid() {
        return fMid;
    }

    public FileFolderMessage getFileFolder() {
        return fileFolder;
    }

    public FlaggedSpannableText getFlaggedText() {
        return flaggedText;
    }

    public void setGroupMemberCard(GroupMemberCard groupMemberCard) {
        this.groupMemberCard = groupMemberCard;
    }

    public GroupMemberCard getGroupMemberCard() {
        return groupMemberCard;
    }

    public String getHistoryContact() {
        return historyContact;
    }

    public String getItemInfo() {
        return itemInfo;
    }

    public String getMedia() {
        return media;
    }

    public java.util.Set<String> getMentionedIds() {
        return mentionedIds;
    }

    public String getMessageKey() {
        return messageKey;
    }

    public MsgNotice getMsgNotice() {
        return msgNotice;
    }

    public String getNickName() {
        return nickName;
    }

    private YywFileModel yywFileModel;
    private OfficeFileModel officeFile;

    public void setYywFileModel(YywFileModel yywFileModel) {
        this.yywFileModel = yywFileModel;
    }

    public void setOfficeFile(OfficeFileModel officeFile) {
        this.officeFile = officeFile;
    }

    public void setQuotedPicture(PictureMessage quotedPicture) {
        this.quotedPicture = quotedPicture;
    }

    public PictureMessage getQuotedPicture() {
        return quotedPicture;
    }

    public int getReadState() {
        return readState;
    }

    public String getRenderNormalMsg() {
        return renderNormalMsg;
    }

    public MessageCard getReplyCard() {
        return replyCard;
    }

    public String getReplyFile() {
        return replyFile;
    }

    public String getReplyFile115() {
        return replyFile115;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public MsgVoice getReplyVoice() {
        return replyVoice;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public MemberInfo getSender() {
        return sender;
    }

    public String getSenderCode() {
        return senderCode;
    }

    public void setSenderCode(String senderCode) {
        this.senderCode = senderCode;
    }

    public String getShare() {
        return share;
    }

    public String getSourceMid() {
        return sourceMid;
    }

    public String getSourceText() {
        return sourceText;
    }

    public FlaggedSpannableText getSpannableContent() {
        return spannableContent;
    }

    public MsgNotice getSystemInfo() {
        return systemInfo;
    }

    public String getTalkId() {
        return talkId;
    }

    public String getTempId() {
        return tempId;
    }

    public MessageCard getTitle() {
        return title;
    }

    public String getUpload() {
        return upload;
    }

    public MsgVoice getVoiceMessage() {
        return voiceMessage;
    }

    public String getVoicePath() {
        return voicePath;
    }

    /**
     * Returns fileInfo, the same object as getFolder and getFileInfo, not the yywFileModel field.
     */
    public FileFolderMessage getYywFile() {
        return fileInfo;
    }

    public boolean hasUpdateTime() {
        return updateTime;
    }

    public boolean isCardQuote() {
        return cardQuote;
    }

    public boolean isChecked() {
        return checked;
    }
    /**
     * True for any non-null contactCard string.
     */
    public boolean isContactCard() {
        return contactCard != null;
    }

    public boolean isEmptyItem() {
        return emptyItem;
    }

    public boolean isGroupMember() {
        return groupMember;
    }

    public boolean isIncoming() {
        return incoming;
    }

    public boolean isMediaQuote() {
        return mediaQuote;
    }
    /**
     * Checks only picture; pictureMessage, image and attachment are not consulted.
     */
    public boolean isPicture() {
        return picture != null;
    }

    public boolean isRecalled() {
        return recalled;
    }

    public boolean isSendable() {
        return sendable;
    }

    public boolean isSent() {
        return sent;
    }

    public boolean isShareQuote() {
        return shareQuote;
    }

    public boolean isShowTime() {
        return showTime;
    }
    /**
     * Checks only smiley, not smileyMessage or emotionInfo.
     */
    public boolean isSmiley() {
        return smiley != null;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isVoiceQuote() {
        return voiceQuote;
    }

    public ChatMessage3 setAtIndex(int atIndex) {
        this.atIndex = atIndex;
        return this;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    /**
     * Writes parsedText, the same field as setParsedText.
     */
    public void setContentSpannable(FlaggedSpannableText contentSpannable) {
        this.parsedText = contentSpannable;
    }

    /**
     * When set, getContentText returns its string instead of text.
     */
    public void setContentText(FlaggedSpannableText contentText) {
        this.contentText = contentText;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setDisplayUserId(String displayUserId) {
        this.displayUserId = displayUserId;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public void setEntity(MessageCard entity) {
        this.entity = entity;
    }

    /**
     * Read by both getExtra and getExtraData.
     */
    public void setExtra(MsgCard extra) {
        this.extra = extra;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setForwardPrimaryId(String forwardPrimaryId) {
        this.forwardPrimaryId = forwardPrimaryId;
    }

    public void setForwardSessionId(String forwardSessionId) {
        this.forwardSessionId = forwardSessionId;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public void setMediaQuote(boolean mediaQuote) {
        this.mediaQuote = mediaQuote;
    }

    public void setMemberReadCount(int memberReadCount) {
        this.memberReadCount = memberReadCount;
    }

    public void setNeedRead(boolean needRead) {
        this.needRead = needRead;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void setParsedContent(FlaggedSpannableText parsedContent) {
        this.parsedContent = parsedContent;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setQuoteJson(String quoteJson) {
        this.quoteJson = quoteJson;
    }

    public void setQuoteText(FlaggedSpannableText quoteText) {
        this.quoteText = quoteText;
    }

    public void setRawFilter(String rawFilter) {
        this.rawFilter = rawFilter;
    }

    /**
     * Keeps the caller's set itself, so later changes to that set show through here.
     */
    public void setReadMembers(Set<String> readMembers) {
        this.readMembers = readMembers;
    }

    public void setRecallInfo(String recallInfo) {
        this.recallInfo = recallInfo;
    }

    /**
     * recalled and withdrawn are separate flags; isRecalled and isWithdrawn each read only their
     * own.
     */
    public void setRecalled(boolean recalled) {
        this.recalled = recalled;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ChatMessage3 setReplyHasGif(boolean replyHasGif) {
        this.replyHasGif = replyHasGif;
        return this;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public void setShareQuote(boolean shareQuote) {
        this.shareQuote = shareQuote;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public void setVoiceQuote(boolean voiceQuote) {
        this.voiceQuote = voiceQuote;
    }

    private ChatMessage3 forwardRef;
    private String ownerName;
    private ChatMessage3 replyRef;

    public ChatMessage3 getForwardRef() {
        return forwardRef;
    }

    public ChatMessage3 getReplyRef() {
        return replyRef;
    }

    /**
     * getOwnerId and getOwnerUid both read this; the public ownerUid field stays apart.
     */
    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    private String localId;
    private String previewText;

    public void setCardQuote(boolean cardQuote) {
        this.cardQuote = cardQuote;
    }

    public void setFMid(String fMid) {
        this.fMid = fMid;
    }

    public void setForwardInfo(String forwardInfo) {
        this.forwardInfo = forwardInfo;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getLocalId() {
        return localId;
    }

    /**
     * The card content of a custom (link, card, share) message.
     */
    public MsgCard getCustomContent() {
        return customInfo;
    }

    public String getFromUserId() {
        return fromUid;
    }

    /**
     * Read by getFromUid and getFromUserId, but not by getSenderId, which falls back to senderUid
     * instead.
     */
    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    /** Title of the card a card message carries, shown in its summary. */
    private String cardTitle;

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    /**
     * Whether the sender asked for a read receipt of this message.
     */
    public boolean needsReadReceipt() {
        // Any non-zero readReceipt counts, negative values included.
        return readReceipt != 0;
    }

    /**
     * Makes this message a reply to the given one: keeps the quote json and the quoted message's id,
     * sender, text and send time.
     */
    public void setQuote(ChatMessage3 quoted, String json) {
        // The json is kept even when quoted is null; in that case the reply fields keep whatever
        // an earlier call or setter put there.
        this.quote = json;
        if (quoted != null) {
            this.replyMid = quoted.getMid();
            // Taken through getSenderId, so a quoted message with only senderUid still gives a
            // sender; replyText is the quoted content field, not its text field.
            this.replyUserId = quoted.getSenderId();
            this.replyText = quoted.getContent();
            this.replySendTime = quoted.getSendTime();
        }
    }

    /**
     * Copies every field of the given message into this one.
     */
    public void copyFrom(ChatMessage3 other) {
        // A null source leaves this message unchanged.
        if (other == null) {
            return;
        }
        // Only fields declared in ChatMessage3 are copied, and the copy is shallow: spans, cards,
        // the mentionedIds set and forwardRef end up shared by both messages.
        for (java.lang.reflect.Field field : ChatMessage3.class.getDeclaredFields()) {
            // Static fields such as pageSize and serialVersionUID are skipped, so a copy never
            // changes state shared by all messages.
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                // Needed because most fields are private; without it field.get and field.set would
                // throw IllegalAccessException.
                field.setAccessible(true);
                field.set(this, field.get(other));
            } catch (IllegalAccessException e) {
                // A failed access is rethrown unchecked, so copyFrom declares no checked
                // exception.
                throw new IllegalStateException(e);
            }
        }
    }


    /** The picture, its thumbnail and the video a media message carries. */
    private PictureMessage image;
    private PictureMessage thumb;
    private PictureMessage video;
    /** The upload behind a message that is still being sent with a file. */
    private com.melverel.cloudoffice.Upload.model2.UploadInfo uploadInfo;
    /** Rich (formatted) text of the message, when it has any. */
    public FlaggedSpannableText richContent;

    public PictureMessage getImage() {
        return image;
    }

    public PictureMessage getThumb() {
        return thumb;
    }

    public PictureMessage getVideo() {
        return video;
    }

    public com.melverel.cloudoffice.Upload.model2.UploadInfo getUploadInfo() {
        return uploadInfo;
    }

    public FlaggedSpannableText getRichContent() {
        return richContent;
    }

    /**
     * Same content field as getContent.
     */
    public String getTextContent() {
        return content;
    }

    public String getTargetMid() {
        return targetMid;
    }

    /**
     * True only when emotionInfo is set; the smiley fields are not consulted.
     */
    public boolean isEmotion() {
        return emotionInfo != null;
    }

    /**
     * True when the card from getCard or cardInfo is set; customInfo and shareCard do not count.
     */
    public boolean isCard() {
        return getCard() != null || cardInfo != null;
    }
}
