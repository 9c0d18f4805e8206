package com.h;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

/** The table builder stand-in (stubs/com/h): a table and a vector written, then read back through ei. */
public class FlatBuilderStandInTest {

    static class Record extends ei {
        Record(ByteBuffer buffer) {
            bb = buffer;
            bb_pos = buffer.getInt(buffer.position()) + buffer.position();
        }

        int intField(int slot, int def) {
            int o = a(4 + slot * 2);
            return o != 0 ? bb.getInt(bb_pos + o) : def;
        }

        long longField(int slot) {
            int o = a(4 + slot * 2);
            return o != 0 ? bb.getLong(bb_pos + o) : 0L;
        }

        int vectorLength(int slot) {
            int o = a(4 + slot * 2);
            return o != 0 ? c(o) : 0;
        }

        byte vectorByte(int slot, int j) {
            int o = a(4 + slot * 2);
            return bb.get(d(o) + j);
        }
    }

    @Test
    public void tableWithScalarsAndAByteVectorReadsBack() {
        eh buf = new eh(16);
        buf.a(1, 3, 1);
        // elements go in back to front, as the encoders write them
        buf.b((byte) 9);
        buf.b((byte) 8);
        buf.b((byte) 7);
        int vector = buf.b();
        buf.f(4);
        buf.b(0, 42, 0);
        buf.a(1, 1234567890123L, 0L);
        buf.c(2, vector, 0);
        buf.b(3, 0, 0);
        int table = buf.e();
        buf.finish(table);

        ByteBuffer bytes = ByteBuffer.wrap(buf.sizedByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        Record record = new Record(bytes);
        assertEquals(42, record.intField(0, -1));
        assertEquals(1234567890123L, record.longField(1));
        assertEquals(3, record.vectorLength(2));
        assertEquals(7, record.vectorByte(2, 0));
        assertEquals(9, record.vectorByte(2, 2));
        assertEquals(-1, record.intField(3, -1));
    }
}
