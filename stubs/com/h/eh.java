/*
 * Stand-in for the FlatBuffers-style table builder that AMap's location SDK ships under the obfuscated name
 * com.h.eh, which no registry serves. It builds tables and vectors back to front in a little-endian buffer
 * that grows as needed. Names the callers use: f(n) = start a table of n fields, e() = end the table (its
 * offset); b(slot, int, default), a(slot, long|short|byte|boolean, default) = add a scalar field (left out
 * when it equals the default), c(slot, offset, default) = add a reference field; a(elemSize, count,
 * alignment) = start a vector, b(byte) / e(int) = add an element, b() = end the vector (its offset).
 * finish(root) and sizedByteArray() give the finished buffer.
 */
package com.h;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class eh {

    private ByteBuffer bb;
    private int space;
    private int minalign = 1;
    private int[] vtable;
    private int vtableInUse;
    private boolean nested;
    private int objectStart;
    private int[] vtables = new int[16];
    private int numVtables;
    private int vectorNumElems;
    private boolean finished;

    public eh(int initialSize) {
        if (initialSize <= 0) {
            initialSize = 1;
        }
        bb = ByteBuffer.allocate(initialSize).order(ByteOrder.LITTLE_ENDIAN);
        space = initialSize;
    }

    public eh() {
        this(1024);
    }

    /** Offset of the data written so far, counted from the end of the buffer. */
    public int offset() {
        return bb.capacity() - space;
    }

    private static ByteBuffer grow(ByteBuffer old) {
        int oldSize = old.capacity();
        if ((oldSize & 0xC0000000) != 0) {
            throw new AssertionError("FlatBuffers: cannot grow buffer beyond 2 gigabytes.");
        }
        int newSize = oldSize << 1;
        ByteBuffer grown = ByteBuffer.allocate(newSize).order(ByteOrder.LITTLE_ENDIAN);
        old.position(0);
        grown.position(newSize - oldSize);
        grown.put(old);
        grown.position(0);
        return grown;
    }

    private void pad(int bytes) {
        for (int i = 0; i < bytes; i++) {
            bb.put(--space, (byte) 0);
        }
    }

    /** Makes room for size bytes after additionalBytes more, aligned to size. */
    private void prep(int size, int additionalBytes) {
        if (size > minalign) {
            minalign = size;
        }
        int alignSize = (~(bb.capacity() - space + additionalBytes) + 1) & (size - 1);
        while (space < alignSize + size + additionalBytes) {
            int oldCapacity = bb.capacity();
            bb = grow(bb);
            space += bb.capacity() - oldCapacity;
        }
        pad(alignSize);
    }

    private void putBoolean(boolean x) {
        bb.put(space -= 1, (byte) (x ? 1 : 0));
    }

    private void putByte(byte x) {
        bb.put(space -= 1, x);
    }

    private void putShort(short x) {
        bb.putShort(space -= 2, x);
    }

    private void putInt(int x) {
        bb.putInt(space -= 4, x);
    }

    private void putLong(long x) {
        bb.putLong(space -= 8, x);
    }

    private void notNested() {
        if (nested) {
            throw new AssertionError("FlatBuffers: object serialization must not be nested.");
        }
    }

    /** Adds a byte element (vector element). */
    public void b(byte x) {
        prep(1, 0);
        putByte(x);
    }

    /** Adds an int element (vector element). */
    public void e(int x) {
        prep(4, 0);
        putInt(x);
    }

    private void addShort(short x) {
        prep(2, 0);
        putShort(x);
    }

    private void addLong(long x) {
        prep(8, 0);
        putLong(x);
    }

    private void addBoolean(boolean x) {
        prep(1, 0);
        putBoolean(x);
    }

    private void addOffset(int off) {
        prep(4, 0);
        if (off > offset()) {
            throw new IllegalArgumentException("FlatBuffers: offset " + off + " is ahead of the buffer");
        }
        putInt(offset() - off + 4);
    }

    /** Starts a vector of count elements of elemSize bytes, aligned to alignment. */
    public void a(int elemSize, int count, int alignment) {
        notNested();
        vectorNumElems = count;
        prep(4, elemSize * count);
        prep(alignment, elemSize * count);
        nested = true;
    }

    /** Ends the vector; its offset. */
    public int b() {
        if (!nested) {
            throw new AssertionError("FlatBuffers: endVector called without startVector");
        }
        nested = false;
        putInt(vectorNumElems);
        return offset();
    }

    /** Starts a table of numFields fields. */
    public void f(int numFields) {
        notNested();
        if (vtable == null || vtable.length < numFields) {
            vtable = new int[numFields];
        }
        vtableInUse = numFields;
        Arrays.fill(vtable, 0, vtableInUse, 0);
        nested = true;
        objectStart = offset();
    }

    private void slot(int voffset) {
        vtable[voffset] = offset();
    }

    public void a(int o, boolean x, boolean d) {
        if (x != d) {
            addBoolean(x);
            slot(o);
        }
    }

    public void a(int o, byte x, int d) {
        if (x != d) {
            b(x);
            slot(o);
        }
    }

    public void a(int o, short x, int d) {
        if (x != d) {
            addShort(x);
            slot(o);
        }
    }

    public void b(int o, int x, int d) {
        if (x != d) {
            e(x);
            slot(o);
        }
    }

    public void a(int o, long x, long d) {
        if (x != d) {
            addLong(x);
            slot(o);
        }
    }

    public void c(int o, int x, int d) {
        if (x != d) {
            addOffset(x);
            slot(o);
        }
    }

    /** Ends the table; its offset. Identical vtables are shared. */
    public int e() {
        if (vtable == null || !nested) {
            throw new AssertionError("FlatBuffers: endTable called without startTable");
        }
        e(0);
        int vtableLoc = offset();
        int i = vtableInUse - 1;
        while (i >= 0 && vtable[i] == 0) {
            i--;
        }
        int trimmedSize = i + 1;
        for (; i >= 0; i--) {
            short off = (short) (vtable[i] != 0 ? vtableLoc - vtable[i] : 0);
            addShort(off);
        }
        final int standardFields = 2;
        addShort((short) (vtableLoc - objectStart));
        addShort((short) ((trimmedSize + standardFields) * 2));

        int existingVtable = 0;
        outer:
        for (i = 0; i < numVtables; i++) {
            int vt1 = bb.capacity() - vtables[i];
            int vt2 = space;
            short len = bb.getShort(vt1);
            if (len == bb.getShort(vt2)) {
                for (int j = 2; j < len; j += 2) {
                    if (bb.getShort(vt1 + j) != bb.getShort(vt2 + j)) {
                        continue outer;
                    }
                }
                existingVtable = vtables[i];
                break;
            }
        }
        if (existingVtable != 0) {
            space = bb.capacity() - vtableLoc;
            bb.putInt(space, existingVtable - vtableLoc);
        } else {
            if (numVtables == vtables.length) {
                vtables = Arrays.copyOf(vtables, numVtables * 2);
            }
            vtables[numVtables++] = offset();
            bb.putInt(bb.capacity() - vtableLoc, offset() - vtableLoc);
        }
        nested = false;
        return vtableLoc;
    }

    /** Finishes the buffer with the given root table. */
    public void finish(int rootTable) {
        prep(minalign, 4);
        addOffset(rootTable);
        bb.position(space);
        finished = true;
    }
}
