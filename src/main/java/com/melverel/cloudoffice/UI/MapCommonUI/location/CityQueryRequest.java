package com.melverel.cloudoffice.UI.MapCommonUI.location;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.model.ResultResponse;

public class CityQueryRequest extends ListPresenter<ResultResponse> {

    public CityQueryRequest(Context context) {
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

    protected ResultResponse buildRequest(int totalTime, String response) {
        // The cast assumes parse returns the ResultResponse it was called on.
        return (ResultResponse) new ResultResponse().parse(response);
    }

    protected ResultResponse newRequest(int totalTime, String response) {
        // Error bodies are wrapped in a ResultResponse marked false, so listeners handle one type.
        return new ResultResponse(false, totalTime, response);
    }

    @Override
    public String detach() {
        return prepareRequest();
    }

    public String prepareRequest() {
        String url = new StringBuffer().append("http://location.cloud.example/api/1/android/1").append(getString(R.string.o9)).toString();
        return rewriteHost(url);
    }

    /**
     * Posts the city code with gid set from getKey().
     */
    public void toTestDomain(String citycode) {
        params.put("citycode", citycode);
        params.put("gid", getKey());
        // Clears encrypted before the POST, so this request is sent with encryption off.
        encrypted = false;
        super.executeRequest(HttpMethod.Post);

    }
}
