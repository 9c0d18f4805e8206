package com.melverel.cloudoffice.TedPermission;

import java.util.ArrayList;

/**
 * Reports the result of one permission request.
 */
public interface PermissionResultListener {

    void onGranted();


    /**
     *
     * @param permissions 被拒绝的权限
     */
    void onDenied(ArrayList<String> permissions);
}
