package com.amap.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Encoder for a record of nine int fields, tags 0 to 8.
 */
public final class IntRecordEncoder9 extends Table {
    
    public static int finishEncode(FlatBufferBuilder buf) {
        MethodBeat.i(880);
        int offset = buf.endTable();
        MethodBeat.o(880);
        return offset;
    }
    
    public static int encodeRecord9(FlatBufferBuilder buf, int value0, int value1, int value2, int value3, int value4, int value5, int value6, int value7, int value8) {
        MethodBeat.i(869);
        // Writes go from tag 8 down to tag 0; every slot is filled.
        buf.startTable(9);
        writeIntTag8(buf, value8);
        writeIntTag7(buf, value7);
        writeIntTag6(buf, value6);
        writeIntTag5(buf, value5);
        writeIntTag4(buf, value4);
        writeIntTag3(buf, value3);
        writeIntTag2(buf, value2);
        writeIntTag1(buf, value1);
        writeIntTag0(buf, value0);
        int t = finishEncode(buf);
        MethodBeat.o(869);
        return t;
    }
    
    public static int encodeRecord4(FlatBufferBuilder buf, int value0, int value1, int value2, int value3) {
        MethodBeat.i(870);
        // The same nine-slot layout as encodeRecord9, so records from both methods share one field
        // table.
        buf.startTable(9);
        // The parameters are shifted: value0 lands in tag 2, value1 in tag 3, value2 in tag 4 and
        // value3 in tag 8; tags 0, 1, 5, 6 and 7 are left unwritten.
        writeIntTag4(buf, value2);
        writeIntTag3(buf, value1);
        writeIntTag2(buf, value0);
        writeIntTag8(buf, value3);
        int t = finishEncode(buf);
        MethodBeat.o(870);
        return t;
    }
    
    public static void writeIntTag0(FlatBufferBuilder buf, int value) {
        MethodBeat.i(871);
        // The 0 argument is the default for this slot, so a zero value may be left out of the
        // record.
        buf.addInt(0, value, 0);
        MethodBeat.o(871);
    }
    
    public static void writeIntTag1(FlatBufferBuilder buf, int value) {
        MethodBeat.i(872);
        buf.addInt(1, value, 0);
        MethodBeat.o(872);
    }
    
    public static void writeIntTag2(FlatBufferBuilder buf, int value) {
        MethodBeat.i(873);
        buf.addInt(2, value, 0);
        MethodBeat.o(873);
    }
    
    public static void writeIntTag3(FlatBufferBuilder buf, int value) {
        MethodBeat.i(874);
        buf.addInt(3, value, 0);
        MethodBeat.o(874);
    }
    
    public static void writeIntTag4(FlatBufferBuilder buf, int value) {
        MethodBeat.i(875);
        buf.addInt(4, value, 0);
        MethodBeat.o(875);
    }
    
    public static void writeIntTag5(FlatBufferBuilder buf, int value) {
        MethodBeat.i(876);
        buf.addInt(5, value, 0);
        MethodBeat.o(876);
    }
    
    public static void writeIntTag6(FlatBufferBuilder buf, int value) {
        MethodBeat.i(877);
        buf.addInt(6, value, 0);
        MethodBeat.o(877);
    }
    
    public static void writeIntTag7(FlatBufferBuilder buf, int value) {
        MethodBeat.i(878);
        buf.addInt(7, value, 0);
        MethodBeat.o(878);
    }
    
    public static void writeIntTag8(FlatBufferBuilder buf, int value) {
        MethodBeat.i(879);
        buf.addInt(8, value, 0);
        MethodBeat.o(879);
    }
}
