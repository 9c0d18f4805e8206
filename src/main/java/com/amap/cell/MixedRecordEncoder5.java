package com.amap.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Encoder for a five-field record made of one byte, three ints and one short.
 */
public final class MixedRecordEncoder5 extends Table {

    public static int finishEncode(FlatBufferBuilder buf) {
        MethodBeat.i(897);
        int offset = buf.endTable();
        MethodBeat.o(897);
        return offset;
    }

    public static int encodeRecord(FlatBufferBuilder buf, byte value0, int value1, int value2, int value3, short value4) {
        MethodBeat.i(891);
        // Five slots, one per tag 0 to 4; the ints are written first, then the short, then the
        // byte.
        buf.startTable(5);
        writeIntTag3(buf, value3);
        writeIntTag2(buf, value2);
        writeIntTag1(buf, value1);
        writeShortTag4(buf, value4);
        writeByteTag0(buf, value0);
        int t = finishEncode(buf);
        MethodBeat.o(891);
        return t;
    }

    public static void writeByteTag0(FlatBufferBuilder buf, byte value) {
        MethodBeat.i(892);
        buf.addByte(0, value, 0);
        MethodBeat.o(892);
    }

    public static void writeIntTag1(FlatBufferBuilder buf, int value) {
        MethodBeat.i(893);
        buf.addInt(1, value, 0);
        MethodBeat.o(893);
    }

    public static void writeIntTag2(FlatBufferBuilder buf, int value) {
        MethodBeat.i(894);
        buf.addInt(2, value, 0);
        MethodBeat.o(894);
    }

    public static void writeIntTag3(FlatBufferBuilder buf, int value) {
        MethodBeat.i(895);
        buf.addInt(3, value, 0);
        MethodBeat.o(895);
    }

    public static void writeShortTag4(FlatBufferBuilder buf, short value) {
        MethodBeat.i(896);
        buf.addShort(4, value, 0);
        MethodBeat.o(896);
    }
}
