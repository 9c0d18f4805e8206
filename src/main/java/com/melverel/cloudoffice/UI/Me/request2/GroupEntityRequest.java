package com.melverel.cloudoffice.UI.Me.request2;

import android.content.Context;

import com.melverel.cloudoffice.Base.JsonApiTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.request3.StatsPresenter;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceListLoader;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;

public class GroupEntityRequest extends JsonApiTask {

    public GroupEntityRequest(RequestParams params, Context context, int type, StatsPresenter listener) {
        super(params, context, type, listener);
    }

    @Override
    public AttendanceListLoader parseJson(int statusCode, String responseString) throws JSONException {
        return (AttendanceListLoader) new AttendanceListLoader().parse(responseString);
    }

    @Override
    public String detach() {
        return getMessage(new int[]{R.string.gw});
    }

}
