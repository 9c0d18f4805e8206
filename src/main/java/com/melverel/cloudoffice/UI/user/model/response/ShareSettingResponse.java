package com.melverel.cloudoffice.UI.user.model.response;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class ShareSettingResponse extends com.melverel.cloudoffice.UI.user.model.response.BaseResponse {

    private String note;
    private int settingFlag;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    protected void onParseObject(JSONObject data) {
        MethodBeat.i(66988);
        // The has() check keeps the previous flag when "set" is absent instead of resetting it to
        // 0.
        if (data != null && data.has("set")){
           settingFlag  =data.optInt("set");
        }

        MethodBeat.o(66988);
    }

    /**
     * Only exactly 1 enables; 0, a missing key or any other number disables.
     */
    public boolean isEnabled() {
        return settingFlag == 1;
    }

}
