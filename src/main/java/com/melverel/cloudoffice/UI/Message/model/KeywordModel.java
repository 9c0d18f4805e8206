package com.melverel.cloudoffice.UI.Message.model;

/**
 * The keyword model of the chat part.
 */
public class KeywordModel {

    public KeywordModel() {
    }
}
