/*
 * Stand-in for part of a mobile one-tap login SDK (com.obnolio.loginmobileauth), which no registry serves;
 * the tree holds only its sign-in activity. There is no operator service here:
 * the id of a drawable of the app by its name (0 when absent).
 */
package com.obnolio.loginmobileauth.util;

import android.content.Context;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int getDrawableId(Context context, String name) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
