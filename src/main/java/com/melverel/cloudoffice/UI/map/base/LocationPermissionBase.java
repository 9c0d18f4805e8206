/*
 * Launches its target class only after a location check. When the context is an Activity,
 * LocationPermissionHelper.checkPermission must pass or start does nothing; a non-Activity context
 * starts without the check.
 */
package com.melverel.cloudoffice.UI.map.base;

import android.app.Activity;
import android.content.Context;

import com.melverel.cloudoffice.TedPermission.util.LocationPermissionHelper;
import com.melverel.cloudoffice.UI.user2.base.ActivityLauncher;

/**
 * 打开地图页的 builder：从页面打开时先确认定位已开启，未开启则引导到定位设置、不打开地图页
 */
public abstract class LocationPermissionBase extends ActivityLauncher {

    public LocationPermissionBase(Context context) {
        super(context);
    }

    /**
     * Returns this, typed as LocationPermissionBase, so calls can be chained before start.
     */
    public LocationPermissionBase setActivityClass(Class activityClass) {
        setTargetClass(activityClass);
        return this;
    }

    @Override
    public void start() {
        if (context instanceof Activity && !LocationPermissionHelper.checkPermission((Activity) context)) {
            return;
        }
        super.start();
    }
}
