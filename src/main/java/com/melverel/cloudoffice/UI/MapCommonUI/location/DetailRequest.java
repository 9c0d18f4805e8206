package com.melverel.cloudoffice.UI.MapCommonUI.location;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.model.PoiListResponse;

public class DetailRequest extends ListPresenter<PoiListResponse> {


    public DetailRequest(Context context) {
        super(context);
    }

    @Override
    protected Object parseError(int totalTime, String response) {
        return newRequest(totalTime, response);
    }

    @Override
    protected Object parseSuccess(int totalTime, String response) {
        return buildRequest(totalTime, response);
    }

    protected PoiListResponse buildRequest(int totalTime, final String response) {
        // The cast assumes parse returns the PoiListResponse it was called on.
        return (PoiListResponse) new PoiListResponse().parse(response);
    }

    protected PoiListResponse newRequest(int totalTime, final String response) {
        return new PoiListResponse(false, totalTime, response);
    }

    @Override
    public String detach() {
        return prepareRequest();
    }

    public String prepareRequest() {
        // The resource string o7 selects this endpoint's path on the shared base URL before the
        // host is rewritten.
        String url = new StringBuffer().append("http://location.cloud.example/api/1/android/1").append(getString(R.string.o7)).toString();
        return rewriteHost(url);
    }

    /**
     * Despite its name, this returns nothing; it sends a GET with gid from getKey() and the
     * result arrives through the parse callbacks.
     */
    public void isConfigHostEnabled() {
        params.put("gid", getKey());
        super.executeRequest(HttpMethod.Get);
    }
}
