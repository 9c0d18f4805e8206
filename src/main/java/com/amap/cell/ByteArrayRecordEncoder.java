package com.amap.cell;

import com.h.eh;
import com.h.ei;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Static helpers that build one table record in a buffer of type eh; each encode method brackets
 * its field writes between buf.f and finishEncode.
 */
public final class ByteArrayRecordEncoder extends ei {

    public static int finishEncode(eh buf) {
        MethodBeat.i(848);
        int offset = buf.e();
        MethodBeat.o(848);
        return offset;
    }

    public static int encodeTagged(eh buf, byte value, int dataOffset) {
        MethodBeat.i(844);
        // The 2 passed here matches the two field slots written below, tags 0 and 1.
        buf.f(2);
        writeInt(buf, dataOffset);
        writeByte(buf, value);
        int offset = finishEncode(buf);
        MethodBeat.o(844);
        return offset;
    }

    public static int encodeBytes(eh buf, byte[] value) {
        MethodBeat.i(847);
        int n = value.length;
        // Size and count are fixed before any element goes in, so value must not change while the
        // loop runs.
        buf.a(1, n, 1);
        // elements are written back to front
        for (int i = n - 1; i >= 0; i -= 1) {
            buf.b(value[i]);
        }
        // The returned value comes from buf.b() after the last element, not from finishEncode.
        int count = buf.b();
        MethodBeat.o(847);
        return count;
    }

    public static void writeByte(eh buf, byte value) {
        MethodBeat.i(845);
        buf.a(0, value, 0);
        MethodBeat.o(845);
    }

    public static void writeInt(eh buf, int value) {
        MethodBeat.i(846);
        buf.c(1, value, 0);
        MethodBeat.o(846);
    }
}
