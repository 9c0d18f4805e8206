package com.melverel.browserauth;

/**
 * Posted on the EventBus when the SignResult of a browser authorization arrives.
 */
public class SignResponseEvent {

    private final SignResult response;

    public SignResponseEvent(SignResult response) {
        this.response = response;
    }

    public SignResult getResponse() {
        return response;
    }
}
