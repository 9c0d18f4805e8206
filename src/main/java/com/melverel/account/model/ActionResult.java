package com.melverel.account.model;

import org.json.JSONObject;

/**
 * 操作返回结果
 */
public class ActionResult extends BaseResponse {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Never throws: bad JSON is printed and an ActionResult with default fields is returned;
     * success is not set here.
     */
    public static ActionResult parse(String raw) {
        ActionResult actionResult = new ActionResult();
        try {
            JSONObject object = new JSONObject(raw);
            parseCommon(actionResult, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return actionResult;
    }
}
