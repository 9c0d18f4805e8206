package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The search chat item of the chat part.
 */
public class SearchChatItem {

    public SearchChatItem() {
    }
}
