package com.melverel.cloudoffice.UI.Me.request2;

import android.content.Context;

import com.melverel.cloudoffice.Base.JsonApiTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.request3.StatsPresenter;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceTimeListLoader;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;

public class ItemEntityRequest extends JsonApiTask {


    public ItemEntityRequest(RequestParams params, Context context, int type, StatsPresenter listener) {
        super(params, context, type, listener);
    }

    @Override
    public AttendanceTimeListLoader parseJson(int statusCode, String responseString) throws JSONException {
        return (AttendanceTimeListLoader) new AttendanceTimeListLoader().parse(responseString);
    }

    @Override
    public void postResult(Object result) {
        ((StatsPresenter) getListener()).onMonthLoaded(((StatsPresenter) getListener()).getAttachedView(), this.resultHolder, (AttendanceTimeListLoader) result);
    }

    @Override
    public String detach() {
        return getMessage(new int[]{R.string.gy});
    }

}
