package com.melverel.cloudoffice.UI.Message.model;

/**
 * The collect search repository of the chat part.
 */
public class CollectSearchRepository {

    public CollectSearchRepository() {
    }
}
