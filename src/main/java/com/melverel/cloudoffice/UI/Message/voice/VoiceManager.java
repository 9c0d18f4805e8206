package com.melverel.cloudoffice.UI.Message.voice;

/**
 * The voice manager of the chat part.
 */
public class VoiceManager {

    public VoiceManager() {
    }
}
