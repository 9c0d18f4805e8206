package com.melverel.cloudoffice.UI.Message.util;

/**
 * The talk group prefs of the chat part.
 */
public class TalkGroupPrefs {

    public TalkGroupPrefs() {
    }
}
