package com.melverel.cloudoffice.UI.clock_in.model2;

import org.json.JSONObject;

public class ClockInGroup {

    private int id;
    private int gid;
    private String name;
    private int type;
    private String shift;

    public ClockInGroup() {

    }

    /**
     * Missing keys give 0 or "". A null json throws NullPointerException.
     */
    public ClockInGroup(JSONObject json) {
        id = json.optInt("id");
        gid = json.optInt("gid");
        name = json.optString("name");
        type = json.optInt("type");
        shift = json.optString("shift");
    }

    public String getName() {
        return name;
    }

    /**
     * The group id as text; empty when the day belongs to no clock-in group (id 0).
     */
    public String getId() {
        return id == 0 ? "" : String.valueOf(id);
    }
}
