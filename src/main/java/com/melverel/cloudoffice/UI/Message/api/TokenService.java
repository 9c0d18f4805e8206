package com.melverel.cloudoffice.UI.Message.api;

/**
 * The token service of the chat part.
 */
public interface TokenService {

    void requestSession(int arg0, String arg1, String arg2, String arg3, String arg4);
}
