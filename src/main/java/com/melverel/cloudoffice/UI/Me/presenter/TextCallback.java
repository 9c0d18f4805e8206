package com.melverel.cloudoffice.UI.Me.presenter;

/**
 * Callback receiving either a single key or a key/value pair.
 */
public interface TextCallback {

    void onValue(final String key);

    void onPair(final String key, final String val);
}
