package com.melverel.cloudoffice.UI.Message.cache;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.ChatContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.ContactTitleResolver;
import com.melverel.cloudoffice.UI.Message.builder.LinkSpanBuilder;
import com.melverel.cloudoffice.UI.Message.storage.query.MsgCardQuery;
import com.melverel.cloudoffice.UI.Message.storage.query.MsgNoticeQuery;
import com.melverel.cloudoffice.UI.Message.storage.query.MsgPicQuery;
import com.melverel.cloudoffice.UI.Message.storage.query.MsgSmileQuery;
import com.melverel.cloudoffice.UI.Message.storage.query.MsgUploadFileQuery;
import com.melverel.cloudoffice.UI.Message.storage.query.MsgVoiceQuery;
import com.melverel.cloudoffice.UI.Message.storage.query.OfficeFileModelQuery;
import com.melverel.cloudoffice.UI.Message.storage.query.YywFileModelQuery;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.entity.OfficeFileModel;
import com.melverel.cloudoffice.UI.Message.entity.YywFileModel;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.JsonLogger;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.greenDao.BaseMessageDao;
import com.melverel.greenDao.DaoManager;
import com.melverel.greenDao.MsgPicDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton facade over the message tables, reached through getInstance(). Every public method
 * catches its own exceptions, so a failed query or write never propagates; callers get null, an
 * empty list, 0 or a silent no-op instead.
 */
public class MessageStore {

    private MessageStore() {
    }

    /**
     * The holder's static initializer runs on first access, so the instance is created lazily and
     * at most once.
     */
    public static MessageStore getInstance() {
        MethodBeat.i(61632);
        MessageStore messageStore = InstanceHolder.instance;
        MethodBeat.o(61632);
        return messageStore;
    }

    /**
     * Caches and spans are invalidated after the write so the next read rebuilds them from the
     * stored row. If the session has no DAO, nothing is written, yet the in-memory caches are
     * still cleared.
     */
    public void saveMessages(List<ChatMessage3> messageList) {
        MethodBeat.i(61633);
        try {
            BaseMessageDao messageDao = DaoManager.getInstance().getDaoSession().getBaseMessageDao();
            if (messageDao != null) {
                messageDao.insertOrReplaceInTx(messageList);
            }
            for (ChatMessage3 chatMessage3 : messageList) {
                chatMessage3.invalidateCache();
                chatMessage3.invalidateSpans();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61633);
    }

    /**
     * Single-message counterpart of saveMessages, with the same rule: the DAO write is skipped
     * when no DAO exists, but the caches are always invalidated.
     */
    public void saveMessage(ChatMessage3 chatMessage3) {
        MethodBeat.i(61634);
        try {
            BaseMessageDao messageDao = DaoManager.getInstance().getDaoSession().getBaseMessageDao();
            if (messageDao != null) {
                messageDao.insertOrReplace(chatMessage3);
            }
            chatMessage3.invalidateCache();
            chatMessage3.invalidateSpans();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61634);
    }

    public void deleteMessage(String mid, String toid) {
        MethodBeat.i(61635);
        try {
            // One builder serves both steps. It is first run as a select so each matching row's
            // cache can be invalidated, then run as a delete, so both steps cover the same rows.
            QueryBuilder<ChatMessage3> builder = DaoManager.getInstance().buildMessageQuery()
                    .where(BaseMessageDao.Properties.ChatId.eq(toid))
                    .where(BaseMessageDao.Properties.PrimaryKeyId.eq(mid));
            List<ChatMessage3> list = builder.build().forCurrentThread().list();
            if (list != null) {
                for (ChatMessage3 item : list) {
                    item.invalidateCache();
                }
            }
            builder.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61635);
    }

    public void deleteMessageByMid(String mid, String toid) {
        MethodBeat.i(61636);
        try {
            // Same select-then-delete pattern as deleteMessage, but rows are matched on Mid rather
            // than on PrimaryKeyId.
            QueryBuilder<ChatMessage3> builder = DaoManager.getInstance().buildMessageQuery()
                    .where(BaseMessageDao.Properties.ChatId.eq(toid))
                    .where(BaseMessageDao.Properties.Mid.eq(mid));
            List<ChatMessage3> list = builder.build().forCurrentThread().list();
            if (list != null) {
                for (ChatMessage3 item : list) {
                    item.invalidateCache();
                }
            }
            builder.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61636);
    }

    public void deleteByChatId(String toid) {
        MethodBeat.i(61637);
        try {
            // Removes every row of the chat, invalidating the cache of each one before the delete
            // runs.
            QueryBuilder<ChatMessage3> builder = DaoManager.getInstance().buildMessageQuery()
                    .where(BaseMessageDao.Properties.ChatId.eq(toid));
            List<ChatMessage3> list = builder.build().forCurrentThread().list();
            if (list != null) {
                for (ChatMessage3 item : list) {
                    item.invalidateCache();
                }
            }
            builder.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61637);
    }

    public void deleteMessages(List<ChatMessage3> daoMessages) {
        MethodBeat.i(61638);
        try {
            BaseMessageDao messageDao = DaoManager.getInstance().getDaoSession().getBaseMessageDao();
            if (messageDao != null) {
                messageDao.deleteInTx(daoMessages);
            }
            for (ChatMessage3 chatMessage3 : daoMessages) {
                chatMessage3.invalidateCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61638);
    }

    /**
     * Among rows of this chat with State 0, the query is limited to one row, ordered on Send_time
     * through b(). Returns null when no row matches or the query throws.
     */
    public String getOldestUnsentMid(String toid) {
        MethodBeat.i(61639);
        String mDetailId = null;
        try {
            List<ChatMessage3> list = DaoManager.getInstance().buildMessageQuery()
                    .where(BaseMessageDao.Properties.ChatId.eq(toid))
                    .where(BaseMessageDao.Properties.State.eq(0))
                    .orderDesc(BaseMessageDao.Properties.Send_time)
                    .limit(1).build().forCurrentThread().list();

            if (null != list && list.size() > 0) {
                mDetailId = list.get(0).getMid();
                MethodBeat.o(61639);
            } else {
                MethodBeat.o(61639);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(61639);
        }
        return mDetailId;
    }

    /**
     * A null group yields an empty list without touching the database. Results are limited to 15
     * rows ordered on Send_time, and rows that end up with no content after building are dropped,
     * so fewer than 15 may come back.
     */
    public List<ChatMessage3> getRecentMessages(String group, int role) {
        MethodBeat.i(61640);
        List<ChatMessage3> messages = null;
        if (group == null) {
            messages = new ArrayList<>();
            MethodBeat.o(61640);
        } else {
            try {
                List<String> groupNamelist = new ArrayList<>();
                for (AccountManager2.AccountGroup g : YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups()) {
                    if (g.isArchived()) {
                        groupNamelist.add(g.getName());
                    }
                }
                QueryBuilder<ChatMessage3> builder =
                        DaoManager.getInstance().buildMessageQuery();
                builder.where(BaseMessageDao.Properties.ChatId.eq(group))
                        .where(BaseMessageDao.Properties.Role.eq(role));

                // messages of archived groups are only kept in state 2
                if (groupNamelist.size() > 0) {
                    for (int i = 0; i < groupNamelist.size(); i++) {
                        String str = groupNamelist.get(i);
                        builder.whereOr(BaseMessageDao.Properties.Gid.notEq(str)
                                , BaseMessageDao.Properties.State.eq(2), new WhereCondition[0]);
                    }
                }
                messages = builder.orderDesc(BaseMessageDao.Properties.Send_time).limit(15).build().forCurrentThread().list();
                buildMessages(messages);
                MethodBeat.o(61640);
            } catch (Exception e) {
                messages = new ArrayList<>();
                MethodBeat.o(61640);
            }
        }
        return messages;
    }

    /**
     * Builds every message in place, then removes the ones MessageUtils.hasContent rejects. The
     * removal happens after the loop, so the list is never changed while it is being iterated. An
     * exception stops the pass partway and leaves the list only partly built or filtered.
     */
    private void buildMessages(List<ChatMessage3> messages) {
        MethodBeat.i(61641);
        try {
            List<ChatMessage3> needRemove = new ArrayList<>();
            for (ChatMessage3 message : messages) {
                buildMsg(message);
                if (!MessageUtils.hasContent(message)) {
                    needRemove.add(message);
                }
            }
            if (needRemove.size() > 0) {
                messages.removeAll(needRemove);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61641);
    }

    private void buildMsg(ChatMessage3 messageChat) {
        MethodBeat.i(61642);
        // The outer switch runs on getMessageType(); for type 0 with content, the nested switch
        // loads the data of what the message quotes by getQuoteType() (111 to 114).
        switch (messageChat.getMessageType()) {
            case 0:
                if (!TextUtils.isEmpty(messageChat.getContent())) {
                    switch (messageChat.getQuoteType()) {
                        case 111:
                            messageChat.setSubtitle(((MsgCardQuery) new MsgCardQuery()
                                    .withKey(messageChat.getPrimaryKeyId())).findFirst());
                            break;
                        case 112:
                            messageChat.setSmiley(((MsgSmileQuery) new MsgSmileQuery()
                                    .withKey(messageChat.getPrimaryKeyId())).findFirst());
                            break;
                        case 113:
                            messageChat.setReplyVoice(((MsgVoiceQuery) new MsgVoiceQuery()
                                    .withKey(messageChat.getPrimaryKeyId())).findWithDetails());
                            break;
                        case 114:
                            messageChat.setNotice((MsgNotice) ((MsgNoticeQuery) new MsgNoticeQuery()
                                    .withKey(messageChat.getPrimaryKeyId())).findWithDetails());
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 1:
                messageChat.setTitle(((MsgCardQuery) new MsgCardQuery().withKey(messageChat.getPrimaryKeyId()))
                        .findFirst());
                break;
            case 2:
                messageChat.setPicture(((MsgPicQuery) new MsgPicQuery().withKey(messageChat.getPrimaryKeyId()))
                        .findFirst());
                break;
            case 3:
                messageChat.setSmiley(((MsgSmileQuery) new MsgSmileQuery().withKey(messageChat.getPrimaryKeyId()))
                        .findFirst());
                break;
            case 4:
                messageChat.setUploadFile(((MsgUploadFileQuery) new MsgUploadFileQuery()
                        .withKey(messageChat.getPrimaryKeyId())).findWithDetails());
                break;
            case 5:
                messageChat.setPicture(((MsgPicQuery) new MsgPicQuery().withKey(messageChat.getPrimaryKeyId()))
                        .findFirst());
                break;
            case 6:
                messageChat.setVoice(((MsgVoiceQuery) new MsgVoiceQuery().withKey(messageChat.getPrimaryKeyId()))
                        .findWithDetails());
                break;
            case 7:
                messageChat.setNotice((MsgNotice) ((MsgNoticeQuery) new MsgNoticeQuery().withKey(messageChat.getPrimaryKeyId()))
                        .findWithDetails());
                break;
            case 8:
                messageChat.setYywFileModel((YywFileModel) ((YywFileModelQuery) new YywFileModelQuery()
                        .withKey(messageChat.getPrimaryKeyId())).findFirst());
                break;
            case 9:
                messageChat.setOfficeFile((OfficeFileModel) ((OfficeFileModelQuery) new OfficeFileModelQuery()
                        .withKey(messageChat.getPrimaryKeyId())).findFirst());
                break;
            default:
                break;
        }

        // Whatever title the switch above set is overwritten further down by the
        // ContactTitleResolver result.
        messageChat.setResolved(false);
        LinkSpanBuilder<FlaggedSpannableText> builder = new ChatContentBuilder();
        // setPrefix is called three times in this chain; each later call may replace the earlier
        // value, depending on how LinkSpanBuilder stores the prefix. The colour choice depends on
        // whether the content is empty.
        builder.setPrefix(messageChat.getSenderName()).setColorRes(TextUtils.isEmpty(messageChat.getContent())
                ? R.color.ug : R.color.cb).setPrefix(messageChat.getChatId())
                .setSuffix(messageChat.getGid()).setKeyword(messageChat.getKeyword()).setPrefix(messageChat.getSenderName());

        messageChat.setTitleSpannable(builder.build());

        // The same builder is reused for the subtitle, with the keyword replaced by the body after
        // formatEmotionTags.
        if (!TextUtils.isEmpty(messageChat.getContent())) {
            builder.setPrefix(messageChat.getSenderName()).setColorRes(R.color.cb).setPrefix(messageChat.getChatId())
                    .setSuffix(messageChat.getGid()).setKeyword(MessageUtils.formatEmotionTags(messageChat.getBody())).setPrefix(messageChat.getSenderName());
            messageChat.setSubtitleSpannable(builder.build());
        }

        messageChat.setMemberCard(new ContactTitleResolver().setSuffix(messageChat.getGid())
                .setChatId(messageChat.getChatId())
                .setUserId(messageChat.getUserId())
                .build());

        // Flag 1 is set only for friend-type chat ids whose message also reports
        // isFriendMessage().
        if (ChatMessage3.MessageType.MSG_TYPE_FRIEND == MessageUtils.getMessageType(messageChat.getChatId())
                && messageChat.isFriendMessage()) {
            messageChat.setFlag(1);
        }

        // The reply data is read from ex.reply, which holds a JSON string rather than a nested
        // object, so it is parsed a second time. If the embedded message has a "b" field, that
        // value replaces the plain text. A malformed extraJson is logged and leaves the reply
        // fields as they were.
        if (!TextUtils.isEmpty(messageChat.extraJson)) {
            try {
                JSONObject object = new JSONObject(messageChat.extraJson);
                if (object.has("ex")) {
                    JSONObject ex = object.optJSONObject("ex");
                    if (ex.has("reply")) {
                        JSONObject reply = new JSONObject(ex.optString("reply"));
                        messageChat.setReplyMid(reply.optString("mid"));
                        messageChat.setReplyUserId(reply.optString("user_id"));
                        messageChat.setReplyUserName(reply.optString("user_name"));
                        messageChat.setReplyText(reply.optString("text"));
                        JSONObject replyMsg = reply.optJSONObject("message");
                        if (replyMsg != null && replyMsg.has("b")) {
                            messageChat.setReplyText(replyMsg.optString("b"));

                        }
                        messageChat.setGroupMemberCard(new ContactTitleResolver().setSuffix(messageChat.getGid())
                                .setChatId(messageChat.getChatId())
                                .setUserId(messageChat.getReplyUid())
                                .build());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Logger.debug("anr build buildMsg end");
        MethodBeat.o(61642);
    }

    /**
     * Returns the first row matching both chatId and mid, already built. Returns null when no row
     * matches or the query throws.
     */
    public ChatMessage3 getMessage(String chatId, String mid) {
        MethodBeat.i(61643);
        ChatMessage3 chatMessage3 = null;
        try {
            List<ChatMessage3> messageChats = DaoManager.getInstance().buildMessageQuery()
                    .where(BaseMessageDao.Properties.ChatId.eq(chatId))
                    .where(BaseMessageDao.Properties.Mid.eq(mid)).build().forCurrentThread().list();

            if (messageChats.size() > 0) {
                buildMsg(messageChats.get(0));
                chatMessage3 = messageChats.get(0);
                MethodBeat.o(61643);
            } else {
                MethodBeat.o(61643);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(61643);
        }
        return chatMessage3;
    }

    /**
     * Paging query: it adds a Mid.c(mid) condition relative to the given mid and orders on
     * Send_time and then Mid, so rows sharing a send time come out in a stable order. Like
     * getRecentMessages, it takes at most 15 rows and drops those without content. Any failure
     * returns an empty list.
     */
    public List<ChatMessage3> getMoreMessages(String group, String mid, int role) {
        MethodBeat.i(61644);
        Logger.debug("getMoreMessageDetailList in");
        List<ChatMessage3> messages = null;
        JsonLogger jsonLogger = new JsonLogger("GroupChatlogsDao", "getMoreMessageDetailList");
        try {
            jsonLogger.log("getMoreMessageDetailList begin ");

            List<String> groupNamelist = new ArrayList<>();
            for (AccountManager2.AccountGroup g : YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups()) {
                if (g.isArchived()) {
                    groupNamelist.add(g.getName());
                }
            }

            QueryBuilder<ChatMessage3> builder =
                    DaoManager.getInstance().buildMessageQuery();
            builder.where(BaseMessageDao.Properties.ChatId.eq(group))
                    .where(BaseMessageDao.Properties.Role.eq(role))
                    .where(BaseMessageDao.Properties.Mid.lt(mid));

            if (groupNamelist.size() > 0) {
                for (int i = 0; i < groupNamelist.size(); i++) {
                    String str = groupNamelist.get(i);
                    builder.whereOr(BaseMessageDao.Properties.Gid.notEq(str)
                            , BaseMessageDao.Properties.State.eq(2), new WhereCondition[0]);
                }
            }

            builder.orderDesc(BaseMessageDao.Properties.Send_time, BaseMessageDao.Properties.Mid).limit(15);
            messages = builder.build().forCurrentThread().list();
            jsonLogger.log("getMoreMessageDetailList end ");
            buildMessages(messages);
            jsonLogger.log("getMoreMessageDetailList build ");
            jsonLogger.end();
        } catch (Exception e) {
            e.printStackTrace();
            messages = new ArrayList<>();
        }
        MethodBeat.o(61644);
        return messages;
    }

    /**
     * Limited to the current account, this tid and this role, and ordered on send time and then
     * Mid. Returns null on failure, unlike the list methods that return an empty list.
     */
    public List<PictureMessage> getPictureMessages(String tid, int role) {
        MethodBeat.i(61645);
        List<PictureMessage> pictureMessages;
        try {
            DaoManager daoManager = DaoManager.getInstance();
            pictureMessages = daoManager.getDaoSession().queryBuilder(PictureMessage.class)
                    .where(MsgPicDao.Properties.AccountId.eq(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName()))
                    .where(MsgPicDao.Properties.Tid.eq(tid))
                    .where(MsgPicDao.Properties.Role.eq(role))
                    .orderAsc(MsgPicDao.Properties.Send_time, MsgPicDao.Properties.Mid).build().forCurrentThread().list();

        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(61645);
            return null;
        }
        MethodBeat.o(61645);
        return pictureMessages;
    }

    /**
     * Rows in State 1 from every chat are built and filtered. Returns null on failure.
     */
    public List<ChatMessage3> getPendingMessages() {
        MethodBeat.i(61646);
        List<ChatMessage3> messages = null;
        try {
            messages = DaoManager.getInstance().buildMessageQuery()
                    .where(BaseMessageDao.Properties.State.eq(1))
                    .build().forCurrentThread().list();
            buildMessages(messages);
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(61646);
            return null;
        }
        MethodBeat.o(61646);
        return messages;
    }

    public List<ChatMessage3> getMessagesOfRole0() {
        MethodBeat.i(61647);
        List<ChatMessage3> messageRole0List = getSentMessagesByRole(0);
        MethodBeat.o(61647);
        return messageRole0List;
    }

    public List<ChatMessage3> getMessagesOfRole1() {
        MethodBeat.i(61648);
        List<ChatMessage3> messageRole1List = getSentMessagesByRole(1);
        MethodBeat.o(61648);
        return messageRole1List;
    }

    public List<ChatMessage3> getAllSentMessages() {
        MethodBeat.i(61649);
        List<ChatMessage3> messageList = getSentMessagesByRole(-1);
        MethodBeat.o(61649);
        return messageList;
    }

    /**
     * A role of -1 adds no Role filter, so rows of every role in State 2 are returned. Returns
     * null on failure.
     */
    public List<ChatMessage3> getSentMessagesByRole(int role) {
        MethodBeat.i(61650);
        List<ChatMessage3> messageRole0List = null;
        try {
            DaoManager daoManager = DaoManager.getInstance();

            QueryBuilder<ChatMessage3> builder =
                    daoManager.buildMessageQuery();
            builder.where(BaseMessageDao.Properties.State.eq(2))
                    .orderAsc(BaseMessageDao.Properties.Send_time);
            // -1 means all roles
            if (role != -1) {
                builder.where(BaseMessageDao.Properties.Role.eq(role));
            }
            messageRole0List = builder.build().forCurrentThread().list();
            buildMessages(messageRole0List);
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(61650);
            return null;
        }
        MethodBeat.o(61650);
        return messageRole0List;
    }

    /**
     * Counts the matching rows through the count query (c()). The long result is narrowed to int,
     * and any failure yields 0.
     */
    public int countMessages(String toid, int role) {
        MethodBeat.i(61651);
        long count;
        try {
            DaoManager daoManager = DaoManager.getInstance();
            count = daoManager.buildMessageQuery()
                    .where(BaseMessageDao.Properties.ChatId.eq(toid))
                    .where(BaseMessageDao.Properties.State.eq(2))
                    .where(BaseMessageDao.Properties.Role.eq(role))
                    .orderAsc(BaseMessageDao.Properties.Send_time).buildCount().forCurrentThread().count();
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(61651);
            return 0;
        }
        MethodBeat.o(61651);
        return (int) count;
    }

    /**
     * Removes every row with this Gid, across all chats, invalidating each row's cache first.
     */
    public void deleteByGid(String gid) {
        MethodBeat.i(61652);
        try {
            QueryBuilder<ChatMessage3> builder = DaoManager.getInstance().buildMessageQuery()
                    .where(BaseMessageDao.Properties.Gid.eq(gid));
            List<ChatMessage3> list = builder.build().forCurrentThread().list();
            if (list != null) {
                for (ChatMessage3 item : list) {
                    item.invalidateCache();
                }
            }
            builder.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61652);
    }

    private static class InstanceHolder {
        private static MessageStore instance;

        static {
            MethodBeat.i(61714);
            instance = new MessageStore();
            MethodBeat.o(61714);
        }
    }
}
