package com.melverel.cloudoffice.UI.circle.pay;

import android.content.Context;

import com.melverel.cloudoffice.Base.NetPresenter;

import org.json.JSONObject;

/**
 * 支付相关的请求
 */
public class PayInfoRequest extends NetPresenter {

    private String requestUrl;

    public PayInfoRequest(Context context, String url) {
        super(context);
        this.requestUrl = url;
    }

    /**
     * Success and failure bodies share one parser, since both carry the same
     * state/message/code/data shape.
     */
    protected PayResponse parseSuccess(int state_code, String html) {
        return toTestDomain(html);
    }

    protected PayResponse parseFailure(int state_code, String html) {
        return toTestDomain(html);
    }

    /**
     * Returns null on malformed JSON or a wrongly typed field, so callers must handle null as well
     * as a failed response. Missing keys simply leave the PayResponse defaults in place.
     */
    private PayResponse toTestDomain(String html) {

        PayResponse response;

        try {

            JSONObject json = new JSONObject(html);

            response = new PayResponse();

            if (json.has("state")) {
                response.setSuccess(json.getBoolean("state"));
            }
            if (json.has("message")) {
                response.setMessage(json.getString("message"));
            }
            if (json.has("code")) {
                response.setCode(json.getInt("code"));
            }
            if (json.has("data")) {
                // json is reassigned to the nested data object; top-level fields must be read
                // before this point.
                json = json.getJSONObject("data");
                PayResponse.PayData data = new PayResponse.PayData();

                if (json.has("gid")) {
                    data.setGid(json.getString("gid"));
                }
                if (json.has("type")) {
                    data.setType(json.getString("type"));
                }
                response.setData(data);
            }

        } catch (Exception ex) {
            return null;
        }

        return response;
    }

    @Override
    public String getUrl() {
        return requestUrl;
    }

    /**
     * These overrides route parseFailureResponse to the failure parser and parseError to the success
     * parser; both end in the same parser anyway.
     */
    @Override
    protected Object parseFailureResponse(int state_code, String html) {
        return parseFailure(state_code, html);
    }

    @Override
    protected Object parseError(int state_code, String html) {
        return parseSuccess(state_code, html);
    }
}
