package com.melverel.cloudoffice.Util;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 计算几何工具类
 */

public class GeometryUtil {
    /**
     * 判断点是否在圆内
     */
    public static boolean isPointInCircle(float x, float y, float radius, float circleX,
                                          float circleY) {
        MethodBeat.i(90448);
        float dx = x - circleX;
        float dy = y - circleY;
        // Strictly inside: a point exactly on the edge returns false.
        boolean isInCircle = Math.sqrt(dx * dx + dy * dy) < radius;
        MethodBeat.o(90448);
        return isInCircle;
    }
}
