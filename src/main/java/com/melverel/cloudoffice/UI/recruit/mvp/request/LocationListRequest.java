package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LocationList;

/**
 * Fetches a LocationList by GET with the given params.
 */
public class LocationListRequest extends RecruitRequest<LocationList> {

    public LocationListRequest(RequestParams params, Context state) {
        super(params, state);
    }

    @Override
    protected LocationList onParseSuccess(int state, String json) {
        return new LocationList().parse(json);
    }

    @Override
    protected LocationList createErrorResult(int state, String result) {
        // A failed call yields an empty LocationList carrying the status code and raw text as its
        // message.
        LocationList locations = new LocationList();
        locations.setCode(state);
        locations.setMessage(result);
        return locations;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cdh;
    }
}
