package com.melverel.cloudoffice.TedPermission;

/**
 * One permission request of a screen as its listener sees it; wraps the PermissionRequester that
 * runs the request chain.
 */
public class PermissionHelper {

    /**
     * Return true from a callback to stop the request chain, false to let it go on.
     */
    public interface PermissionListener {
        boolean onGranted(PermissionHelper helper, String[] permissions, int scene, int requestCode, boolean proxyPermissions);

        boolean onDenied(PermissionHelper helper, String[] permissions, int scene, int requestCode);
    }

    private final PermissionRequester requester;

    public PermissionHelper(PermissionRequester requester) {
        this.requester = requester;
    }

    /**
     * Adapts a listener to the requester's callback.
     */
    public static PermissionRequester.PermissionDeniedListener wrap(final PermissionListener listener) {
        return new PermissionRequester.PermissionDeniedListener() {
            @Override
            public boolean onDenied(PermissionRequester requester, String[] permissions, int index, int total) {
                return listener.onDenied(new PermissionHelper(requester), permissions, index, total);
            }

            @Override
            public boolean onGranted(PermissionRequester requester, String[] permissions, int index, int total, boolean isLast) {
                return listener.onGranted(new PermissionHelper(requester), permissions, index, total, isLast);
            }
        };
    }
}
