package com.melverel.cloudoffice.UI.Message.cache;

/**
 * The smiley cache manager of the chat part.
 */
public class SmileyCacheManager {

    public SmileyCacheManager() {
    }

    private static volatile SmileyCacheManager instance;

    public static SmileyCacheManager getInstance() {
        if (instance == null) {
            synchronized (SmileyCacheManager.class) {
                if (instance == null) {
                    instance = new SmileyCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Whether the smiley file at filePath is already on disk.
     */
    public boolean isCached(String filePath) {
        return filePath != null && new java.io.File(filePath).exists();
    }
}
