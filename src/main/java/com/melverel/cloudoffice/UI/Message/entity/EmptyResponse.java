package com.melverel.cloudoffice.UI.Message.entity;

import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.Validatable;

import org.json.JSONObject;

/**
 * @brief 只有是否成功和错误信息的情况下返回EmptyResponse对象即可
 */

public class EmptyResponse extends JsonResponse implements Validatable {
    /**
     * Nothing to parse, since only the success flag and error fields are used.
     */
    @Override
    protected void parseJsonObject(JSONObject jsonObject) {

    }

    /** A failed answer is an invalid result, which the request turns into an error. */
    @Override
    public boolean isFailed() {
        return !isSuccess();
    }

    public EmptyResponse() {
    }

    public EmptyResponse(boolean isSuc, int errorCode, String errorMsg) {
        super(isSuc, errorCode, errorMsg);
    }

}
