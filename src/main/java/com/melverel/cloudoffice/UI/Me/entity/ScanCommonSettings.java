package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanCommonSettings extends TaskResult {
    // 扫码是否开启
    public boolean scan;
    public boolean common;


    public ScanCommonSettings() {
    }

    /**
     * The data object is parsed only when the base TaskResult parse reports success. Otherwise
     * scan and common stay false.
     */
    public ScanCommonSettings(String origin) throws JSONException {
        super(origin);
        MethodBeat.i(76736);
        if (state) {
            JSONObject obj = new JSONObject(origin);
            JSONObject json = obj.optJSONObject("data");
            if (json != null) {
                // Only the value 1 turns the switch on; a missing value or any other number gives
                // false.
                scan = json.optInt("scan") == 1;
                common = json.optInt("common") == 1;
            }
        }
        MethodBeat.o(76736);
    }
}
