/*
 * Plane geometry helpers for the Euclidean distance between two points and the angle of a vector
 * in degrees.
 */
package com.melverel.cloudoffice.Util;

public class MathUtil {
    /**
     * 计算2点的坐标距离
     */
    public static double distance(double x1, double y1, double x2, double y2) {
        // E.g. (0,0) to (3,4) gives sqrt(9+16) = 5; the abs calls do not change the squares.
        return Math.sqrt(Math.abs(x1 - x2) * Math.abs(x1 - x2) + Math.abs(y1 - y2) * Math.abs(y1 - y2));
    }

    public static double atan2Degrees(double y, double x) {
        // The result lies in -180..180; e.g. y=1, x=-1 gives 135.
        return Math.toDegrees(Math.atan2(y, x));
    }
}
