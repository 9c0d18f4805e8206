/*
 * Stand-in for AndroidWheelView's DensityUtil (androidwheelview.dusunboy.github.com.library.util), which
 * no registry serves: dip2px(ctx, dp) = dp to px, sp2px(ctx, sp) = sp to px, px2dip(ctx, px) = px to dp.
 */
package androidwheelview.dusunboy.github.com.library.util;

import android.content.Context;

public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
