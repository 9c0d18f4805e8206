package com.amap.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Encoder for a record of up to ten tagged fields; tags 0 to 9 each map to one writeXxxTagN helper
 * below.
 */
public final class LocationRecordEncoder extends Table {

    public static int finishEncode(FlatBufferBuilder buf) {
        MethodBeat.i(861);
        int offset = buf.endTable();
        MethodBeat.o(861);
        return offset;
    }

    public static int encodeRecordExt(FlatBufferBuilder buf, long value0, long value1, int value2, int value3, int value4, int value5, int value6, short value7, byte value8, short value9) {
        MethodBeat.i(849);
        // Ten slots are reserved even though callers may fill fewer; tag 9 is only written by
        // encodeRecordExt.
        buf.startTable(10);
        // Fields are written widest first (longs, ints, shorts, then the byte), not in tag order;
        // the tag numbers alone decide which value sits in which slot.
        writeLongTag1(buf, value1);
        writeLongTag0(buf, value0);
        writeIntTag6(buf, value6);
        writeIntTag5(buf, value5);
        writeIntTag4(buf, value4);
        writeIntTag3(buf, value3);
        writeIntTag2(buf, value2);
        writeShortTag9(buf, value9);
        writeShortTag7(buf, value7);
        writeByteTag8(buf, value8);
        int t = finishEncode(buf);
        MethodBeat.o(849);
        return t;
    }

    public static int encodeRecord(FlatBufferBuilder buf, long value0, long value1, int value2, int value3, int value4, int value5, int value6, short value7, byte value8) {
        MethodBeat.i(850);
        // Same layout as encodeRecordExt with tag 9 left unwritten, so both produce records with
        // ten slots.
        buf.startTable(10);
        writeLongTag1(buf, value1);
        writeLongTag0(buf, value0);
        writeIntTag6(buf, value6);
        writeIntTag5(buf, value5);
        writeIntTag4(buf, value4);
        writeIntTag3(buf, value3);
        writeIntTag2(buf, value2);
        writeShortTag7(buf, value7);
        writeByteTag8(buf, value8);
        int t = finishEncode(buf);
        MethodBeat.o(850);
        return t;
    }

    public static void writeLongTag0(FlatBufferBuilder buf, long value) {
        MethodBeat.i(851);
        // The trailing 0L is passed as the default for this slot, so a value of 0 may be left out
        // of the record.
        buf.addLong(0, value, 0L);
        MethodBeat.o(851);
    }

    public static void writeLongTag1(FlatBufferBuilder buf, long value) {
        MethodBeat.i(852);
        buf.addLong(1, value, 0L);
        MethodBeat.o(852);
    }

    public static void writeIntTag2(FlatBufferBuilder buf, int value) {
        MethodBeat.i(853);
        buf.addInt(2, value, 0);
        MethodBeat.o(853);
    }

    public static void writeIntTag3(FlatBufferBuilder buf, int value) {
        MethodBeat.i(854);
        buf.addInt(3, value, 0);
        MethodBeat.o(854);
    }

    public static void writeIntTag4(FlatBufferBuilder buf, int value) {
        MethodBeat.i(855);
        buf.addInt(4, value, 0);
        MethodBeat.o(855);
    }

    public static void writeIntTag5(FlatBufferBuilder buf, int value) {
        MethodBeat.i(856);
        buf.addInt(5, value, 0);
        MethodBeat.o(856);
    }

    public static void writeIntTag6(FlatBufferBuilder buf, int value) {
        MethodBeat.i(857);
        buf.addInt(6, value, 0);
        MethodBeat.o(857);
    }

    public static void writeShortTag7(FlatBufferBuilder buf, short value) {
        MethodBeat.i(858);
        buf.addShort(7, value, 0);
        MethodBeat.o(858);
    }

    public static void writeByteTag8(FlatBufferBuilder buf, byte value) {
        MethodBeat.i(859);
        buf.addByte(8, value, 0);
        MethodBeat.o(859);
    }

    public static void writeShortTag9(FlatBufferBuilder buf, short value) {
        MethodBeat.i(860);
        buf.addShort(9, value, 0);
        MethodBeat.o(860);
    }
}
