package com.alipay.sdk.j;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Dismisses the owner's dialog if it is showing, cancelling the pending timeout first.
 */
final class DismissDialogRunnable implements Runnable {
    final a_2 owner;

    DismissDialogRunnable(a_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MethodBeat.i(10086);
        if (this.owner.c != null && this.owner.c.isShowing()) {
            try {
                // Removing message 1 before dismissing stops the timeout from acting on an already
                // closed dialog.
                this.owner.i.removeMessages(1);
                this.owner.c.dismiss();
            } catch (Exception e) {
            }
        }
        MethodBeat.o(10086);
    }
}
