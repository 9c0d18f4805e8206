/*
 * Lazily created shared instance; the class holds no other state.
 */
package com.melverel.cloudoffice.UI.Message.manager;

/**
 * The talk group visibility manager of the chat part.
 */
public class TalkGroupVisibilityManager {

    public TalkGroupVisibilityManager() {
    }

    private static volatile TalkGroupVisibilityManager instance;

    public static TalkGroupVisibilityManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (TalkGroupVisibilityManager.class) {
                if (instance == null) {
                    instance = new TalkGroupVisibilityManager();
                }
            }
        }
        return instance;
    }
}
