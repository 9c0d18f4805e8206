package com.melverel.cloudoffice.Util;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ColorPalette
{
    /**
     * These palettes are public and mutable statics; reassigning them changes colors everywhere.
     */
    public static ColorPalette primaryPalette;
    public static ColorPalette accentPalette;

    static
    {
        MethodBeat.i(89260);
        primaryPalette =  ColorPalette.create(Arrays.asList(
                -957596, -686759, -416706,
                -1784274, -9977996, -10902850,
                -14642227, -5414233, -8366207));

        accentPalette = ColorPalette.create(Arrays.asList(
                        -869959, -478775, -2247452,
                        -3491098, -4406299, -5055749,
                        -5774853, -6888982, -5841962,
                        -4135998, -2626880, -14926,
                        -1971574, -203885, -9306,
                        -3095361, -3616041)
        );
        MethodBeat.o(89260);
    }

    private final List<Integer> colors;
    private final Random random;

    public static ColorPalette create(List<Integer> colors)
    {
        MethodBeat.i(89257);
        ColorPalette colorPalette = new ColorPalette(colors);
        MethodBeat.o(89257);
        return colorPalette;
    }

    private ColorPalette(List<Integer> colors)
    {
        MethodBeat.i(89258);
        this.colors = colors;
        // The Random is never used by pickColor.
        this.random = new Random(System.currentTimeMillis());
        MethodBeat.o(89258);
    }

    /**
     * Same object hash, same color, so the choice is stable for a given object. Note that
     * Math.abs(Integer.MIN_VALUE) stays negative, which would make the index negative.
     */
    public int pickColor(Object view)
    {
        MethodBeat.i(89259);
        int pickedColor = colors.get(Math.abs(view.hashCode()) % colors.size());
        MethodBeat.o(89259);
        return pickedColor;
    }
}
