package com.melverel.cloudoffice.UI.Me.entity.location;

import com.melverel.a.http.RequestParams;

/**
 * Permission flags sent as request parameters together with the user and the manager marker.
 */
public class AttendancePermissions {

    public boolean member;
    public boolean architect;
    public boolean schedules;
    public boolean calendar;
    public boolean information;
    public boolean customer;
    public boolean attendance;
    public boolean files;
    public boolean sms;
    private String userId;
    private boolean isManager;

    public AttendancePermissions(String userId, boolean isManager) {
        this.userId = userId;
        this.isManager = isManager;
    }

    public RequestParams toParams() {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        // The manager marker is 1 for a manager and 2 otherwise, while the permission flags below
        // use "1" and "0".
        params.putInt("is_manager", isManager ? 1 : 2);
        params.put("member", toFlag(member));
        params.put("architect", toFlag(architect));
        params.put("schedules", toFlag(schedules));
        params.put("calendar", toFlag(calendar));
        params.put("information", toFlag(information));
        params.put("customer", toFlag(customer));
        params.put("attendance", toFlag(attendance));
        params.put("files", toFlag(files));
        params.put("sms", toFlag(sms));
        return params;
    }

    private String toFlag(boolean flag) {
        return flag ? "1" : "0";
    }
}
