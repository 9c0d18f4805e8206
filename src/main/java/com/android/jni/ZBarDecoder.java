package com.android.jni;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 类ZBarDecoder实现了一个识别图形的算法.
 */
public class ZBarDecoder {
    static {
        // MethodBeat.i and MethodBeat.o bracket the library load with the same id, so a trace
        // records the load time of the native library.
        MethodBeat.i(96154);
        System.loadLibrary("ZBarDecoder");
        MethodBeat.o(96154);
    }

    /**
     * 识别图形.
     * @param data 图形的字节数组
     * @param width 图形宽度
     * @param height 图形高度
     * @param x1 截取的左上角点x坐标
     * @param y1 截取的左上角点y坐标
     * @param x2 截取的右下角点x坐标
     * @param y2 截取的右下角点y坐标
     * @return 返回识别结果
     */
    public native String decodeCrop (byte[] data, int width, int height, int x1, int y1, int x2, int y2);
}
