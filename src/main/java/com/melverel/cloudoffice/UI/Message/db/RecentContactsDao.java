package com.melverel.cloudoffice.UI.Message.db;

/**
 * The recent contacts dao of the chat part.
 */
public class RecentContactsDao {

    public RecentContactsDao() {
    }

    private String instance;

    public String getInstance() {
        return instance;
    }
}
