package com.amap.cell;

import com.h.eh;
import com.h.ei;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Encoders for a single-int record and for an int vector.
 */
public final class IntArrayRecordEncoder extends ei {

    public static int finishEncode(eh buf) {
        MethodBeat.i(917);
        int offset = buf.e();
        MethodBeat.o(917);
        return offset;
    }

    public static int encodeSingle(eh buf, int value) {
        MethodBeat.i(914);
        buf.f(1);
        writeIntTag0(buf, value);
        int offset = finishEncode(buf);
        MethodBeat.o(914);
        return offset;
    }

    public static int encodeIntArray(eh buf, int[] value) {
        MethodBeat.i(916);
        int length = value.length;
        // Element size and alignment are both 4, the width of one int.
        buf.a(4, length, 4);
        // elements are written back to front
        for (int i = length - 1; i >= 0; i -= 1) {
            buf.e(value[i]);
        }
        // The vector's value comes from buf.b(), not from finishEncode.
        int len = buf.b();
        MethodBeat.o(916);
        return len;
    }

    public static void writeIntTag0(eh buf, int value) {
        MethodBeat.i(915);
        buf.c(0, value, 0);
        MethodBeat.o(915);
    }
}
