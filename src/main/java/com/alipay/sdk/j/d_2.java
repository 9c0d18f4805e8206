package com.alipay.sdk.j;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Every message, whatever its what value, calls the owner's b() on the given looper.
 */
final class d_2 extends Handler {
    final a_2 owner;

    d_2(a_2 owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void dispatchMessage(Message message) {
        MethodBeat.i(10087);
        this.owner.b();
        MethodBeat.o(10087);
    }
}
