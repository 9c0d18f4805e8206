package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.PowerList;

public class SetPowerLoader extends RxHttpTask {
    String errorCode;

    @Override
    protected HttpMethod getRequestMethod() {

        return HttpMethod.Get;
    }

    protected PowerList parseResult(int what, String json) {

        // Parsing is delegated entirely to PowerList.fromJsonResponse.
        return PowerList.fromJsonResponse(json);
    }

    protected PowerList createResult(int what, String json) {

        // Failure result: state is false, the int is the error code and the raw string is the
        // error message.
        PowerList powerList = new PowerList();
        powerList.setState(false);
        powerList.setErrorCode(what);
        powerList.setErrorMessage(json);
        return powerList;
    }

    /**
     * Always sends set_power=1 alongside user_id. errorCode is kept only to build the URL path.
     */
    public SetPowerLoader(Context context, String userId, String errorCode) {
        super(context);
        params.put("user_id", userId);
        params.putInt("set_power", 1);
        this.errorCode = errorCode;
    }

    @Override
    public String getUrl() {
        String url = buildPath(errorCode, R.string.ba1);
        return url;
    }

    @Override
    protected Object parseResponse(int what, String body) {
        return parseResult(what, body);
    }

    @Override
    protected Object parseError(int what, String body) {
        return createResult(what, body);
    }
}
