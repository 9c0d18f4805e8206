package com.melverel.cloudoffice.UI.Me.request2;

import android.content.Context;

import com.melverel.cloudoffice.Base.JsonApiTask;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceDetailLoader;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;

public class SettingsEntityRequest extends JsonApiTask {

    private boolean executing;

    public SettingsEntityRequest(RequestParams params, Context context, int type, PresenterListener listener) {
        super(params, context, type, listener);
    }


    @Override
    public AttendanceDetailLoader parseJson(int statusCode, String responseString) throws JSONException {
        AttendanceDetailLoader result = (AttendanceDetailLoader) new AttendanceDetailLoader().parse(responseString);
        params.getStringParams().clear();
        return result;
    }

    @Override
    public void executeRequest(HttpMethod httpMethod) {

        executing = true;

        super.executeRequest(httpMethod);

    }

    @Override
    public String detach() {
        return getMessage(new int[]{R.string.gk});
    }


}
