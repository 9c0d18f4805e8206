package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The file message of the chat part.
 */
public class FileMessage {

    public FileMessage() {
    }

    private String files;

    public String getFiles() {
        return files;
    }
}
