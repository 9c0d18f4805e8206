package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The recent group result of the chat part.
 */
public class RecentGroupResult {

    public RecentGroupResult() {
    }

    private String groupData;
    private String list;
}
