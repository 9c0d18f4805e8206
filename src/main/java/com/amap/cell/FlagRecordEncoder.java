package com.amap.cell;

import com.h.eh;
import com.h.ei;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Encoder for a six-field record: one boolean, one long, one int and three shorts.
 */
public final class FlagRecordEncoder extends ei {

    public static int finishEncode(eh buf) {
        MethodBeat.i(925);
        int offset = buf.e();
        MethodBeat.o(925);
        return offset;
    }

    public static int encodeRecord(eh buf, boolean value0, long value1, short value2, int value3, short value4, short value5) {
        MethodBeat.i(918);
        // The long is written first and the boolean last.
        buf.f(6);
        writeLongTag1(buf, value1);
        writeIntTag3(buf, value3);
        writeShortTag5(buf, value5);
        writeShortTag4(buf, value4);
        writeShortTag2(buf, value2);
        writeBoolTag0(buf, value0);
        int t = finishEncode(buf);
        MethodBeat.o(918);
        return t;
    }

    public static void writeBoolTag0(eh buf, boolean value) {
        MethodBeat.i(919);
        // A default of false means a false value may be left out, just as zero is for the numeric
        // fields.
        buf.a(0, value, false);
        MethodBeat.o(919);
    }
    
    public static void writeLongTag1(eh buf, long value)
    {
        MethodBeat.i(920);
        buf.a(1, value, 0L);
        MethodBeat.o(920);
    }
    
    public static void writeShortTag2(eh buf, short value)
    {
        MethodBeat.i(921);
        buf.a(2, value, 0);
        MethodBeat.o(921);
    }
    
    public static void writeIntTag3(eh buf, int value)
    {
        MethodBeat.i(922);
        // This int goes through buf.c, while the other encoders use buf.b for their int fields.
        buf.c(3, value, 0);
        MethodBeat.o(922);
    }
    
    public static void writeShortTag4(eh buf, short value)
    {
        MethodBeat.i(923);
        buf.a(4, value, 0);
        MethodBeat.o(923);
    }
    
    public static void writeShortTag5(eh buf, short value)
    {
        MethodBeat.i(924);
        buf.a(5, value, 0);
        MethodBeat.o(924);
    }
}
