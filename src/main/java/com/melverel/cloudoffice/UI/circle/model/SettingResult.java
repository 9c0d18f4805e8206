package com.melverel.cloudoffice.UI.circle.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * 圈子设置 (q_setting) 的保存结果: only state, code and message are returned.
 */
public class SettingResult extends JsonResponse {

    public SettingResult() {
    }

    public SettingResult(boolean state, int code, String message) {
        super(state, code, message);
    }

    /**
     * Takes over the outcome of a parsed response.
     */
    public static SettingResult from(JsonResponse response) {
        if (response == null) {
            return new SettingResult(false, 0, null);
        }
        return new SettingResult(response.isState(), response.getCode(), response.getMessage());
    }
}
