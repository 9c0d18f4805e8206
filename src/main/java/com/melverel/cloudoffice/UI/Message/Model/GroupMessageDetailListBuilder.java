package com.melverel.cloudoffice.UI.Message.Model;

/**
 * The group message detail list builder of the chat part.
 */
public class GroupMessageDetailListBuilder {

    public GroupMessageDetailListBuilder() {
    }
}
