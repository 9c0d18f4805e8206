package com.melverel.cloudoffice.UI.Me.request3;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.request2.DetailEntityRequest;
import com.melverel.cloudoffice.UI.Me.request2.GroupEntityRequest;
import com.melverel.cloudoffice.UI.Me.request2.ItemEntityRequest;
import com.melverel.cloudoffice.UI.Me.request2.ListEntityRequest;
import com.melverel.cloudoffice.UI.Me.request2.SettingsEntityRequest;
import com.melverel.cloudoffice.UI.Me.request2.TimedEntityRequest;
import com.melverel.a.http.RequestParams;

/**
 * Builds attendance requests and hands their results to the presenter given at construction. Some
 * methods cast that presenter to a narrower type.
 */
public class MeRequester {
    private Context context;
    private PresenterListener presenter;

    public MeRequester(Context context, PresenterListener presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Sends GET with an empty parameter set.
     */
    public void requestDetail(int request) {
        MethodBeat.i(76934);
        RequestParams params = new RequestParams();
        new SettingsEntityRequest(params, context, request, presenter).executeRequest(HttpMethod.Get);
        MethodBeat.o(76934);
    }

    /**
     * The presenter must be a MonthStatsPresenter, or the cast throws ClassCastException before
     * any request is sent. Coordinates are sent as decimal strings via String.valueOf, for example
     * 31.5 becomes "31.5".
     */
    public void reportLocation(int request, String addr, String gps, String version, double latitude, double longitude, String address) {
        MethodBeat.i(76935);
        RequestParams params = new RequestParams();
        params.put("dev", addr);
        params.put("net", gps);
        params.put("app_version", version);
        params.put("longitude", String.valueOf(latitude));
        params.put("latitude", String.valueOf(longitude));
        params.put("address", address);
        new TimedEntityRequest(params, context, request, (MonthStatsPresenter) presenter).executeRequest(HttpMethod.Post);
        MethodBeat.o(76935);
    }

    /**
     * The aid value is sent as its decimal string.
     */
    public void requestByAid(int request, int aid) {
        MethodBeat.i(76936);
        RequestParams params = new RequestParams();
        params.put("aid", String.valueOf(aid));
        new ListEntityRequest(params, context, request, presenter).executeRequest(HttpMethod.Get);
        MethodBeat.o(76936);
    }

    /**
     * The presenter must be a StatsPresenter, or the cast throws. startTime is passed through
     * unchanged as "day".
     */
    public void requestDaily(int request, String startTime) {
        MethodBeat.i(76937);
        RequestParams params = new RequestParams();
        params.put("day", startTime);
        new GroupEntityRequest(params, context, request, (StatsPresenter) presenter).executeRequest(HttpMethod.Get);
        MethodBeat.o(76937);
    }

    /**
     * The presenter must be a StatsPresenter. The date string is sent as "month" without
     * validation.
     */
    public void requestMonthly(int request, String date) {
        MethodBeat.i(76938);
        RequestParams params = new RequestParams();
        params.put("month", date);
        new DetailEntityRequest(params, context, request, (StatsPresenter) presenter).executeRequest(HttpMethod.Get);
        MethodBeat.o(76938);
    }

    /**
     * The presenter must be a StatsPresenter. endDate is sent under the same "month" key as
     * requestMonthly.
     */
    public void requestMonthSummary(int request, String endDate) {
        MethodBeat.i(76939);
        RequestParams params = new RequestParams();
        params.put("month", endDate);
        new ItemEntityRequest(params, context, request, (StatsPresenter) presenter).executeRequest(HttpMethod.Get);
        MethodBeat.o(76939);
    }
}
