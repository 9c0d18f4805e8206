package com.melverel.cloudoffice.UI.Message.presenter;

import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.controller.MsgChatController;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.Util.AccountUtil;

import java.util.List;

/**
 * The chat action presenter of the chat part: the message presenter of one chat screen, with the
 * actions the chat list starts on recent contacts and voice messages.
 */
public class ChatActionPresenter extends MessageApiPresenter {

    public ChatActionPresenter() {
    }

    /**
     * The recent contacts shown by the chat go through the local unread count; the view gets
     * onUnreadCountLoaded.
     */
    public void handleRecentContacts(List<RecentContact> contacts) {
        loadUnreadCount(contacts);
    }

    /**
     * A played voice message is marked read on the server for chat chatId; tid is the group of a
     * group chat (null otherwise) and is not needed by the request.
     */
    public void handleVoice(String chatId, MsgVoice voice, String tid) {
        if (voice == null) {
            return;
        }
        new MsgChatController(getContext()).markVoiceRead(chatId, voice);
    }

    /**
     * Sends a recorded voice to chat chatId as the current user; the result comes back through the
     * reply broadcasts of MsgChatController.
     */
    public void sendVoiceMessage(String chatId, MsgVoice voice, String tid) {
        BaseMessage message = new BaseMessage();
        message.setSubtitle(chatId);
        message.setVoice(voice);
        message.setSenderId(AccountUtil.getSessionUid());
        message.setTime(System.currentTimeMillis());
        new MsgChatController(getContext()).replyVoiceMessage(message);
    }
}
