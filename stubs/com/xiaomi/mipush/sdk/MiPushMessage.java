/*
 * Stand-in for Xiaomi push's MiPushMessage (com.xiaomi.mipush.sdk.MiPushMessage), which no registry serves:
 * a push message. Obfuscated names the callers use: a() = message id, b() = message type, c() = content,
 * d() = alias, e() = topic.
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

    public String a() {
        return messageId;
    }

    public int b() {
        return messageType;
    }

    public String c() {
        return content;
    }

    public String d() {
        return alias;
    }

    public String e() {
        return topic;
    }

    @Override
    public String toString() {
        return "messageId={" + messageId + "},messageType={" + messageType + "},content={" + content
                + "},alias={" + alias + "},topic={" + topic + "}";
    }
}
