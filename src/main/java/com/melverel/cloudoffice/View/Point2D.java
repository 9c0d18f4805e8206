package com.melverel.cloudoffice.View;

/**
 * A touch point with an offset. The MODE constants are public and not final, so any code can
 * change them.
 */
public class Point2D {
    /**
     * 不进行事件处理的模式，默认为这种模式
     */
    public static int MODE_NONE = 0;

    /**
     * 第一个触屏事件
     */
    public static int MODE_FIRST = 1;

    /**
     * 第二个触屏事件
     */
    public static int MODE_SECOND = 2;


    /**
     * 第三个触屏事件
     */
    public static int MODE_THIRD = 3;


    /**
     * Offsets default to 0. The position defaults to 0 only when the empty constructor is used.
     */
    public int offsetX = 0;
    public int offsetY = 0;
    public float posX;
    public float posY;

    public Point2D() {}

    public Point2D(float x, float y) {
        this.posX = x;
        this.posY = y;
    }


}
