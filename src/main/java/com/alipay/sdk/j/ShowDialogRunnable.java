package com.alipay.sdk.j;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Creates the owner's dialog on first use and shows it, arming a message that fires 15 seconds
 * later.
 */
final class ShowDialogRunnable implements Runnable {
    final a_2 owner;

    ShowDialogRunnable(a_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MethodBeat.i(10085);
        // The dialog is built lazily once and then reused; cancelability is set only at creation.
        if (this.owner.c == null) {
            this.owner.c = this.owner.new a_3(this.owner.d);
            this.owner.c.setCancelable(this.owner.b);
        }
        try {
            if (!this.owner.c.isShowing()) {
                this.owner.c.show();
                // Message 1 is the 15-second timeout; the dismiss path removes it.
                this.owner.i.sendEmptyMessageDelayed(1, 15000);
            }
            MethodBeat.o(10085);
        } catch (Exception e) {
            MethodBeat.o(10085);
        }
    }
}
