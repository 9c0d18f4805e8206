package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The option item of the chat part.
 */
public class OptionItem {

    public OptionItem() {
    }
}
