package com.melverel.cloudoffice.TedPermission.util;

import android.app.Activity;

/**
 * Location check of the map screens: the same check and request code as PermissionChecker.
 */
public class LocationPermissionHelper {

    public static final int REQUEST_CODE = PermissionChecker.locationRequestCode;

    /**
     * True when a location provider is on; otherwise offers the location settings and returns
     * false (the screen hears back in onActivityResult with REQUEST_CODE).
     */
    public static boolean checkPermission(Activity activity) {
        return PermissionChecker.ensureLocationPermission(activity);
    }
}
