package com.melverel.cloudoffice.UI.Message.Model;

/**
 * The jsonbuilder of the chat part.
 */
public class JSONBuilder {

    public JSONBuilder() {
    }
}
