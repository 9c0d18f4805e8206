package com.melverel.cloudoffice.Util;

/**
 * The key-value join of ActivityTransitions (shared-element names of chat pictures) under the
 * name the chat screens use.
 */
public class KeyUtils {

    public static String joinKeyValue(String key, Object value) {
        return ActivityTransitions.joinKeyValue(key, value);
    }
}
