/*
 * Gives one shared MessageDao, created lazily by double-checked locking on the class; it holds no
 * other state.
 */
package com.melverel.cloudoffice.UI.Message.db;

/**
 * The message dao of the chat part.
 */
public class MessageDao {

    public MessageDao() {
    }

    private static volatile MessageDao instance;

    public static MessageDao getInstance() {
        if (instance == null) {
            synchronized (MessageDao.class) {
                if (instance == null) {
                    instance = new MessageDao();
                }
            }
        }
        return instance;
    }
}
