package com.amap.cell;

import com.h.eh;
import com.h.ei;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Encoder for a record of eight int fields, tags 0 to 7.
 */
public final class IntRecordEncoder8 extends ei {
    
    public static int finishEncode(eh buf) {
        MethodBeat.i(890);
        int offset = buf.e();
        MethodBeat.o(890);
        return offset;
    }
    
    public static int encodeRecord(eh buf, int value0, int value1, int value2, int value3, int value4, int value5, int value6, int value7) {
        MethodBeat.i(881);
        // The eight reserved slots match the eight writes below, which run from tag 7 down to tag
        // 0.
        buf.f(8);
        writeIntTag7(buf, value7);
        writeIntTag6(buf, value6);
        writeIntTag5(buf, value5);
        writeIntTag4(buf, value4);
        writeIntTag3(buf, value3);
        writeIntTag2(buf, value2);
        writeIntTag1(buf, value1);
        writeIntTag0(buf, value0);
        int t = finishEncode(buf);
        MethodBeat.o(881);
        return t;
    }
    
    public static void writeIntTag0(eh buf, int value) {
        MethodBeat.i(882);
        // The trailing 0 is the default value for the slot.
        buf.b(0, value, 0);
        MethodBeat.o(882);
    }
    
    public static void writeIntTag1(eh buf, int value) {
        MethodBeat.i(883);
        buf.b(1, value, 0);
        MethodBeat.o(883);
    }
    
    public static void writeIntTag2(eh buf, int value) {
        MethodBeat.i(884);
        buf.b(2, value, 0);
        MethodBeat.o(884);
    }
    
    public static void writeIntTag3(eh buf, int value) {
        MethodBeat.i(885);
        buf.b(3, value, 0);
        MethodBeat.o(885);
    }
    
    public static void writeIntTag4(eh buf, int value) {
        MethodBeat.i(886);
        buf.b(4, value, 0);
        MethodBeat.o(886);
    }
    
    public static void writeIntTag5(eh buf, int value) {
        MethodBeat.i(887);
        buf.b(5, value, 0);
        MethodBeat.o(887);
    }
    
    public static void writeIntTag6(eh buf, int value) {
        MethodBeat.i(888);
        buf.b(6, value, 0);
        MethodBeat.o(888);
    }
    
    public static void writeIntTag7(eh buf, int value) {
        MethodBeat.i(889);
        buf.b(7, value, 0);
        MethodBeat.o(889);
    }
}
