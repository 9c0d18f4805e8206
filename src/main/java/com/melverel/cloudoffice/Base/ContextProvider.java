/*
 * Each default passes the call down the chain from getContext to getHostContext to getViewContext
 * to getActivityContext. The last returns the implementor itself only when it is a Context, and
 * null otherwise.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;

/**
 * 界面只需向 Presenter 提供 Context；实现类覆盖下面其中一个方法
 */
public interface ContextProvider {

    default Context getContext() {
        return getHostContext();
    }

    default Context getHostContext() {
        return getViewContext();
    }

    default Context getViewContext() {
        return getActivityContext();
    }

    default Context getActivityContext() {
        return this instanceof Context ? (Context) this : null;
    }
}
