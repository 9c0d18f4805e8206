package pl.droidsonroids.gif;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native GIF decoder of android-gif-drawable (libpl_droidsonroids_gif), which this host can't
 * load. robolectric.properties instruments pl.droidsonroids.gif, so loading the library does nothing and the other
 * native calls answer 0/null; a GIF opens as a single 1x1 frame, so GifDrawable builds its buffer and doesn't animate.
 */
@Implements(GifInfoHandle.class)
public class ShadowGifInfoHandle {

    @Implementation
    protected static int getWidth(long gifFileInPtr) {
        return 1;
    }

    @Implementation
    protected static int getHeight(long gifFileInPtr) {
        return 1;
    }
}
