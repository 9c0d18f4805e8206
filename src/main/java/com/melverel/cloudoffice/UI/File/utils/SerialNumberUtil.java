package com.melverel.cloudoffice.UI.File.utils;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Builds zero-padded serial numbers.
 */
public class SerialNumberUtil {
    // 重复 0 num 次返回连接的字符串
    public static String repeatZeros(int num) {
        MethodBeat.i(48642);
        StringBuilder zeros = new StringBuilder();
        for (int i = 0; i < num; i++) {
            zeros.append("0");
        }
        String result = zeros.toString();
        MethodBeat.o(48642);
        return result;
    }

    /**
     * 序列递增：前位补0递增序号
     */
    public static String nextSerial(String curNum, String serialPos, int step) {
        MethodBeat.i(48643);
        int serialLen = Integer.parseInt(serialPos);
        if (serialLen >= curNum.length()) {
            int currentIndex = Integer.parseInt(curNum) + step;
            // A negative zeroCnt, where the result outgrows the width, simply adds no zeros.
            int zeroCnt = serialLen - String.valueOf(currentIndex).length();
            String result = repeatZeros(zeroCnt) + currentIndex;
            MethodBeat.o(48643);
            return result;
        } else {
            String result = nextSerial(curNum, (curNum.length() + 1) + "", step);
            MethodBeat.o(48643);
            return result;
        }
    }
}
