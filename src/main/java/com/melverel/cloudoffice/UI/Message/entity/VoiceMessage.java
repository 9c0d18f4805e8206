package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The voice message of the chat part.
 */
public class VoiceMessage {

    public VoiceMessage() {
    }
}
