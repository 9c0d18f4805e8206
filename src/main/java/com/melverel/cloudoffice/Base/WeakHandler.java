package com.melverel.cloudoffice.Base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that only holds its target weakly, so queued messages do not keep it alive; messages
 * that arrive after collection are dropped.
 */
public abstract class WeakHandler<T> extends Handler {

    private WeakReference<T> ref;

    public WeakHandler(T ref) {
        this.ref = new WeakReference<>(ref);
    }

    public WeakHandler(T ref, final Looper looper) {
        super(looper);
        this.ref = new WeakReference<>(ref);

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        T target = ref.get();
        if (target == null)
            return;
        handleRef(msg, target);
    }

    public abstract void handleRef(Message msg, T target);
}
