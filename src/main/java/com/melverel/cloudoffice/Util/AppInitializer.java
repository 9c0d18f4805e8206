/*
 * Brings up the network client and database for a screen opened without the usual app start; a
 * null application does nothing.
 */
package com.melverel.cloudoffice.Util;

import android.app.Application;

import com.melverel.greenDao.DaoManager;
import com.melverel.net.HttpClient;

/**
 * 页面可能在应用的子进程或进程被回收后直接打开，这里补齐页面需要的应用级初始化（网络与数据库），
 * 已初始化过的部分不会重复初始化
 */
public class AppInitializer {

    public static synchronized void init(Application application) {
        if (application == null) {
            return;
        }
        HttpClient.init(application, HttpClient.debug);
        // Init runs only when no session exists, so an already open database is kept.
        if (DaoManager.getInstance().getDaoSession() == null) {
            DaoManager.getInstance().init(application);
        }
    }
}
