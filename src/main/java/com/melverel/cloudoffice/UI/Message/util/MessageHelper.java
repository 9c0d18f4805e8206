package com.melverel.cloudoffice.UI.Message.util;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.builder.ChatContentBuilder;
import com.melverel.cloudoffice.UI.Message.entity.BaseMessage;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;

/**
 * The message helper of the chat part: builds the shown text of a chat message (mentions,
 * links and phone numbers highlighted) with ChatContentBuilder.
 */
public class MessageHelper {

    private final Context context;

    public MessageHelper(Context context) {
        this.context = context;
    }

    /**
     * Mentions are resolved within the message's group. showMemberInfo does not change the text.
     */
    public FlaggedSpannableText buildContent(String content, BaseMessage message, boolean showMemberInfo) {
        ChatContentBuilder builder = new ChatContentBuilder();
        builder.setKeyword(content).setSuffix(message == null ? null : message.getGid());
        if (message != null) {
            builder.setMine(message.isMine());
        }
        return builder.buildContent();
    }
}
