package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A task that works on the local store off the main thread and hands its result to the listener on
 * the main thread.
 */
public abstract class LocalResultTask<R> {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public interface ResultListener<R> {
        void onResult(R result);
    }

    protected final Context context;
    private ResultListener<R> resultListener;

    public LocalResultTask(Context context) {
        this.context = context;
    }

    public void setResultListener(ResultListener<R> resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Runs the work on a background thread; the listener (if any) gets the result on the main thread.
     */
    public void execute() {
        new Thread(() -> {
            final R result = run();
            if (resultListener != null) {
                MAIN_HANDLER.post(() -> resultListener.onResult(result));
            }
        }, getClass().getSimpleName()).start();
    }

    protected abstract R run();
}
