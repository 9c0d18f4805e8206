package com.melverel.cloudoffice.UI.Message.helper;

/**
 * The recent contact sync helper of the chat part.
 */
public class RecentContactSyncHelper {

    public RecentContactSyncHelper() {
    }
}
