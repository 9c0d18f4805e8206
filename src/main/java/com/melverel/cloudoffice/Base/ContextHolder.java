package com.melverel.cloudoffice.Base;

import android.content.Context;

/**
 * Base that keeps the context passed in.
 */
public abstract class ContextHolder<T> {

    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
