package com.melverel.cloudoffice.UI.MapCommonUI.location;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.model.PoiSearchResponse;

public class KeywordSearchRequest extends ListPresenter<PoiSearchResponse> {
    /**
     * Kept from the last search call so buildRequest can hand it to the parsed PoiSearchResponse;
     * a later search overwrites it before the earlier reply is parsed.
     */
    private String keywords;

    public KeywordSearchRequest(Context context, String tag) {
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

    protected PoiSearchResponse buildRequest(int totalTime, final String response) {
        return (PoiSearchResponse) new PoiSearchResponse(context, keywords).parse(response);
    }

    protected PoiSearchResponse newRequest(int totalTime, final String response) {
        return new PoiSearchResponse(false, totalTime, response);
    }

    @Override
    public String detach() {
        return prepareRequest();
    }

    public String prepareRequest() {
        String url = new StringBuffer().append("http://location.cloud.example/api/1/android/1").append(getString(R.string.o8)).toString();
        return rewriteHost(url);
    }

    public void search(int page, int offset, String ln, String rn, int mn, String ket, String citycode) {
        // Must run before executeRequest, since parsing reads this field.
        this.keywords = ket;
        // Unlike PoiSearchRequest, page and offset are dropped when zero, and ln and rn when
        // empty.
        if (page != 0) {
            params.put("page", page);
        }

        if (offset != 0) {
            params.put("offset", offset);
        }

        if (!TextUtils.isEmpty(ln)) {
            params.put("ln", ln);
        }

        if (!TextUtils.isEmpty(rn)) {
            params.put("rn", rn);
        }

        // Here -1 marks mn as unset, so 0 is sent; PoiSearchRequest treats 0 as unset instead.
        if (mn != -1) {
            params.put("mn", mn);
        }

        // keywords is always put, even when ket is null or empty.
        params.put("keywords", ket);

        if (!(TextUtils.isEmpty(citycode))) {
            params.put("citycode", citycode);
        }

        super.executeRequest(HttpMethod.Get);

    }
}
