package com.b.a;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The TextDrawable stand-in (stubs/com/b/a): a letter tile and the colour palette. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextDrawableStandInTest {

    @Test
    public void paletteGivesOneColourAKeyAndTheTileIsFilledWithIt() {
        int color = com.b.a.a.a_2.b.a("user-42");
        assertEquals(color, com.b.a.a.a_2.b.a("user-42"));

        a_2 tile = a_2.a().b().b(0).c().d(4).b("A", color);
        assertEquals(color, tile.getPaint().getColor());

        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        tile.setBounds(0, 0, 40, 40);
        tile.draw(new Canvas(bitmap));
        assertEquals(color, bitmap.getPixel(20, 2));

        a_2 round = a_2.a().b().a(Color.WHITE).c().a("B", Color.RED);
        round.setBounds(0, 0, 40, 40);
        Bitmap roundBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        round.draw(new Canvas(roundBitmap));
        assertEquals(0, roundBitmap.getPixel(0, 0));
    }
}
