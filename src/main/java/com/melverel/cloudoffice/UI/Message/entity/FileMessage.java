package com.melverel.cloudoffice.UI.Message.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The file message of the chat part.
 */
public class FileMessage {

    public FileMessage() {
    }

    private List<FileItem> files = new ArrayList<>();

    public List<FileItem> getFiles() {
        return files;
    }
}
