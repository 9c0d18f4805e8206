package com.melverel.cloudoffice.View;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Downward scrolls slide the button out and upward scrolls slide it back in.
 */
class FloatingActionButtonScrollListener extends FloatingActionButton.ScrollDirectionListener {

    FloatingActionButton fab;

    // The base listener is an inner class of the button, so the button is its enclosing instance.
    FloatingActionButtonScrollListener(FloatingActionButton fab) {
        fab.super();
        this.fab = fab;
    }

    @Override
    void onScrollDown() {
        MethodBeat.i(94238);

        fab.slideOut();

        MethodBeat.o(94238);
    }

    @Override
    void onScrollUp() {
        MethodBeat.i(94239);

        fab.slideIn();

        MethodBeat.o(94239);
    }
}
