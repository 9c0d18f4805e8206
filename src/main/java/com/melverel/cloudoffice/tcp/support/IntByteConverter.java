package com.melverel.cloudoffice.tcp.support;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Little-endian packing of an int into four bytes.
 */
public class IntByteConverter {
    /**
     * 将int转化为byte数组类型
     */
    public static byte[] toBytes(int value) {
        MethodBeat.i(91717);
        // Counts the significant bits. n is how many low bytes to write, for example 300 gives use
        // 23 and n 2, producing {0x2C, 0x01, 0, 0}. Bytes not written stay zero.
        int use = Integer.numberOfLeadingZeros((value < 0) ? ~value : value);
        int n = (value < 0) ? 4 : (40 - use) / 8;
        byte[] result = new byte[4];
        for (int i = 0; i < n; i++) {
            result[i] = (byte) (value >>> (i * 8));
        }
        MethodBeat.o(91717);
        return result;
    }

    /**
     * 将byte数组转化为int类型
     */
    public static int fromBytes(byte[] array, int offset) {
        // Reads array[offset] to array[offset+3], with the lowest byte first. The array needs at
        // least offset+4 entries.
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result += (array[i + offset] & 0xFF) << 8 * i;
        }
        return result;
    }
}
