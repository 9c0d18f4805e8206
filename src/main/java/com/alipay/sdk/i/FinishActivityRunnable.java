package com.alipay.sdk.i;

import android.app.Activity;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Finishes the given activity when run, so it can be posted to a handler or UI thread.
 */
final class FinishActivityRunnable implements Runnable {
    final Activity activity;

    FinishActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MethodBeat.i(10057);
        this.activity.finish();
        MethodBeat.o(10057);
    }
}
