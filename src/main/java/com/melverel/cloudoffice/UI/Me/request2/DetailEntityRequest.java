package com.melverel.cloudoffice.UI.Me.request2;

import android.content.Context;

import com.melverel.cloudoffice.Base.JsonApiTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.request3.StatsPresenter;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceStatsLoader;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;

public class DetailEntityRequest extends JsonApiTask {

    public DetailEntityRequest(RequestParams params, Context context, int type, StatsPresenter listener) {
        super(params, context, type, listener);
    }

    @Override
    public AttendanceStatsLoader parseJson(int statusCode, String responseString) throws JSONException {
        return (AttendanceStatsLoader) new AttendanceStatsLoader().parse(responseString);
    }

    @Override
    public void postResult(Object result) {
        ((StatsPresenter) getListener()).onDailyLoaded(((StatsPresenter) getListener()).getAttachedView(), this.resultHolder, (AttendanceStatsLoader) result);
    }

    @Override
    public String detach() {
        return getMessage(new int[]{R.string.gv});
    }
}
