package com.melverel.browserauth;

/**
 * Posted on the EventBus when the TokenResponse of a browser authorization arrives.
 */
public class TokenResponseEvent {

    private final TokenResponse response;

    public TokenResponseEvent(TokenResponse response) {
        this.response = response;
    }

    public TokenResponse getResponse() {
        return response;
    }
}
