/*
 * Builds a safety question check result from the server's JSON reply, taking the user id, token
 * and bind-mobile flag from its data object when present.
 */
package com.melverel.cloudoffice.UI.user.account.entity;

import com.melverel.account.model.BaseResponse;

import org.json.JSONObject;

/**
 * 密保问题校验结果：通过后带回用户 id 与令牌；未绑定手机的账号须先绑定手机
 */
public class SafeQuestionResult extends BaseResponse {

    public String userId;
    public String token;
    /**
     * 提示文字：失败时为错误信息，成功时为服务端给出的提示
     */
    public String message;
    public boolean needBindMobile;

    public static SafeQuestionResult parse(String raw) {
        SafeQuestionResult result = new SafeQuestionResult();
        try {
            JSONObject root = new JSONObject(raw);
            parseCommon(result, root);
            JSONObject data = root.optJSONObject("data");
            if (data != null) {
                result.userId = data.optString("user_id");
                result.token = data.optString("token");
                // Only an integer 1 sets the flag; a missing key reads as 0, which gives false.
                result.needBindMobile = data.optInt("need_bind_mobile") == 1;
            }
            // On success the message is the root message key or null; on failure it keeps the
            // message the base response already holds.
            result.message = result.isState() ? root.optString("message", null) : result.getMessage();
        } catch (Exception e) {
            result.setState(false);
            result.setMessage(raw);
            result.message = raw;
        }
        return result;
    }
}
