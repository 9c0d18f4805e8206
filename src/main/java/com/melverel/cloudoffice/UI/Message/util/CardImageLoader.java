package com.melverel.cloudoffice.UI.Message.util;

/**
 * The card image loader of the chat part.
 */
public class CardImageLoader {

    public CardImageLoader() {
    }
}
