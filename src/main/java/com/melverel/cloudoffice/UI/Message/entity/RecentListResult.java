package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The recent list result of the chat part.
 */
public class RecentListResult {

    public RecentListResult() {
    }
}
