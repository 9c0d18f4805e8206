package com.melverel.cloudoffice.UI.Message.util;

/**
 * The list utils of the chat part.
 */
public class ListUtils {

    public ListUtils() {
    }
}
