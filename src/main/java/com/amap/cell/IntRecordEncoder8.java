package com.amap.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Encoder for a record of eight int fields, tags 0 to 7.
 */
public final class IntRecordEncoder8 extends Table {
    
    public static int finishEncode(FlatBufferBuilder buf) {
        MethodBeat.i(890);
        int offset = buf.endTable();
        MethodBeat.o(890);
        return offset;
    }
    
    public static int encodeRecord(FlatBufferBuilder buf, int value0, int value1, int value2, int value3, int value4, int value5, int value6, int value7) {
        MethodBeat.i(881);
        // The eight reserved slots match the eight writes below, which run from tag 7 down to tag
        // 0.
        buf.startTable(8);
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
    
    public static void writeIntTag0(FlatBufferBuilder buf, int value) {
        MethodBeat.i(882);
        // The trailing 0 is the default value for the slot.
        buf.addInt(0, value, 0);
        MethodBeat.o(882);
    }
    
    public static void writeIntTag1(FlatBufferBuilder buf, int value) {
        MethodBeat.i(883);
        buf.addInt(1, value, 0);
        MethodBeat.o(883);
    }
    
    public static void writeIntTag2(FlatBufferBuilder buf, int value) {
        MethodBeat.i(884);
        buf.addInt(2, value, 0);
        MethodBeat.o(884);
    }
    
    public static void writeIntTag3(FlatBufferBuilder buf, int value) {
        MethodBeat.i(885);
        buf.addInt(3, value, 0);
        MethodBeat.o(885);
    }
    
    public static void writeIntTag4(FlatBufferBuilder buf, int value) {
        MethodBeat.i(886);
        buf.addInt(4, value, 0);
        MethodBeat.o(886);
    }
    
    public static void writeIntTag5(FlatBufferBuilder buf, int value) {
        MethodBeat.i(887);
        buf.addInt(5, value, 0);
        MethodBeat.o(887);
    }
    
    public static void writeIntTag6(FlatBufferBuilder buf, int value) {
        MethodBeat.i(888);
        buf.addInt(6, value, 0);
        MethodBeat.o(888);
    }
    
    public static void writeIntTag7(FlatBufferBuilder buf, int value) {
        MethodBeat.i(889);
        buf.addInt(7, value, 0);
        MethodBeat.o(889);
    }
}
