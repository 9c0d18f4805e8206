package com.melverel.cloudoffice.TedPermission;

import android.content.Context;

/**
 * Builds one permission request for a PermissionRequester task: it holds the permissions, the
 * rationale and the listener, and request() hands them to a PermissionLauncher.
 */
public class PermissionRequestHelper {

    private final Context context;
    private String[] permissions;
    private String rationale;
    private String denyMessage;
    private boolean settingButton = true;
    private PermissionResultListener listener;

    public PermissionRequestHelper(Context context) {
        this.context = context;
    }

    public PermissionRequestHelper setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequestHelper setRationale(String rationale) {
        this.rationale = rationale;
        return this;
    }

    public String getRationale() {
        return rationale;
    }

    public PermissionRequestHelper setListener(PermissionResultListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Checks the permissions and asks for the missing ones; the listener hears the result.
     */
    public void request() {
        if (listener == null) {
            throw new IllegalArgumentException("You must setListener() on PermissionRequestHelper");
        }
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("You must setPermissions() on PermissionRequestHelper");
        }
        PermissionLauncher launcher = new PermissionLauncher(context);
        launcher.permissions = permissions;
        launcher.rationaleMessage = rationale;
        launcher.denyMessage = denyMessage;
        launcher.settingButton = settingButton;
        launcher.listener = listener;
        launcher.check();
    }
}
