package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The audio msg of the chat part.
 */
public class AudioMsg {

    public AudioMsg() {
    }
}
