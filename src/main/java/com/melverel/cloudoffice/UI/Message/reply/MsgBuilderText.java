package com.melverel.cloudoffice.UI.Message.reply;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.util.MessageParser;
import com.melverel.cloudoffice.UI.Message.util.MsgUtil;

/**
 * Builds a text message. Data must be a String or the result is null.
 */
public class MsgBuilderText extends MsgBuilder {

    public MsgBuilderText(String senderId, String content, String id) {
        super(senderId, content, id);
    }


    @Override
    public BaseMessage build(Object data) {
        if (data instanceof String) {
            MessageParser parser = new MessageParser(YYWCloudOfficeApplication.getInstance());
            message.setContent(data.toString());
            // The message type is read from the subtitle, which the base constructor set to the
            // content. Only friend and group types get parsed spannable content, and other types
            // keep the plain text only.
            switch (MsgUtil.getMsgType(message.getSubtitle())) {
                case MSG_TYPE_FRIEND:
                    message.setSpannableContent(parser.parseMessage(data.toString(), message));
                    break;
                case MSG_TYPE_GROUP:
                    message.setSpannableContent(parser.parseMessage(data.toString(), message));
                    break;
            }
            return message;
        }

        return null;
    }
}
