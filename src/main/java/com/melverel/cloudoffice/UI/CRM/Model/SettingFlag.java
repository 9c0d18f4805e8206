package com.melverel.cloudoffice.UI.CRM.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

public class SettingFlag extends JsonResponse {

    private boolean enabled;

    public SettingFlag() {
    }

    public SettingFlag(boolean invaild, int errno, String msg) {
        super(invaild, errno, msg);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        MethodBeat.i(52792);
        int isSet = jsonObject.optInt("is_set");
        // The flag is inverted: "is_set" of 0 means enabled, and a missing key reads as 0, so it
        // counts as enabled too.
        this.enabled = isSet == 0;
        MethodBeat.o(52792);
    }
}
