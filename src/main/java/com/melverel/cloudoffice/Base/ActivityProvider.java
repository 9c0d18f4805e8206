package com.melverel.cloudoffice.Base;

import android.app.Activity;

/**
 * 提供所在 Activity 的界面
 */
public interface ActivityProvider {

    /**
     * Returns the implementer itself when it is an Activity, otherwise null unless overridden.
     */
    default Activity getHostActivity() {
        return this instanceof Activity ? (Activity) this : null;
    }
}
