package com.amap.cell;

import com.h.eh;
import com.h.ei;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Encoder for a five-field record made of one byte, three ints and one short.
 */
public final class MixedRecordEncoder5 extends ei {

    public static int finishEncode(eh buf) {
        MethodBeat.i(897);
        int offset = buf.e();
        MethodBeat.o(897);
        return offset;
    }

    public static int encodeRecord(eh buf, byte value0, int value1, int value2, int value3, short value4) {
        MethodBeat.i(891);
        // Five slots, one per tag 0 to 4; the ints are written first, then the short, then the
        // byte.
        buf.f(5);
        writeIntTag3(buf, value3);
        writeIntTag2(buf, value2);
        writeIntTag1(buf, value1);
        writeShortTag4(buf, value4);
        writeByteTag0(buf, value0);
        int t = finishEncode(buf);
        MethodBeat.o(891);
        return t;
    }

    public static void writeByteTag0(eh buf, byte value) {
        MethodBeat.i(892);
        buf.a(0, value, 0);
        MethodBeat.o(892);
    }

    public static void writeIntTag1(eh buf, int value) {
        MethodBeat.i(893);
        buf.b(1, value, 0);
        MethodBeat.o(893);
    }

    public static void writeIntTag2(eh buf, int value) {
        MethodBeat.i(894);
        buf.b(2, value, 0);
        MethodBeat.o(894);
    }

    public static void writeIntTag3(eh buf, int value) {
        MethodBeat.i(895);
        buf.b(3, value, 0);
        MethodBeat.o(895);
    }

    public static void writeShortTag4(eh buf, short value) {
        MethodBeat.i(896);
        buf.a(4, value, 0);
        MethodBeat.o(896);
    }
}
