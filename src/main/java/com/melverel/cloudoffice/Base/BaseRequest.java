/*
 * Keeps the Context passed at construction, open to subclasses as a field and to callers through
 * getContext.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;

/**
 * 发起业务请求的控制器基类，持有请求用的 Context
 */
public abstract class BaseRequest {

    protected Context context;

    public BaseRequest(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
