package com.melverel.cloudoffice.UI.Message.Fragment;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.ChatMessageAdapter;
import com.melverel.cloudoffice.UI.Message.builder.ChatContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.LinkSpanBuilder;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.event.BackEvent;
import com.melverel.cloudoffice.UI.Message.event.push.FriendReadPushEvent;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.UI.Message.model.UnreadCountResponse;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.event.GroupMessageListEvent;

/**
 * Chat screen for a single conversation; incoming and sent messages are filtered by chatId before
 * they touch the adapter.
 */
public class UserChatFragment extends AbsChatFragment {


    @Override
    public AbsChatAdapter createAdapter() {
        MethodBeat.i(60716);
        AbsChatAdapter adapter = new ChatMessageAdapter(getActivity());
        MethodBeat.o(60716);
        return adapter;
    }


    @Override
    public void showWarning(String message) {
        ToastUtils.show(getActivity(), message);
    }

    /**
     * A forwarded message counts as sent and is shown in this chat; no unread count left hides
     * the unread banner.
     */
    @Override
    public void onForwardSent(UnreadCountResponse response, String group, ChatMessage3 message) {
        if (message != null) {
            message.setSendState(1);
            addOrUpdateMessage(message);
        }
        if (response.getCount() <= 0) {
            hideUnreadLayout();
        }
    }

    @Override
    protected void onMessageSent(ChatMessage3 message) {
        MethodBeat.i(60718);
        // Null payloads come through here from BackEvent casts, so they are dropped before any
        // chatId comparison.
        if (message == null) {
            MethodBeat.o(60718);
            return;
        }

        // Messages for other conversations are ignored, so one event bus can feed every open chat
        // fragment.
        if (message.getChatId().equals(chatId)) {
            LinkSpanBuilder<FlaggedSpannableText> builder = new ChatContentBuilder();
            builder.setHighlight(message.isSentByMe()).setKeyword(message.getContent()).setSuffix(message.getSenderId()).setPrefix(message.getChatId());
            message.setDisplayText(builder.build());
            addOrUpdateMessage(message);
            // Only messages from the other side raise the unread counter; own messages never do.
            if (!message.isSentByMe()) {
                unreadCount2++;
            }
            // When the list is mostly on screen the unread badge is refreshed instead of jumping
            // to the newest message.
            if (isMostlyVisible()) {
                updateUnreadCount(unreadCount2);
            } else {
                scrollToLatest();
            }
            onMessageAdded(message);
        }

        MethodBeat.o(60718);
    }

    @Override
    public void onMessageRead(ChatMessage3 data) {
        onDeleteMessage(data);
    }

    public void onMessageFlagged(ChatMessage3 data) {
    }

    @Override
    public void onMessageMarked(ChatMessage3 data) {

    }

    @Override
    public void onMessageUnmarked(ChatMessage3 data) {

    }

    public void onEventMainThread(GroupMessageListEvent event) {
        MethodBeat.i(60717);
        Logger.debug("updatePicture ImOfflineMsgEvent ");
        // Each message in the batch goes through onMessageSent one at a time, so the unread count
        // grows per incoming message.
        if (event.getSessionId().equals(chatId)) {
            for (ChatMessage3 message : event.getMessages()) {
                onMessageSent(message);
            }
        }


        MethodBeat.o(60717);
    }

    @Override
    public void onEventMainThread(BackEvent event) {
        MethodBeat.i(60719);
        Logger.debug("updatePicture ImUserMsgEvent ");
        // The payload is cast without a type check; a non-ChatMessage3 payload throws
        // ClassCastException here.
        onMessageSent((ChatMessage3) event.getPayload());
        MethodBeat.o(60719);
    }



    @Override
    public void onEventMainThread(FriendReadPushEvent event) {
        MethodBeat.i(60720);
        Logger.debug("setRead test FriendReadPushEvent");
        if (event.getChatId().equals(chatId)) {
            // The read time is applied to the pushed message id first, then handlerSetRead
            // propagates it across the chat.
            adapter.setReadTime(event.getReadTime(), event.getMessageId(), 0);
            adapter.handlerSetRead(chatId, String.valueOf(event.getReadTime()));
        }
        MethodBeat.o(60720);
    }


}
