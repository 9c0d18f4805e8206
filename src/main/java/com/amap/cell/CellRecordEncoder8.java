package com.amap.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Encoder for eight int fields at tags 0 to 7; its layout is the same as IntRecordEncoder8.
 */
public final class CellRecordEncoder8 extends Table {

    public static int finishEncode(FlatBufferBuilder buf) {
        MethodBeat.i(913);
        int offset = buf.endTable();
        MethodBeat.o(913);
        return offset;
    }

    public static int encodeRecord8(FlatBufferBuilder buf, int value0, int value1, int value2, int value3, int value4, int value5, int value6, int value7) {
        MethodBeat.i(904);
        // All eight slots are filled, from tag 7 down to tag 0.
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
        MethodBeat.o(904);
        return t;
    }

    public static void writeIntTag0(FlatBufferBuilder buf, int value) {
        MethodBeat.i(905);
        // The trailing 0 is the slot default, so a zero value may be left out of the record.
        buf.addInt(0, value, 0);
        MethodBeat.o(905);
    }

    public static void writeIntTag1(FlatBufferBuilder buf, int value) {
        MethodBeat.i(906);
        buf.addInt(1, value, 0);
        MethodBeat.o(906);
    }

    public static void writeIntTag2(FlatBufferBuilder buf, int value) {
        MethodBeat.i(907);
        buf.addInt(2, value, 0);
        MethodBeat.o(907);
    }

    public static void writeIntTag3(FlatBufferBuilder buf, int value) {
        MethodBeat.i(908);
        buf.addInt(3, value, 0);
        MethodBeat.o(908);
    }

    public static void writeIntTag4(FlatBufferBuilder buf, int value) {
        MethodBeat.i(909);
        buf.addInt(4, value, 0);
        MethodBeat.o(909);
    }

    public static void writeIntTag5(FlatBufferBuilder buf, int value) {
        MethodBeat.i(910);
        buf.addInt(5, value, 0);
        MethodBeat.o(910);
    }

    public static void writeIntTag6(FlatBufferBuilder buf, int value) {
        MethodBeat.i(911);
        buf.addInt(6, value, 0);
        MethodBeat.o(911);
    }

    public static void writeIntTag7(FlatBufferBuilder buf, int value) {
        MethodBeat.i(912);
        buf.addInt(7, value, 0);
        MethodBeat.o(912);
    }
}
