package com.melverel.cloudoffice.UI.user.contact.entity;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Validatable;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class BaseResult implements Validatable {

    public boolean state;

    public int errorCode;

    public String errorMessage;

    public String signature;

    private int statusCode;

    public void setSignature(String signature) {
        this.signature = signature;
    }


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

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * 读取基本API返回结果
     */
    protected void readBaseJson(JSONObject root) {
        MethodBeat.i(63146);
        if (root != null) {
            this.state = root.optInt("state") == 1;
            if (!this.state) {
                this.state = root.optBoolean("state");
            }
            this.errorCode = root.optInt("code");
            this.errorMessage = root.optString("message");
        }
        MethodBeat.o(63146);
    }

    /**
     * Posts this result on the default EventBus to whatever subscribers are registered for its
     * type.
     */
    @Deprecated
    public void postEvent() {
        MethodBeat.i(63147);
        EventBus.getDefault().post(this);
        MethodBeat.o(63147);
    }

    /**
     *
     * @param _default 默认string,当errorMessage空字符串时使用
     * @return errorMessage或默认string
     */
    public String getErrorMessageOr(String _default) {
        // An empty message counts as absent, not only a null one.
        MethodBeat.i(63148);
        String msg = TextUtils.isEmpty(errorMessage) ? _default : errorMessage;
        MethodBeat.o(63148);
        return msg;
    }

    @Override
    public boolean isFailed() {
        return !state;
    }
}
