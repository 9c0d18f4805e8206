package com.melverel.cloudoffice.UI.Note.entity;

/**
 * Wraps a single int value that nothing in this class reads back.
 */
public class NoteIdWrapper {

    private int value;

    public NoteIdWrapper(int value) {
        this.value = value;
    }
}
