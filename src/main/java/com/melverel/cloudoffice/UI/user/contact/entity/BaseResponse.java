package com.melverel.cloudoffice.UI.user.contact.entity;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.Validatable;

import org.json.JSONObject;

/**
 * 基本返回结果实体类
 */
public class BaseResponse implements Validatable {
    /** 是否成功 */
    protected boolean state;
    /** 错误代码 */
    protected int errorCode;
    /** 错误信息 */
    protected String errorMessage;
    /** 请求状态代码 */
    protected int statusCode;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Resolves the string resource msgId and returns it only when errorMessage is empty.
     */
    public String getMessageFromResource(int msgId) {
        MethodBeat.i(63244);
        String msg = YYWCloudOfficeApplication.getInstance().getString(msgId);
        String def = getMessageOrDefault(msg);
        MethodBeat.o(63244);
        return def;
    }

    public String getMessageOrDefault(String _default) {
        MethodBeat.i(63245);
        String msg = TextUtils.isEmpty(errorMessage) ? _default : errorMessage;
        MethodBeat.o(63245);
        return msg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public boolean isFailed() {
        return !state;
    }

    /**
     * Unlike BaseResult.readBaseJson, only an integer 1 counts as success; a boolean true gives
     * false. The data object must not be null.
     */
    protected static void parseBaseFields(BaseResponse response, JSONObject data) {
        MethodBeat.i(63246);
        response.state = data.optInt("state") == 1;
        response.errorCode = data.optInt("code");
        response.errorMessage = data.optString("message");
        MethodBeat.o(63246);
    }
}
