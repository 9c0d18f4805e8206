package com.melverel.cloudoffice.UI.Message.manager;

/**
 * The smile cache manager of the chat part.
 */
public class SmileCacheManager {

    public SmileCacheManager() {
    }

    private static volatile SmileCacheManager instance;

    public static SmileCacheManager getInstance() {
        if (instance == null) {
            synchronized (SmileCacheManager.class) {
                if (instance == null) {
                    instance = new SmileCacheManager();
                }
            }
        }
        return instance;
    }
}
