package com.melverel.cloudoffice.UI.Message.factory;

/**
 * The flagged text factory of the chat part.
 */
public class FlaggedTextFactory {

    public FlaggedTextFactory() {
    }
}
