package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The message list item of the chat part.
 */
public interface MessageListItem {

    String getItem();
    String getItemType();
    String getData();
    String getDescription();
    String getType();
    String getContent();
}
