package com.melverel.cloudoffice.UI.Me.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class SwitchSettingModel extends BaseModel {
    private int setting;

    public void setSetting(int setting) {
        this.setting = setting;
    }

    /**
     * A missing "set" key reads as 0.
     */
    @Override
    protected void parseJson(JSONObject data) {
        MethodBeat.i(74886);
        setSetting(data.optInt("set"));
        MethodBeat.o(74886);
    }
}
