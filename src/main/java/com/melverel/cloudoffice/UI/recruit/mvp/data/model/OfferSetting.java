package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The response's code and message are kept in state and remark rather than in the base class
 * fields.
 */
public class OfferSetting extends BaseResponse {
    private int state;
    private String remark;
    private SettingFlag setting;

    @Override
    public int getCode() {
        return state;
    }

    @Override
    public void setCode(int code) {
        this.state = code;
    }

    @Override
    public String getMessage() {
        return remark;
    }

    @Override
    public void setMessage(String message) {
        this.remark = message;
    }

    public SettingFlag getSetting() {
        return setting;
    }

    public static class SettingFlag implements Serializable {

        private int isSet;

        public int getIsSet() {
            return isSet;
        }

        public void setIsSet(int isSet) {
            this.isSet = isSet;
        }
    
    private int state;

    public int getState() {
        return state;
    }
}

    @Override
    protected void parseJsonObject(JSONObject jsonObject) throws JSONException {
        MethodBeat.i(36852);
        setting = new SettingFlag();
        // getInt throws JSONException when "is_set" is absent or not numeric; the setting object
        // is already created before that point.
        setting.setIsSet(jsonObject.getInt("is_set"));
        MethodBeat.o(36852);
    }
}
