package com.melverel.cloudoffice.UI.Attend.utils;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 空值检查.
 */
public final class NullChecks
{

    /**
     * Returns its argument so it can be used inline; throws a NullPointerException with no message
     * on null.
     */
    public static <T> T requireNonNull(T t) {
        MethodBeat.i(69597);
        if (t == null) {
            NullPointerException localNullPointerException = new NullPointerException();
            MethodBeat.o(69597);
            throw localNullPointerException;
        }
        MethodBeat.o(69597);
        return t;
    }

    public static <T> T requireNonNull(T t, @Nullable Object msg) {
        MethodBeat.i(69598);
        if (t == null) {
            // String.valueOf turns a null msg into the text "null" instead of failing.
            NullPointerException localNullPointerException = new NullPointerException(String.valueOf(msg));
            MethodBeat.o(69598);
            throw localNullPointerException;
        }
        MethodBeat.o(69598);
        return t;
    }
}
