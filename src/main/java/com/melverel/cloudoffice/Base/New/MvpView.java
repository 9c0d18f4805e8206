package com.melverel.cloudoffice.Base.New;

import android.content.Context;

/**
 * MVP 的界面接口
 */
public interface MvpView {

    /**
     * 界面所在的 Context；Activity 是它本身，Fragment、View 用自己的 getContext
     */
    default Context getContext() {
        return this instanceof Context ? (Context) this : null;
    }
}
