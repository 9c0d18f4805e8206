package com.melverel.cloudoffice.UI.Message.Model;

/**
 * The group message detail list of the chat part.
 */
public class GroupMessageDetailList {

    public GroupMessageDetailList() {
    }
}
