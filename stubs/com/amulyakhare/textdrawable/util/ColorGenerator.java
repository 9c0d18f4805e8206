/*
 * Stand-in for the TextDrawable library's ColorGenerator (com.amulyakhare.textdrawable.util), which no
 * registry serves. getColor(key) picks a colour of the palette from the key's hash code, so one key always
 * gets the same colour.
 */
package com.amulyakhare.textdrawable.util;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ColorGenerator {

    public static final ColorGenerator DEFAULT = new ColorGenerator(Arrays.asList(
            0xfff16364, 0xfff58559, 0xfff9a43e, 0xffe4c62e, 0xff67bf74, 0xff59a2be, 0xff2093cd, 0xffad62a7,
            0xff805781));

    public static final ColorGenerator MATERIAL = new ColorGenerator(Arrays.asList(
            0xffe57373, 0xfff06292, 0xffba68c8, 0xff9575cd, 0xff7986cb, 0xff64b5f6, 0xff4fc3f7, 0xff4dd0e1,
            0xff4db6ac, 0xff81c784, 0xffaed581, 0xffff8a65, 0xffd4e157, 0xffffd54f, 0xffffb74d, 0xffa1887f,
            0xff90a4ae));

    private final List<Integer> colors;
    private final Random random = new Random(System.currentTimeMillis());

    private ColorGenerator(List<Integer> colors) {
        this.colors = colors;
    }

    public static ColorGenerator create(List<Integer> colors) {
        return new ColorGenerator(colors);
    }

    /** A random colour of the palette. */
    public int getRandomColor() {
        return colors.get(random.nextInt(colors.size()));
    }

    /** The colour of the palette for this key. */
    public int getColor(Object key) {
        return colors.get(Math.abs(key == null ? 0 : key.hashCode() % colors.size()));
    }
}
