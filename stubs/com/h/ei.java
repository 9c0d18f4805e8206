/*
 * Stand-in for the FlatBuffers-style table base that AMap's location SDK ships under the obfuscated name
 * com.h.ei, which no registry serves: a table read from a little-endian buffer at bb_pos, with the
 * lookups of its fields through the table's vtable.
 */
package com.h;

import java.nio.ByteBuffer;

public class ei {

    protected int bb_pos;
    protected ByteBuffer bb;

    /** Offset of the field in the vtable entry vtableOffset, or 0 when the field is absent. */
    protected int a(int vtableOffset) {
        int vtable = bb_pos - bb.getInt(bb_pos);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }

    /** The position an offset field at offset points to. */
    protected int b(int offset) {
        return offset + bb.getInt(offset);
    }

    /** Number of elements of the vector whose offset field is at offset. */
    protected int c(int offset) {
        offset += bb_pos;
        offset += bb.getInt(offset);
        return bb.getInt(offset);
    }

    /** Position of the first element of the vector whose offset field is at offset. */
    protected int d(int offset) {
        offset += bb_pos;
        return offset + bb.getInt(offset) + 4;
    }
}
