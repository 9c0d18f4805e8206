package com.melverel.cloudoffice.UI.Message.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageJsonParser extends BaseEntity2<DetailedMessage> {
    private String messageKey;

    public MessageJsonParser(String messageKey){
        this.messageKey = messageKey;
    }

    /**
     * Fills the message from the JSON and marks it as not sending. In a group, display target is
     * the receiver, and any read_count above 0 marks it friend-read. In a one-to-one chat, display
     * target is the other party, and an unread message gets a read count of 1.
     */
    public DetailedMessage parse(JSONObject json) throws JSONException {
        MethodBeat.i(56642);
        DetailedMessage message = new DetailedMessage();
        MessageParser dbParser = new MessageParser();
        dbParser.parseMessage(message, json, messageKey);

        message.setFriendRead(json.optInt("friend_read"));
        message.setSending(false);

        if(MessageUtils.getMessageType(messageKey) == ChatMessage3.MessageType.MSG_TYPE_GROUP){
            message.setReadCount(json.optInt("read_count"));
            message.setUnreadCount(json.optInt("unread_count"));
            if(json.optInt("read_count") > 0){
                message.setFriendRead(1);
            }
            message.setDisplayTarget(message.getReceiverId());
        }else{
            // Throws if the sender id is null.
            if(message.getSenderId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode())){
                message.setDisplayTarget(message.getReceiverId());
            }else{
                message.setDisplayTarget(message.getSenderId());
            }
            if(message.isUnread()){
                message.setReadCount(1);
            }
        }
        MethodBeat.o(56642);
        return message;
    }
}
