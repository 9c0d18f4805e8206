/*
 * Stand-in for AndroidWheelView's DensityUtil (androidwheelview.dusunboy.github.com.library.util), which
 * no registry serves: dp to px.
 */
package androidwheelview.dusunboy.github.com.library.util;

import android.content.Context;

public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        return androidwheelview.dusunboy.github.com.library.d.b_2.a(context, dpValue);
    }
}
