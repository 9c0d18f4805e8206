package com.melverel.cloudoffice.Base;

import android.os.Looper;
import android.os.Message;

/**
 * Main-thread handler holding its owner weakly: a message is passed on together with the owner,
 * and dropped once the owner has been collected.
 */
public abstract class BaseWeakHandler<T> extends WeakHandler<T> {

    public BaseWeakHandler(T owner) {
        super(owner, Looper.getMainLooper());
    }

    @Override
    public final void handleRef(Message msg, T target) {
        handleMessage(msg, target);
    }

    public abstract void handleMessage(Message msg, T owner);
}
