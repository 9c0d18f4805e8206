package com.melverel.cloudoffice.UI.Message.Model;

/**
 * The message setting builder of the chat part.
 */
public class MessageSettingBuilder {

    public MessageSettingBuilder() {
    }
}
