package com.alipay.sdk.i;

import android.app.Activity;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Finishes the given activity when run, so it can be posted to a handler or UI thread.
 */
final class m implements Runnable {
    final Activity a;

    m(Activity activity) {
        this.a = activity;
    }

    @Override
    public final void run() {
        MethodBeat.i(10057);
        this.a.finish();
        MethodBeat.o(10057);
    }
}
