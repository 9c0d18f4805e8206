package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import org.json.JSONObject;

/**
 * The resume setting of the current user: whether it is switched on.
 */
public class ResumeSettingResult extends BaseResponse {

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    protected void parseJsonObject(JSONObject obj) {
        setEnabled(obj.optInt("status") == 1);
    }
}
