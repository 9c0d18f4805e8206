package com.melverel.cloudoffice.Util;

public class RoundUtil {

    /**
     * Strict test: a point exactly on the circle's edge is outside.
     */
    public static boolean isPointInCircle( float pointX, float pointY,float r, float circleX, float circleY) {
        if (Math.sqrt((pointX - circleX)*(pointX - circleX) + (pointY - circleY)*(pointY - circleY)) < r)
            return true;
        return false;
    }

}
