package com.amap.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Encoder for a four-field record made of one byte, two ints and one short.
 */
public final class MixedRecordEncoder4 extends Table {

    public static int finishEncode(FlatBufferBuilder buf) {
        MethodBeat.i(903);
        int offset = buf.endTable();
        MethodBeat.o(903);
        return offset;
    }

    public static int encodeRecord(FlatBufferBuilder buf, byte value0, int value1, int value2, short value3) {
        MethodBeat.i(898);
        // Four slots for tags 0 to 3, written in the order int, int, short, byte.
        buf.startTable(4);
        writeIntTag2(buf, value2);
        writeIntTag1(buf, value1);
        writeShortTag3(buf, value3);
        writeByteTag0(buf, value0);
        int t = finishEncode(buf);
        MethodBeat.o(898);
        return t;
    }

    public static void writeByteTag0(FlatBufferBuilder buf, byte value) {
        MethodBeat.i(899);
        buf.addByte(0, value, 0);
        MethodBeat.o(899);
    }

    public static void writeIntTag1(FlatBufferBuilder buf, int value) {
        MethodBeat.i(900);
        buf.addInt(1, value, 0);
        MethodBeat.o(900);
    }

    public static void writeIntTag2(FlatBufferBuilder buf, int value) {
        MethodBeat.i(901);
        buf.addInt(2, value, 0);
        MethodBeat.o(901);
    }

    public static void writeShortTag3(FlatBufferBuilder buf, short value) {
        MethodBeat.i(902);
        buf.addShort(3, value, 0);
        MethodBeat.o(902);
    }
}
