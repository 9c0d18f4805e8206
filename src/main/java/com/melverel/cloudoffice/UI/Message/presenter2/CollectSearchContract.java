package com.melverel.cloudoffice.UI.Message.presenter2;

/**
 * The collect search contract of the chat part.
 */
public class CollectSearchContract {

    public CollectSearchContract() {
    }
}
