package com.melverel.cloudoffice.UI.Message.util;

/**
 * The group chat launcher of the chat part.
 */
public class GroupChatLauncher {

    public GroupChatLauncher() {
    }
}
