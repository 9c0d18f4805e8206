package com.alipay.sdk.j;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Creates the owner's dialog on first use and shows it, arming a message that fires 15 seconds
 * later.
 */
final class b_2 implements Runnable {
    final a_2 a;

    b_2(a_2 owner) {
        this.a = owner;
    }

    @Override
    public final void run() {
        MethodBeat.i(10085);
        // The dialog is built lazily once and then reused; cancelability is set only at creation.
        if (this.a.c == null) {
            this.a.c = this.a.new a_3(this.a.d);
            this.a.c.setCancelable(this.a.b);
        }
        try {
            if (!this.a.c.isShowing()) {
                this.a.c.show();
                // Message 1 is the 15-second timeout; the dismiss path removes it.
                this.a.i.sendEmptyMessageDelayed(1, 15000);
            }
            MethodBeat.o(10085);
        } catch (Exception e) {
            MethodBeat.o(10085);
        }
    }
}
