package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The favorite view of the chat part.
 */
public class FavoriteView {

    public FavoriteView() {
    }
}
