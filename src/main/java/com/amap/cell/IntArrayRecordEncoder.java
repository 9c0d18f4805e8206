package com.amap.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Encoders for a single-int record and for an int vector.
 */
public final class IntArrayRecordEncoder extends Table {

    public static int finishEncode(FlatBufferBuilder buf) {
        MethodBeat.i(917);
        int offset = buf.endTable();
        MethodBeat.o(917);
        return offset;
    }

    public static int encodeSingle(FlatBufferBuilder buf, int value) {
        MethodBeat.i(914);
        buf.startTable(1);
        writeOffsetTag0(buf, value);
        int offset = finishEncode(buf);
        MethodBeat.o(914);
        return offset;
    }

    public static int encodeIntArray(FlatBufferBuilder buf, int[] value) {
        MethodBeat.i(916);
        int length = value.length;
        // Element size and alignment are both 4, the width of one int.
        buf.startVector(4, length, 4);
        // elements are written back to front
        for (int i = length - 1; i >= 0; i -= 1) {
            buf.addInt(value[i]);
        }
        // The vector's value comes from buf.endVector(), not from finishEncode.
        int offset = buf.endVector();
        MethodBeat.o(916);
        return offset;
    }

    public static void writeOffsetTag0(FlatBufferBuilder buf, int value) {
        MethodBeat.i(915);
        buf.addOffset(0, value, 0);
        MethodBeat.o(915);
    }
}
