package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The get incoming call result of the chat part.
 */
public class GetIncomingCallResult {

    public GetIncomingCallResult() {
    }
}
