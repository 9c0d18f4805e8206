package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ConfigResult extends BaseResponse {
    private OpenConfig config;

    /**
     * Never returns null, but a fresh default with open 0 is not kept, so changes to it are lost.
     */
    public OpenConfig getConfig() {
        if (config == null) {
            return new OpenConfig();
        }
        return config;
    }

    @Override
    protected void parseJsonObject(JSONObject json) {
        // json is not null-checked; a missing "open" key gives 0.
        config = new OpenConfig();
        config.setOpen(json.optInt("open"));
    }

    public static class OpenConfig implements Serializable {
        private int open;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }
    
    private int allowState;

    public int getAllowState() {
        return allowState;
    }
}
}
