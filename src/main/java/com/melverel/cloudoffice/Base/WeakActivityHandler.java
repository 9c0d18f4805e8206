/*
 * Runs messages on the main looper for one Activity without keeping it alive: the final
 * handleMessage drops a message once the activity is collected or finishing, and otherwise passes
 * it, with the activity, to the subclass.
 */
package com.melverel.cloudoffice.Base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 只弱引用所属 Activity 的 Handler；Activity 已回收或正在关闭时丢弃消息
 */
public abstract class WeakActivityHandler<T extends Activity> extends Handler {

    private final WeakReference<T> activityRef;

    public WeakActivityHandler(T activity) {
        super(Looper.getMainLooper());
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        T activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        handleMessage(msg, activity);
    }

    public abstract void handleMessage(Message msg, T host);
}
