package com.melverel.cloudoffice.Base;

import java.lang.ref.WeakReference;

/**
 * Runnable that holds its target weakly and does nothing once it has been collected.
 */
public abstract class WeakRunnable<T> implements Runnable {

    private WeakReference<T> ref;

    public WeakRunnable(T ref) {
        this.ref = new WeakReference<>(ref);
    }

    @Override
    public void run() {

        T target = ref.get();
        if (target == null)
            return;
        runWithRef(target);
    }

    public abstract void runWithRef(T target);
}
