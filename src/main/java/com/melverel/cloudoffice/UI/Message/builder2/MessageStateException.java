package com.melverel.cloudoffice.UI.Message.builder2;

/**
 * An IllegalStateException subtype, so existing catches of that type also catch it.
 */
public class MessageStateException extends IllegalStateException {
    public MessageStateException(String message) {
        super(message);
    }
}
