package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.circle.model.CircleForm;
import com.melverel.cloudoffice.UI.circle.model.CircleFormResponse;

/**
 * Function: 设置接口
 */

public class CircleSettingRequest extends CircleBaseRequest {

    private CircleForm setting;

    public CircleSettingRequest(Context context) {
        super(context);
    }

    @Override
    protected CircleFormResponse buildTextResult(int errorCode, String validResponse) {
        return (CircleFormResponse) new CircleFormResponse(setting).fromJson(validResponse);
    }

    @Override
    protected CircleFormResponse buildStatusResult(int errorCode, String message) {
        return new CircleFormResponse(false, errorCode, message);
    }

    /**
     * Keeps the form so the response can be built from it; params are replaced by the form's data,
     * so earlier params are lost.
     */
    public void configure(String gid, CircleForm setting) {
        this.setting = setting;
        params = setting.toFormData();
        params.put("c", "misc");
        params.put("m", "q_setting");
        params.put("gid", gid);
        // Sends at once as a POST; the setting is stored first so buildTextResult can read it.
        super.execute(HttpMethod.Post);
    }
}
