package com.melverel.cloudoffice.TedPermission.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Event carrying the outcome of a permission request and the permissions it covers.
 */
public class PermissionEvent {
    public boolean granted;
    public ArrayList<String> permissions;

    public PermissionEvent(boolean granted, ArrayList<String> permissions) {
        this.granted = granted;
        this.permissions = permissions;
    }

    public boolean getGranted() {
        return this.granted;
    }

    public ArrayList<String> getPermissions() {
        return this.permissions;
    }

    /**
     * Posts a new event on the default bus; subscribers receive the list reference as passed, not
     * a copy.
     */
    public static void post(boolean granted, ArrayList<String> permissions) {
        MethodBeat.i(88992);
        EventBus.getDefault().post(new PermissionEvent(granted, permissions));
        MethodBeat.o(88992);
    }
}
