/*
 * Carries either the ChatMessage3 list from a local read, marked successful, or a failure code and
 * message with an empty list; the no-argument constructor gives an unsuccessful result with code
 * 0.
 */
package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages of a chat read from the local store.
 */
public class LocalMessageResult {

    private boolean success;
    private int code;
    private String message;
    private List<ChatMessage3> messages = new ArrayList<>();

    public LocalMessageResult() {
    }

    public LocalMessageResult(List<ChatMessage3> messages) {
        this.success = true;
        // Given null, the field keeps its empty list rather than becoming null.
        if (messages != null) {
            this.messages = messages;
        }
    }

    public LocalMessageResult(int code, String message) {
        this.success = false;
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
