/*
 * Wraps the account file log with chainable calls: append, newLine and separator return the same
 * object, and commit flushes what was written. create2, create and get each just build a new
 * instance. enabled is fixed at construction from the app's debuggable flag.
 */
package com.melverel.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.melverel.cloudoffice.Util.filelog.AccountFileLogHelper;
import com.melverel.cloudoffice.Util.filelog.FileLogHelper;

public class ApiHelperFactory extends AccountFileLogHelper {

    /**
     * Whether the account requests write their file log: only in a debuggable build.
     */
    private final boolean enabled;

    public static ApiHelperFactory create2(Context context) {
        ApiHelperFactory helper = new ApiHelperFactory(context);
        return helper;
    }

    public static ApiHelperFactory create(Context context) {
        return new ApiHelperFactory(context);
    }

    public static ApiHelperFactory get(Context context) {
        return new ApiHelperFactory(context);
    }

    ApiHelperFactory(Context context) {
        super(context);
        ApplicationInfo info = context != null ? context.getApplicationInfo() : null;
        // A null context or missing application info gives false, as does a build without
        // FLAG_DEBUGGABLE.
        enabled = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDebugEnabled() {
        return enabled;
    }

    public FileLogHelper getFileLogger() {
        return this;
    }

    public ApiHelperFactory append(String message) {
        log(message);
        return this;
    }

    @Override
    public ApiHelperFactory newLine() {
        super.newLine();
        return this;
    }

    public ApiHelperFactory separator() {
        divider();
        return this;
    }

    public void commit() {
        flush();
    }
}
