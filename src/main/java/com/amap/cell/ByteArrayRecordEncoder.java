package com.amap.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Static helpers that build one table record in a FlatBufferBuilder; each encode method brackets
 * its field writes between buf.startTable and finishEncode.
 */
public final class ByteArrayRecordEncoder extends Table {

    public static int finishEncode(FlatBufferBuilder buf) {
        MethodBeat.i(848);
        int offset = buf.endTable();
        MethodBeat.o(848);
        return offset;
    }

    public static int encodeTagged(FlatBufferBuilder buf, byte value, int dataOffset) {
        MethodBeat.i(844);
        // The 2 passed here matches the two field slots written below, tags 0 and 1.
        buf.startTable(2);
        writeOffset(buf, dataOffset);
        writeByte(buf, value);
        int offset = finishEncode(buf);
        MethodBeat.o(844);
        return offset;
    }

    public static int encodeBytes(FlatBufferBuilder buf, byte[] value) {
        MethodBeat.i(847);
        int n = value.length;
        // Size and count are fixed before any element goes in, so value must not change while the
        // loop runs.
        buf.startVector(1, n, 1);
        // elements are written back to front
        for (int i = n - 1; i >= 0; i -= 1) {
            buf.addByte(value[i]);
        }
        // The returned value comes from buf.endVector() after the last element, not from finishEncode.
        int offset = buf.endVector();
        MethodBeat.o(847);
        return offset;
    }

    public static void writeByte(FlatBufferBuilder buf, byte value) {
        MethodBeat.i(845);
        buf.addByte(0, value, 0);
        MethodBeat.o(845);
    }

    public static void writeOffset(FlatBufferBuilder buf, int value) {
        MethodBeat.i(846);
        buf.addOffset(1, value, 0);
        MethodBeat.o(846);
    }
}
