/*
 * Stand-in for Tencent Matrix's old method tracer (com.tencent.matrix.trace.core.MethodBeat), which no
 * registry serves (Matrix 0.6.0 has AppMethodBeat instead). The tracer is a profiling hook inserted at the
 * start and end of methods; this stand-in records nothing.
 */
package com.tencent.matrix.trace.core;

import android.app.Activity;

public final class MethodBeat {

    private MethodBeat() {
    }

    /** Method entered. */
    public static void i(int methodId) {
    }

    /** Method left. */
    public static void o(int methodId) {
    }

    /** Activity focus changed. */
    public static void at(Activity activity, boolean isFocus) {
    }
}
