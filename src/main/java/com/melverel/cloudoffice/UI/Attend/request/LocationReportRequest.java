package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.model.ConfigResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a longitude and latitude pair by POST and maps the reply to a ConfigResponse.
 */
public class LocationReportRequest extends AttendBaseRequest {

    /**
     * Both coordinates are sent exactly as the strings given. This constructor does no range or
     * format check.
     */
    public LocationReportRequest(Context context, String configHost, String longitude, String latitude) {
        super(context, configHost);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    protected ConfigResponse parseResult(int code, String result) {
        ConfigResponse resp = new ConfigResponse();
        // On malformed JSON the stack trace is printed and resp is still returned as created
        // above. The object from createDefault is not used here.
        try {
            resp.parseJson(new JSONObject(result));
        } catch (JSONException e) {
            e.printStackTrace();
            createDefault(code, result);
        }
        return resp;
    }

    /**
     * Only the header fields are read. If the text is not JSON, an empty ConfigResponse is
     * returned.
     */
    protected ConfigResponse createDefault(int code, String result) {
        ConfigResponse resp = new ConfigResponse();
        try {
            ConfigResponse.parseHeader(resp, new JSONObject(result));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resp;
    }

    @Override
    public String detach() {
        return buildUrl(R.string.gs);
    }

    @Override
    protected Object onSuccess(int code, String result) {
        return parseResult(code, result);
    }

    @Override
    protected Object onFailureResult(int code, String result) {
        return createDefault(code, result);
    }
}
