package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.UI.News.request.NewsBaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches news detail; parsing and error handling are in the two methods below.
 */
public class NewsDetailRequest extends NewsBaseRequest {
    @Override
    protected Object parseError(int i, String response) {
        MethodBeat.i(77180);
        BaseResponse parseJsonResponse = parseJsonResponse(i, response);
        MethodBeat.o(77180);
        return parseJsonResponse;
    }

    @Override
    protected Object parseFailureResponse(int i, String message) {
        MethodBeat.i(77179);
        BaseResponse createResponse = createResponse(i, message);
        MethodBeat.o(77179);
        return createResponse;
    }

    public NewsDetailRequest(Context context, String key, RequestParams requestParams) {
        super(context, key);
        this.params = requestParams;
    }

    protected BaseResponse parseJsonResponse(int i, String response) {
        MethodBeat.i(77176);
        BaseResponse baseResponse = new BaseResponse();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            BaseResponse.fillFromJson(baseResponse, jsonObject);
        }
        MethodBeat.o(77176);
        return baseResponse;
    }

    protected BaseResponse createResponse(int i, String message) {
        MethodBeat.i(77177);
        // The false flag marks the result as failed with the given code and message.
        BaseResponse baseResponse = new BaseResponse(false, i, message);
        MethodBeat.o(77177);
        return baseResponse;
    }

    @Override
    public String detach() {
        MethodBeat.i(77178);
        String stringRes = getStringRes(R.string.p_);
        MethodBeat.o(77178);
        return stringRes;
    }
}
