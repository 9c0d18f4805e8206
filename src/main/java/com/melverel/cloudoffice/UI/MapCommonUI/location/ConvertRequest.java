package com.melverel.cloudoffice.UI.MapCommonUI.location;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.model.CityListResponse;

/**
 * Request for the convert endpoint; both success and error bodies become a CityListResponse.
 */
public class ConvertRequest extends ListPresenter<CityListResponse> {

    public ConvertRequest(Context context, String tag) {
        super(context, tag);
    }

    @Override
    protected Object parseError(int totalTime, String response) {
        // The error path wraps the raw body in a CityListResponse built with false, so callers
        // receive one type either way.
        return newRequest(totalTime, response);
    }

    @Override
    protected Object parseSuccess(int totalTime, String response) {
        return buildRequest(totalTime, response);
    }

    protected CityListResponse buildRequest(int totalTime, final String response) {
        return (CityListResponse) new CityListResponse().parse(response);
    }

    protected CityListResponse newRequest(int totalTime, final String response) {
        return new CityListResponse(false, totalTime, response);
    }

    @Override
    public String detach() {
        return prepareRequest();
    }

    public String prepareRequest() {
        // The path suffix comes from the string resource, so editing that resource changes the
        // endpoint.
        String url = new StringBuffer().append("http://location.cloud.example/api/1/android/1").append(getString(R.string.o6)).toString();
        return rewriteHost(url);
    }

    public void convert(int conver) {
        // The value is sent as query parameter "conver", spelled as it stands.
        params.put("conver", conver);
        super.executeRequest(HttpMethod.Get);
    }
}
