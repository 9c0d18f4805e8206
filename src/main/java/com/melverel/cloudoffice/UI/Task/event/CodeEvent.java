package com.melverel.cloudoffice.UI.Task.event;

/**
 * Carries one public int code.
 */
public class CodeEvent {
    public int code;

    public CodeEvent(int code) {
        this.code = code;
    }
}
