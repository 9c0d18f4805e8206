/*
 * Stand-in for Xiaomi push's MiPushMessage (com.xiaomi.mipush.sdk.MiPushMessage), which no registry serves:
 * a push message.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String messageId;
    private int messageType;
    private String content;
    private String alias;
    private String topic;

    public MiPushMessage() {
    }

    public MiPushMessage(String messageId, int messageType, String content, String alias, String topic) {
        this.messageId = messageId;
        this.messageType = messageType;
        this.content = content;
        this.alias = alias;
        this.topic = topic;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getContent() {
        return content;
    }

    public String getAlias() {
        return alias;
    }

    public String getTopic() {
        return topic;
    }

    @Override
    public String toString() {
        return "messageId={" + messageId + "},messageType={" + messageType + "},content={" + content
                + "},alias={" + alias + "},topic={" + topic + "}";
    }
}
