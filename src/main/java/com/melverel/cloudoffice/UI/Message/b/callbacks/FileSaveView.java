package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The file save view of the chat part.
 */
public class FileSaveView {

    public FileSaveView() {
    }
}
