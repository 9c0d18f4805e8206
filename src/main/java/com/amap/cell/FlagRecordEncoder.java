package com.amap.cell;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Encoder for a six-field record: one boolean, one long, one offset and three shorts.
 */
public final class FlagRecordEncoder extends Table {

    public static int finishEncode(FlatBufferBuilder buf) {
        MethodBeat.i(925);
        int offset = buf.endTable();
        MethodBeat.o(925);
        return offset;
    }

    public static int encodeRecord(FlatBufferBuilder buf, boolean value0, long value1, short value2, int value3, short value4, short value5) {
        MethodBeat.i(918);
        // The long is written first and the boolean last.
        buf.startTable(6);
        writeLongTag1(buf, value1);
        writeOffsetTag3(buf, value3);
        writeShortTag5(buf, value5);
        writeShortTag4(buf, value4);
        writeShortTag2(buf, value2);
        writeBoolTag0(buf, value0);
        int t = finishEncode(buf);
        MethodBeat.o(918);
        return t;
    }

    public static void writeBoolTag0(FlatBufferBuilder buf, boolean value) {
        MethodBeat.i(919);
        // A default of false means a false value may be left out, just as zero is for the numeric
        // fields.
        buf.addBoolean(0, value, false);
        MethodBeat.o(919);
    }
    
    public static void writeLongTag1(FlatBufferBuilder buf, long value)
    {
        MethodBeat.i(920);
        buf.addLong(1, value, 0L);
        MethodBeat.o(920);
    }
    
    public static void writeShortTag2(FlatBufferBuilder buf, short value)
    {
        MethodBeat.i(921);
        buf.addShort(2, value, 0);
        MethodBeat.o(921);
    }
    
    public static void writeOffsetTag3(FlatBufferBuilder buf, int value)
    {
        MethodBeat.i(922);
        // This int goes through buf.addOffset, while the other encoders use buf.addInt for their int fields.
        buf.addOffset(3, value, 0);
        MethodBeat.o(922);
    }
    
    public static void writeShortTag4(FlatBufferBuilder buf, short value)
    {
        MethodBeat.i(923);
        buf.addShort(4, value, 0);
        MethodBeat.o(923);
    }
    
    public static void writeShortTag5(FlatBufferBuilder buf, short value)
    {
        MethodBeat.i(924);
        buf.addShort(5, value, 0);
        MethodBeat.o(924);
    }
}
