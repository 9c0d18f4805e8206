package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The get audio alarm result of the chat part.
 */
public class GetAudioAlarmResult {

    public GetAudioAlarmResult() {
    }
}
