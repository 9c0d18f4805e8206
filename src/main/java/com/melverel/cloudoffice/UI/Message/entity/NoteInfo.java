package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The note info of the chat part.
 */
public class NoteInfo {

    public NoteInfo() {
    }
}
