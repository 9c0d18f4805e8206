package com.melverel.greenDao;

/**
 * Access to the message database session for the entities that query it themselves; the session
 * is the one {@link DaoManager} opened.
 */
public final class GreenDaoManager {

    private static final GreenDaoManager INSTANCE = new GreenDaoManager();

    private GreenDaoManager() {
    }

    public static GreenDaoManager getInstance() {
        return INSTANCE;
    }

    public DaoSession getDaoSession() {
        return DaoManager.getInstance().getDaoSession();
    }
}
