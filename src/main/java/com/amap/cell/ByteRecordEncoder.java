package com.amap.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Encoder for a six-slot record that fills only tags 0 to 4.
 */
public final class ByteRecordEncoder extends Table {

    public static int finishEncode(FlatBufferBuilder buf) {
        MethodBeat.i(868);
        int offset = buf.endTable();
        MethodBeat.o(868);
        return offset;
    }

    public static int encodeRecord(FlatBufferBuilder buf, byte value0, byte value1, byte value2, short value3, byte value4) {
        MethodBeat.i(862);
        // Six slots are reserved while only tags 0 to 4 are written below, so slot 5 stays empty.
        buf.startTable(6);
        // The short goes first, then the bytes from tag 4 down to 0.
        writeShortTag3(buf, value3);
        writeByteTag4(buf, value4);
        writeByteTag2(buf, value2);
        writeByteTag1(buf, value1);
        writeByteTag0(buf, value0);
        int t = finishEncode(buf);
        MethodBeat.o(862);
        return t;
    }

    public static void writeByteTag0(FlatBufferBuilder buf, byte value) {
        MethodBeat.i(863);
        buf.addByte(0, value, 0);
        MethodBeat.o(863);
    }

    public static void writeByteTag1(FlatBufferBuilder buf, byte value) {
        MethodBeat.i(864);
        buf.addByte(1, value, 0);
        MethodBeat.o(864);
    }

    public static void writeByteTag2(FlatBufferBuilder buf, byte value) {
        MethodBeat.i(865);
        buf.addByte(2, value, 0);
        MethodBeat.o(865);
    }

    public static void writeShortTag3(FlatBufferBuilder buf, short value) {
        MethodBeat.i(866);
        buf.addShort(3, value, 0);
        MethodBeat.o(866);
    }

    public static void writeByteTag4(FlatBufferBuilder buf, byte value) {
        MethodBeat.i(867);
        buf.addByte(4, value, 0);
        MethodBeat.o(867);
    }
}
