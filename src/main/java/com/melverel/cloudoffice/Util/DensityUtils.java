package com.melverel.cloudoffice.Util;

import android.content.Context;

/**
 * dp to pixel conversion of DisplayUtil under the name some screens use.
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }
}
