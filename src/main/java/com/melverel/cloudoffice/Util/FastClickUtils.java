package com.melverel.cloudoffice.Util;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * lastClickTime is shared by every caller, so a click anywhere counts against the next click
 * everywhere.
 */
public class FastClickUtils {
    private static long lastClickTime;

    // 过滤重复点击

    public synchronized static boolean isRapidClick() {
        MethodBeat.i(90490);
        //获取当前的系统时间的毫秒数
        long currentTimeMillis = System.currentTimeMillis();
        //判断当前按键是否是快速点击事件  500毫秒内为快速点击
        boolean result = currentTimeMillis - lastClickTime <= 500;
        lastClickTime = currentTimeMillis;
        MethodBeat.o(90490);
        return result;
    }
}
