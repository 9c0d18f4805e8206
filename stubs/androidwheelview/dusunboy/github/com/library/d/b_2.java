/*
 * Stand-in for AndroidWheelView's size helper, which no registry serves, under the obfuscated name
 * androidwheelview.dusunboy.github.com.library.d.b_2 that its callers use: a(ctx, dp) = dp to px,
 * b(ctx, sp) = sp to px, c(ctx, px) = px to dp.
 */
package androidwheelview.dusunboy.github.com.library.d;

import android.content.Context;

public final class b_2 {

    private b_2() {
    }

    public static int a(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int b(Context context, float spValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    public static int c(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
