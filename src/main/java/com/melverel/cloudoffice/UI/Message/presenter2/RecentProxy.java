package com.melverel.cloudoffice.UI.Message.presenter2;

/**
 * The recent proxy of the chat part.
 */
public class RecentProxy {

    public RecentProxy() {
    }
}
