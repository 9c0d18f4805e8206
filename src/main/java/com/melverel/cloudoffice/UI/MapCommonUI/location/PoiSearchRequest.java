package com.melverel.cloudoffice.UI.MapCommonUI.location;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.model.NearbyPoiResponse;
import com.melverel.cloudoffice.Util.TextUtil;

public class PoiSearchRequest extends ListPresenter<NearbyPoiResponse> {

    public PoiSearchRequest(Context context, String tag) {
        super(context, tag);
    }

    @Override
    protected Object parseError(int totalTime, String response) {
        return newRequest(totalTime, response);
    }

    @Override
    protected Object parseSuccess(int totalTime, String response) {
        return buildRequest(totalTime, response);
    }

    protected NearbyPoiResponse buildRequest(int totalTime, String response) {
        // The cast assumes parse returns the NearbyPoiResponse it was called on.
        return (NearbyPoiResponse) new NearbyPoiResponse().parse(response);
    }

    protected NearbyPoiResponse newRequest(int totalTime, String response) {
        return new NearbyPoiResponse(false, totalTime, response);
    }

    @Override
    public String detach() {
        return prepareRequest();
    }

    public String prepareRequest() {
        String url = new StringBuffer().append("http://location.cloud.example/api/1/android/1").append(getString(R.string.o5)).toString();
        return rewriteHost(url);
    }

    /**
     * page, offset, ln and rn are always sent; mid goes only when not blank, and mn only when
     * non-zero.
     */
    public void search(int page, int offset, String ln, String rn, String mid, int mn) {
        params.put("page", page);
        params.put("offset", offset);
        params.put("ln", ln);
        params.put("rn", rn);
        if (!TextUtil.isBlank(mid)) {
            params.put("mid", mid);
        }
        // Zero means "not set" here, so an mn of 0 can never be sent.
        if (mn != 0) {
            params.put("mn", mn);
        }
        super.executeRequest(HttpMethod.Get);
    }
}
