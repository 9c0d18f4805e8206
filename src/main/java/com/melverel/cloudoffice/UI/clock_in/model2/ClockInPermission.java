package com.melverel.cloudoffice.UI.clock_in.model2;

import org.json.JSONObject;

public class ClockInPermission extends ClockApiResponse {

    private boolean creator;
    private boolean manager;
    private boolean permission;
    private boolean allowAutomatic;
    private int openAutomatic;

    public boolean isAllowAutomatic() {
        return allowAutomatic;
    }

    public int getOpenAutomatic() {
        return openAutomatic;
    }

    public boolean isCreator() {
        return creator;
    }

    /**
     * From "is_permission": whether the user may apply or clock in outside when the day has no
     * shift.
     */
    public boolean hasPermission() {
        return permission;
    }

    public boolean isManager() {
        return manager;
    }

    /**
     * The key "is_creater" must match the server spelling exactly. open_automatic is an int while
     * allow_automatic is a boolean. A null json throws NullPointerException.
     */
    @Override
    protected void parseJson(JSONObject json) {
        creator = json.optBoolean("is_creater");
        manager = json.optBoolean("is_manager");
        permission = json.optBoolean("is_permission");
        allowAutomatic = json.optBoolean("allow_automatic");
        openAutomatic = json.optInt("open_automatic");
    }
}
