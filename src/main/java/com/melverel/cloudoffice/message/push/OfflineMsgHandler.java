package com.melverel.cloudoffice.message.push;

import android.app.Activity;
import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.AlertHelper;
import com.melverel.cloudoffice.UI.Message.activity.CommunicateRecruitActivity;
import com.melverel.cloudoffice.UI.Message.activity.GroupDetailActivity;
import com.melverel.cloudoffice.UI.Message.builder.LinkSpanBuilder;
import com.melverel.cloudoffice.UI.Message.builder.ChatContentBuilder;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.event2.SortableEvent;
import com.melverel.cloudoffice.UI.Message.model.ContactSettingResult;
import com.melverel.cloudoffice.UI.Message.notify.MentionFormatter;
import com.melverel.cloudoffice.UI.Message.notify.MessageNotifier;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Task.event.ReloadEvent;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.log.LogHelper;
import com.melverel.cloudoffice.event.GroupMessageListEvent;
import com.melverel.cloudoffice.event.MessageEvent;
import com.melverel.cloudoffice.event.MessageListEvent;
import com.melverel.cloudoffice.log.AnrTraceCopier;
import com.melverel.cloudoffice.log.MessageParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Turns batches of pushed or offline JSON messages into stored chat messages, read-state events
 * and system notifications. It also trims duplicate invite and group pushes before they are
 * dispatched.
 */
public class OfflineMsgHandler {

    private MessageParser parser;
    private Context context;
    private MentionFormatter notifier;
    private BasePushHandler dispatcher;

    public OfflineMsgHandler() {
        MethodBeat.i(91624);
        this.parser = new MessageParser();
        this.context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        this.notifier = new MentionFormatter(context);
        this.dispatcher = new EachMessageDispatcher();
        MethodBeat.o(91624);
    }

    /**
     * Hands every object in the list to the dispatcher with the same type. A null list is not
     * checked here.
     */
    public void forward(int type, ArrayList<JSONObject> jsonObjectList) {
        MethodBeat.i(91625);
        dispatcher.dispatch(type, jsonObjectList);
        MethodBeat.o(91625);
    }


    /**
     * Parses offline messages and read receipts from other clients, marks what is already read,
     * saves the messages, then posts per-conversation events and notifications. Any exception is
     * caught and logged, so a bad entry can abort the rest of the batch silently.
     */
    public void synchronizeMsg(ArrayList<JSONObject> msgJsonList, ArrayList<JSONObject> iReadJsonList, Map<String, Integer> unReadMap) {
        MethodBeat.i(91626);
        if (msgJsonList == null && iReadJsonList == null) {
            MethodBeat.o(91626);
            return;
        }
        try {
            ArrayList<ChatMessage3> msgList = new ArrayList<ChatMessage3>();
            Map<String, ArrayList<ChatMessage3>> chatMag = new HashMap<String, ArrayList<ChatMessage3>>();

            if (msgJsonList != null) {
                Logger.debug("OfflineMsgDealBusiness synchronizeMsg push msgJsonList size=" + msgJsonList.size());
                for (int i = 0; i < msgJsonList.size(); i++) {
                    ChatMessage3 chatMessage = parser.parseMessage(msgJsonList.get(i));
                    // Messages without content and messages from muted groups are dropped before
                    // grouping, so they are never saved, posted or notified.
                    if (!MessageUtils.hasContent(chatMessage) || MessageUtils.isGroupMuted(chatMessage.getTid()))
                        continue;

                    ArrayList<ChatMessage3> list = chatMag.get(chatMessage.getTid());
                    if (list == null) {
                        list = new ArrayList<ChatMessage3>();
                        chatMag.put(chatMessage.getTid(), list);
                    }
                    list.add(chatMessage);

                    msgList.add(chatMessage);
                }
            }

            if (msgList.size() > 0) {
                for (int i = 0; i < msgList.size(); i++) {
                    ChatMessage3 chatMessage = msgList.get(i);
                    if (chatMessage == null) {
                        continue;
                    }

                    if (chatMessage.getMessageInfo() != null) {
                        // A type 213, subtype 2 message addressed to the current user triggers a
                        // reload. It fires once per such message in the batch.
                        if (chatMessage.getMessageInfo().getType() == 213) {
                            if (chatMessage.getMessageInfo().getSubType() == 2
                                    && YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId().equals(chatMessage.getToId())) {
                                ReloadEvent.post();
                            }
                        }
                    }
                }
            }

            Map<String, ArrayList<SortableEvent>> iRead = new HashMap<String, ArrayList<SortableEvent>>();
            if (iReadJsonList != null) {
                Logger.debug("OfflineMsgDealBusiness synchronizeMsg push iReadJsonList size=" + iReadJsonList.size());
                for (int i = 0; i < iReadJsonList.size(); i++) {
                    JSONObject object = iReadJsonList.get(i);
                    String tid = object.optString("fid");
                    String mid = object.optString("mid");
                    long read_time = object.optLong("read_time");
                    int role = object.optInt("role");
                    // A receipt with an empty or non-numeric mid is skipped, so the rest of the
                    // sync still runs.
                    Long midValue;
                    try {
                        midValue = Long.valueOf(mid);
                    } catch (NumberFormatException e) {
                        Logger.debug("OfflineMsgDealBusiness synchronizeMsg skip read receipt tid=" + tid + " mid=" + mid);
                        continue;
                    }
                    SortableEvent sortableEvent = new SortableEvent(tid, midValue, read_time, role);

                    ArrayList<SortableEvent> sortableEvents = iRead.get(tid);
                    if (sortableEvents == null) {
                        sortableEvents = new ArrayList<SortableEvent>();
                        iRead.put(tid, sortableEvents);
                    }
                    sortableEvents.add(sortableEvent);

                }

            }


            ArrayList<SortableEvent> sortableEventList = new ArrayList<SortableEvent>();
            // Only the highest-ordered receipt per conversation is kept, because a single max read
            // position covers every earlier one.
            for (Map.Entry<String, ArrayList<SortableEvent>> entry : iRead.entrySet()) {
                ArrayList<SortableEvent> value = entry.getValue();
                if (value.size() > 0) {
                    for (int j = 0; j < value.size(); j++) {
                        Logger.debug("OfflineMsgDealBusiness synchronizeMsg OtherClientReadPushEvent filter tid " + value.get(j).getName() + " , list mid=" + value.get(j).getTime());
                        AnrTraceCopier.log(6, "OfflineMsgDealBusiness synchronizeMsg OtherClientReadPushEvent filter tid " + value.get(j).getName() + " , list mid=" + value.get(j).getTime());
                    }
                    SortableEvent max = Collections.max(value);

                    Logger.debug("OfflineMsgDealBusiness synchronizeMsg OtherClientReadPushEvent max tid " + max.getName() + " , list mid=" + max.getTime());
                    AnrTraceCopier.log(6, "OfflineMsgDealBusiness synchronizeMsg OtherClientReadPushEvent max tid " + max.getName() + " , list mid=" + max.getTime());

                    sortableEventList.add(max);
                }
            }

            for (SortableEvent sortableEvent : sortableEventList) {
                // The notification is cancelled before the read event is posted, so a conversation
                // read elsewhere stops showing an alert.
                MessageNotifier.getInstance().cancelNotification(sortableEvent.getName());
                AnrTraceCopier.log(6, "OfflineMsgDealBusiness synchronizeMsg removeDataById max tid=" + sortableEvent.getName());
                SortableEvent.post(sortableEvent.getName(), sortableEvent.getTime(), sortableEvent.getDuration(), sortableEvent.getPriority());
            }

            for (SortableEvent sortableEvent : sortableEventList) {
                for (ChatMessage3 chatMessage3 : msgList) {
                    // Every message at or below the read mid counts as read. For example, with a
                    // read mid of 120, mids 118 and 120 are marked read and 121 is not.
                    if (chatMessage3.getTid().equals(sortableEvent.getName()) && Long.valueOf(chatMessage3.getMid()) <= sortableEvent.getTime()) {
                        chatMessage3.setRead(true);
                    }
                }
            }

            ArrayList<ChatMessage3> filterList = new ArrayList<ChatMessage3>();
            for (ChatMessage3 chatMessage3 : msgList) {
                if (chatMessage3.isRead()) {
                    filterList.add(chatMessage3);
                }
            }

            // Caches the oldest unsent mid per conversation so the store is queried once per tid.
            // A null result is not cached, so the query repeats for each message in that tid.
            Map<String, String> map = new HashMap<String, String>();
            for (ChatMessage3 chatMessage3 : msgList) {
                String mid = map.get(chatMessage3.getTid());
                if (mid == null) {
                    mid = MessageStore.getInstance().getOldestUnsentMid(chatMessage3.getTid());
                    Logger.debug("OfflineMsgDealBusiness synchronizeMsg push latestMid=" + mid);
                    if (mid != null) {
                        map.put(chatMessage3.getTid(), mid);
                    }
                }

                // Unread messages at or below the oldest unsent mid also go to the filter list. A
                // message already added as read is skipped here, so it is not listed twice.
                if (mid != null && Long.parseLong(chatMessage3.getMid()) <= Long.parseLong(mid)) {
                    if (!chatMessage3.isRead()) {
                        filterList.add(chatMessage3);
                    }
                }
            }

            // Every grouped conversation gets a list event, read or not, before the save. Each
            // list is sorted in place here, which the later steps rely on.
            Set<Map.Entry<String, ArrayList<ChatMessage3>>> entrySet = chatMag.entrySet();
            for (Map.Entry<String, ArrayList<ChatMessage3>> entry : entrySet) {
                String tid = entry.getKey();
                ArrayList<ChatMessage3> list = entry.getValue();
                if (list.size() > 0) {
                    Collections.sort(list);
                    Logger.debug("replyMsg offline mid=" + list.get(0).getMid() + " , sendTime=" + list.get(0).getSendTime());
                    GroupMessageListEvent.post(tid, list, list.get(0).getPushFlag());
                }
            }

            // All messages are saved, including filtered ones. Filtering only affects which events
            // and notifications follow.
            MessageStore.getInstance().saveMessages(msgList);

            Map<String, ArrayList<ChatMessage3>> filterListFormat = new HashMap<String, ArrayList<ChatMessage3>>();
            if (filterList.size() > 0) {
                for (ChatMessage3 chatMessage3 : filterList) {
                    ArrayList<ChatMessage3> list = filterListFormat.get(chatMessage3.getTid());
                    if (list == null) {
                        list = new ArrayList<ChatMessage3>();
                        filterListFormat.put(chatMessage3.getTid(), list);
                    }
                    list.add(chatMessage3);
                }
            }

            Logger.debug("OfflineMsgDealBusiness synchronizeMsg push before msgList size=" + msgList.size() + " filterList size=" + filterList.size());
            // removeAll goes by equals, so any message equal to a filtered one is removed as well.
            msgList.removeAll(filterList);
            Logger.debug("OfflineMsgDealBusiness synchronizeMsg push after msgList size=" + msgList.size() + " filterList size=" + filterList.size());

            Map<String, ArrayList<ChatMessage3>> msgListFormat = new HashMap<String, ArrayList<ChatMessage3>>();
            if (msgList.size() > 0) {
                for (ChatMessage3 chatMessage3 : msgList) {
                    ArrayList<ChatMessage3> list = msgListFormat.get(chatMessage3.getTid());
                    if (list == null) {
                        list = new ArrayList<ChatMessage3>();
                        msgListFormat.put(chatMessage3.getTid(), list);
                    }
                    list.add(chatMessage3);
                }
            }

            Set<Map.Entry<String, ArrayList<ChatMessage3>>> chatMagEntrySet = chatMag.entrySet();
            for (Map.Entry<String, ArrayList<ChatMessage3>> entry : chatMagEntrySet) {
                String tid = entry.getKey();
                // Conversations with any message left after filtering get a notification and a
                // list event. Conversations whose messages were all filtered only get a single
                // event carrying their newest message.
                if (msgListFormat.containsKey(tid)) {
                    ArrayList<ChatMessage3> list = msgListFormat.get(tid);
                    if (list.size() > 0) {
                        Collections.sort(list);
                        // unReadMap is dereferenced without a null check. A missing tid means
                        // zero, and zero suppresses the notification but not the list event.
                        int unReadCount = unReadMap.containsKey(tid) ? unReadMap.get(tid) : 0;
                        if (unReadCount != 0) {
                            ChatMessage3.MessageType type = MessageUtils.getMessageType(tid);
                            if (type == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
                                // The last element after sorting is the message that is notified,
                                // with the server-side unread count.
                                notifyMessage(list.get(list.size() - 1), unReadCount);
                            } else {
                                notifyMessageFromSender(list.get(list.size() - 1), unReadCount);
                            }
                        }

                        AnrTraceCopier.log(5, "push offline message notification before chatId=" + tid + " mid=" + list.get(list.size() - 1).getMid());
                        MessageListEvent.post(tid, list, unReadCount, list.get(0).getPushFlag());
                        AnrTraceCopier.log(5, "push offline message notification after chatId=" + tid + " mid=" + list.get(list.size() - 1).getMid());
                    }
                } else if (filterListFormat.containsKey(tid)) {
                    ArrayList<ChatMessage3> list = filterListFormat.get(tid);
                    if (list.size() > 0) {
                        int unReadCount = unReadMap.containsKey(tid) ? unReadMap.get(tid) : 0;
                        Collections.sort(list);
                        AnrTraceCopier.log(5, "push offline message ImOfflineFilterMsgEvent");
                        MessageEvent.post(tid, list.get(list.size() - 1), unReadCount, list.get(list.size() - 1).getPushFlag());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("OfflineMsgDealBusiness synchronizeMsg push message=" + e.getMessage());
        }
        MethodBeat.o(91626);
    }

    /**
     * Drops every invite that has a matching deal by invite_id, and drops that deal too, so an
     * invite already handled is not shown. Both lists are changed in place. If either list is null
     * or empty, nothing happens.
     */
    public void filterInvites(ArrayList<JSONObject> invite, ArrayList<JSONObject> deal) {
        MethodBeat.i(91627);
        if (invite == null || invite.isEmpty() || deal == null || deal.isEmpty()) {
            MethodBeat.o(91627);
            return;
        }

        ArrayList<JSONObject> removeInvites = new ArrayList<JSONObject>();
        ArrayList<JSONObject> removeDeals = new ArrayList<JSONObject>();
        HashMap<String, JSONObject> map = new HashMap<String, JSONObject>();
        for (JSONObject object : invite) {
            String inviteId = object.optString("invite_id");
            // With duplicate invite_id values in the invite list, only the last object is kept in
            // the map, so the earlier duplicates stay in the list.
            map.put(inviteId, object);
        }

        for (JSONObject object : deal) {
            String inviteId = object.optString("invite_id");
            if (map.containsKey(inviteId)) {
                removeInvites.add(map.get(inviteId));
                removeDeals.add(object);
            }
        }

        if (!removeInvites.isEmpty()) {
            invite.removeAll(removeInvites);
            deal.removeAll(removeDeals);
            LogHelper.debug("pushFilter", "removeInvites-->" + removeInvites.toString());
            LogHelper.debug("pushFilter", "removeDeals-->" + removeDeals.toString());
        }

        removeInvites.clear();
        removeDeals.clear();
        map.clear();
        MethodBeat.o(91627);
    }

    /**
     * Changes the list in place for types that should keep only the latest entry per gid. Other
     * types pass through unchanged.
     */
    public void filterByType(int type, ArrayList<JSONObject> jsonObjectList) {
        MethodBeat.i(91628);

        if (jsonObjectList == null || jsonObjectList.isEmpty()) {
            MethodBeat.o(91628);
            return;
        }

        LogHelper.debug("pushFilter", "type=" + type + ", jsonObjectList.size=" + jsonObjectList.size());
        switch (type) {
            case 701007:
                LogHelper.debug("pushFilter", "INVITE_GROUP filterInviteGroup");
                filterInviteGroup(jsonObjectList);
                break;
            case 801001:
            case 801008:
                filterLastByGid(jsonObjectList);
                break;
        }
        LogHelper.debug("pushFilter", "after filterLastByGid type=" + type + ", jsonObjectList.size=" + jsonObjectList.size());
        MethodBeat.o(91628);
    }

    /**
     * 类型为 149 时，只保留最后一条
     */
    public void keepLatestOnly(int type, ArrayList<JSONObject> jsonObjectList) {
        MethodBeat.i(91629);
        // Any other type, or a null or empty list, is left untouched.
        if (type != 149 || jsonObjectList == null || jsonObjectList.size() <= 0) {
            MethodBeat.o(91629);
            return;
        }
        JSONObject last = jsonObjectList.get(jsonObjectList.size() - 1);
        jsonObjectList.clear();
        jsonObjectList.add(last);
        MethodBeat.o(91629);
    }

    /**
     * 邀请过滤，保留最新一条
     */
    private void filterInviteGroup(ArrayList<JSONObject> jsonObjectList) {
        MethodBeat.i(91630);
        filterLastByGid(jsonObjectList);
        MethodBeat.o(91630);
    }

    /**
     * 每个 gid 只保留最后一条数据
     */
    private void filterLastByGid(ArrayList<JSONObject> jsonObjectList) {
        MethodBeat.i(91631);
        Set<String> set = new HashSet<String>();
        ArrayList<JSONObject> removeList = new ArrayList<JSONObject>();

        for (int i = jsonObjectList.size() - 1; i >= 0; i--) {
            JSONObject object = jsonObjectList.get(i);
            String gid = object.optString("gid");
            if (!set.contains(gid)) {
                set.add(gid);
            } else {
                removeList.add(object);
            }
        }
        if (!removeList.isEmpty()) {
            // removeAll matches by equals. JSONObject does not override equals, so only the exact
            // duplicate objects found above are removed.
            jsonObjectList.removeAll(removeList);
        }
        MethodBeat.o(91631);
    }


    /**
     * Builds the display text, then alerts for a group message unless the current user sent it. If
     * the chat is already open, it only plays an in-app alert. In the background the sound setting
     * is used; in the foreground on another chat, sound is off.
     */
    public void notifyMessage(ChatMessage3 chatMessage, int unreadCount) {
        MethodBeat.i(91632);
        LinkSpanBuilder<FlaggedSpannableText> builder = new ChatContentBuilder();
        // Several setPrefix calls are chained, so the final value is whatever the last one sets.
        builder.setPrefix(chatMessage.getPrefix())
                .setPrefix(chatMessage.getTid())
                .setSuffix(chatMessage.getSuffix())
                .setKeyword(chatMessage.getKeyword())
                .setPrefix(chatMessage.getPrefix());
        FlaggedSpannableText spannableText = builder.build();
        chatMessage.setSpannableText(spannableText);

        boolean recentContactNoticeSetting = true;
        // The per-conversation notify setting comes from the recent contact found by the message's
        // toId, then from the hidden-contact settings by tid. It defaults to enabled when neither
        // is found.
        RecentContact recentContact = RecentContactManager.getInstance().findByTopicId(chatMessage.getToId());
        if (recentContact != null) {
            recentContactNoticeSetting = recentContact.isNotify();
        } else {
            ContactSettingResult.ContactSetting hiddenContact = MessageUtils.findHiddenContact(chatMessage.getTid());
            if (hiddenContact != null) {
                recentContactNoticeSetting = hiddenContact.notify == 1;
            }
        }


        boolean noticeReceiveSettingEnable = SettingManager.getInstance().getNoticeSettings().isReceiveEnabled();
        //自己发出的消息不通知
        if (!chatMessage.getFromId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId())) {
            boolean ChatActivity = AppManager.getInstance().getTopActivity() instanceof GroupDetailActivity;
            boolean peopleChatActivity = AppManager.getInstance().getTopActivity() instanceof CommunicateRecruitActivity;

            if (ChatActivity || peopleChatActivity) {
                // A chat screen on top while the app is in the background still counts as not
                // visible, so the full notification with sound is shown.
                if (YYWCloudOfficeApplication.getInstance().isForeground()) {
                    boolean isCurrentChat = false;
                    Activity top = AppManager.getInstance().getTopActivity();
                    if (top instanceof GroupDetailActivity) {
                        GroupDetailActivity chatActivity = (GroupDetailActivity) top;
                        isCurrentChat = chatActivity.getGid().equals(chatMessage.getTid());
                    } else if (top instanceof CommunicateRecruitActivity) {
                        CommunicateRecruitActivity peopleChatActivity1 = (CommunicateRecruitActivity) top;
                        isCurrentChat = peopleChatActivity1.getChatGroupId().equals(chatMessage.getTid());
                    }

                    if (isCurrentChat) {
                        if (noticeReceiveSettingEnable && recentContactNoticeSetting) {
                            AlertHelper.getInstance().alert(false, SettingManager.getInstance().getNoticeSettings().isVibrateEnabled());
                        }
                    } else {
                        if (noticeReceiveSettingEnable && recentContactNoticeSetting) {
                            MessageNotifier.getInstance().showMessageNotification(chatMessage, false, SettingManager.getInstance().getNoticeSettings().isVibrateEnabled(), unreadCount);
                        }
                    }
                } else {
                    if (noticeReceiveSettingEnable && recentContactNoticeSetting) {
                        MessageNotifier.getInstance().showMessageNotification(chatMessage, SettingManager.getInstance().getNoticeSettings().isSoundEnabled(), SettingManager.getInstance().getNoticeSettings().isVibrateEnabled(), unreadCount);
                    }
                }

            } else {
                if (noticeReceiveSettingEnable && recentContactNoticeSetting) {
                    MessageNotifier.getInstance().showMessageNotification(chatMessage, SettingManager.getInstance().getNoticeSettings().isSoundEnabled(), SettingManager.getInstance().getNoticeSettings().isVibrateEnabled(), unreadCount);
                }
            }
        }
        MethodBeat.o(91632);
    }

    /**
     * Same flow as notifyMessage for non-group chats, but the recent contact is looked up by the
     * sender's id, not the recipient's.
     */
    private void notifyMessageFromSender(ChatMessage3 chatMessage, int unreadCount) {
        MethodBeat.i(91633);
        LinkSpanBuilder<FlaggedSpannableText> builder = new ChatContentBuilder();
        builder.setPrefix(chatMessage.getPrefix())
                .setPrefix(chatMessage.getTid())
                .setSuffix(chatMessage.getSuffix())
                .setKeyword(chatMessage.getKeyword())
                .setPrefix(chatMessage.getPrefix());
        FlaggedSpannableText spannableText = builder.build();
        chatMessage.setSpannableText(spannableText);

        boolean recentContactNoticeSetting = true;
        RecentContact recentContact = RecentContactManager.getInstance().findByTopicId(chatMessage.getFromId());
        if (recentContact != null) {
            recentContactNoticeSetting = recentContact.isNotify();
        } else {
            ContactSettingResult.ContactSetting hiddenContact = MessageUtils.findHiddenContact(chatMessage.getTid());
            if (hiddenContact != null) {
                recentContactNoticeSetting = hiddenContact.notify == 1;
            }
        }


        boolean noticeReceiveSettingEnable = SettingManager.getInstance().getNoticeSettings().isReceiveEnabled();
        //自己发出的消息不通知
        if (!chatMessage.getFromId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId())) {
            boolean ChatActivity = AppManager.getInstance().getTopActivity() instanceof GroupDetailActivity;
            boolean peopleChatActivity = AppManager.getInstance().getTopActivity() instanceof CommunicateRecruitActivity;

            if (ChatActivity || peopleChatActivity) {
                if (YYWCloudOfficeApplication.getInstance().isForeground()) {
                    GroupDetailActivity chatActivity = null;
                    CommunicateRecruitActivity peopleChatActivity1 = null;
                    if (ChatActivity) {
                        chatActivity = (GroupDetailActivity) AppManager.getInstance().getTopActivity();
                    }
                    if (peopleChatActivity) {
                        peopleChatActivity1 = (CommunicateRecruitActivity) AppManager.getInstance().getTopActivity();
                    }
                    if ((chatActivity != null && chatActivity.getGid().equals(chatMessage.getTid())) || (peopleChatActivity1 != null && peopleChatActivity1.getChatGroupId().equals(chatMessage.getTid()))) {
                        if (noticeReceiveSettingEnable && recentContactNoticeSetting) {
                            AlertHelper.getInstance().alert(false, SettingManager.getInstance().getNoticeSettings().isVibrateEnabled());
                        }
                    } else {
                        if (noticeReceiveSettingEnable && recentContactNoticeSetting) {
                            MessageNotifier.getInstance().showMessageNotification(chatMessage, false, SettingManager.getInstance().getNoticeSettings().isVibrateEnabled(), unreadCount);
                        }
                    }
                } else {
                    if (noticeReceiveSettingEnable && recentContactNoticeSetting) {
                        MessageNotifier.getInstance().showMessageNotification(chatMessage, SettingManager.getInstance().getNoticeSettings().isSoundEnabled(), SettingManager.getInstance().getNoticeSettings().isVibrateEnabled(), unreadCount);
                    }
                }
            } else {
                if (noticeReceiveSettingEnable && recentContactNoticeSetting) {
                    MessageNotifier.getInstance().showMessageNotification(chatMessage, SettingManager.getInstance().getNoticeSettings().isSoundEnabled(), SettingManager.getInstance().getNoticeSettings().isVibrateEnabled(), unreadCount);
                }
            }
        }
        MethodBeat.o(91633);
    }


}
