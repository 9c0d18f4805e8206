package com.melverel.cloudoffice.UI.Message.builder2;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

/**
 * Builds a type 4 notice message whose text depends on whether the message prefix marks a group
 * chat; the input data is ignored.
 */
public class RecalledMessageBuilder extends MessageBuilder {

    public RecalledMessageBuilder(String gid, String uid, boolean isCrossGroup) {
        super(gid, uid, isCrossGroup);
    }

    @Override
    public ChatMessage3 build(Object data) {
        message.setNotice(new MsgNotice.ScreenshotFactory().create());
        // Group chats get one string resource and all other message types get the other.
        ChatMessage3.MessageType type = MessageUtils.getMessageType(message.getPrefix());
        if (type == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            message.setContent(YYWCloudOfficeApplication.getInstance().getString(R.string.d4_));
        } else {
            message.setContent(YYWCloudOfficeApplication.getInstance().getString(R.string.d3u));
        }
        message.setMessageType(4);
        return message;
    }
}
