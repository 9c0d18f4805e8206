package com.melverel.cloudoffice.UI.Message.audio;

import android.os.Handler;
import android.os.Looper;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 主线程处理类
 */
final class MainThreadHandler {
    /**
     * A single handler on the main looper, shared by every instance, so posts from any thread run
     * on the UI thread.
     */
    private static final Handler handler;

    static {
        MethodBeat.i(58627);
        handler = new Handler(Looper.getMainLooper());

        MethodBeat.o(58627);
    }

    public void runOnMainThread(Runnable runnable) {
        MethodBeat.i(58624);
        handler.post(runnable);
        MethodBeat.o(58624);
    }

    public void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        MethodBeat.i(58625);
        handler.postDelayed(runnable, delayMillis);
        MethodBeat.o(58625);
    }

    /**
     * Removes only pending posts of this exact Runnable; a task that is already running is not
     * stopped.
     */
    public void cancelMainThreadTask(Runnable runnable) {
        MethodBeat.i(58626);
        handler.removeCallbacks(runnable);
        MethodBeat.o(58626);
    }
}
