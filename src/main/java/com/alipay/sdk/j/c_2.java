package com.alipay.sdk.j;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Dismisses the owner's dialog if it is showing, cancelling the pending timeout first.
 */
final class c_2 implements Runnable {
    final a_2 a;

    c_2(a_2 owner) {
        this.a = owner;
    }

    @Override
    public final void run() {
        MethodBeat.i(10086);
        if (this.a.c != null && this.a.c.isShowing()) {
            try {
                // Removing message 1 before dismissing stops the timeout from acting on an already
                // closed dialog.
                this.a.i.removeMessages(1);
                this.a.c.dismiss();
            } catch (Exception e) {
            }
        }
        MethodBeat.o(10086);
    }
}
