package com.melverel.cloudoffice.Util;

import com.tencent.matrix.trace.core.MethodBeat;

public class GeometryUtils {

    public static double distance(double x1, double y1, double x2, double y2) {
        MethodBeat.i(89687);
        // This is the Euclidean distance. For example, (0,0) to (3,4) gives 5.
        double result = Math.sqrt((Math.abs(x1 - x2) * Math.abs(x1 - x2)) + (Math.abs(y1 - y2) * Math.abs(y1 - y2)));
        MethodBeat.o(89687);
        return result;
    }

    /**
     * atan2 takes x first here, so the angle is measured from the y axis. For example, (1,0) gives
     * 90 and (0,1) gives 0.
     */
    public static double angle(double x, double y) {
        MethodBeat.i(89688);
        double angle = Math.toDegrees(Math.atan2(x, y));
        MethodBeat.o(89688);
        return angle;
    }

}
