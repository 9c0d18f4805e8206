/*
 * Stand-in for an unknown helper library's ResourceHelper (com.android.ResourceHelper), which no registry
 * serves: the text of a string resource, read through the running application.
 */
package com.android;

import android.app.Application;
import android.content.Context;

public final class ResourceHelper {

    private ResourceHelper() {
    }

    /** The running application, as android.app.ActivityThread knows it. */
    static Context application() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Application) {
                return (Application) app;
            }
        } catch (ReflectiveOperationException ignored) {
            // not running inside an app
        }
        throw new IllegalStateException("No running application");
    }

    public static String getString(int resId) {
        return application().getString(resId);
    }
}
