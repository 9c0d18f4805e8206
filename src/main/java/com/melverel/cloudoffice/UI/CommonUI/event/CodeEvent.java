package com.melverel.cloudoffice.UI.CommonUI.event;

/**
 * General event
 */
public class CodeEvent {
    /**
     * Immutable carrier for one int code; nothing sets it after construction.
     */
    public CodeEvent(int code) {
        this.code = code;
    }

    private int code;

    public int getCode() {
        return code;
    }
}
