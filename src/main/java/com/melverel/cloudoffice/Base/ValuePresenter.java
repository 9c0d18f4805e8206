/*
 * Adds only setDownloadListener, which passes the listener on to AsyncPresenter's setListener.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;

/**
 * 只处理本地数据的后台任务，结果交给 setDownloadListener / setCallback 设置的回调
 */
public abstract class ValuePresenter<T> extends AsyncPresenter<T> {

    public ValuePresenter(Context context) {
        super(context);
    }

    public void setDownloadListener(Listener<T> listener) {
        setListener(listener);
    }
}
