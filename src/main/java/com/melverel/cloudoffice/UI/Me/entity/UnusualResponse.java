package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;

import org.json.JSONObject;

public class UnusualResponse extends BaseResponse {
    private LoginLog unusual;

    public LoginLog getUnusual() {
        return unusual;
    }

    public void setUnusual(LoginLog unusual) {
        this.unusual = unusual;
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(76783);
        JSONObject object = jsonObject.optJSONObject("unusual");
        if (object != null) {
            LoginLog unusual = new LoginLog();
            unusual.parseObject(object);
            setUnusual(unusual);
        }
        MethodBeat.o(76783);
    }
}
