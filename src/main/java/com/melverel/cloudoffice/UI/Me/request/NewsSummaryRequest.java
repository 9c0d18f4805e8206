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
 * Fetches news summary; it is built the same way as NewsDetailRequest and differs only in the
 * endpoint.
 */
public class NewsSummaryRequest extends NewsBaseRequest {
    @Override
    protected Object parseError(int i, String response) {
        MethodBeat.i(77306);
        BaseResponse parseJsonResponse = parseJsonResponse(i, response);
        MethodBeat.o(77306);
        return parseJsonResponse;
    }

    @Override
    protected Object parseFailureResponse(int i, String message) {
        MethodBeat.i(77305);
        BaseResponse createResponse = createResponse(i, message);
        MethodBeat.o(77305);
        return createResponse;
    }

    public NewsSummaryRequest(Context context, String key, RequestParams requestParams) {
        super(context, key);
        this.params = requestParams;
    }

    protected BaseResponse parseJsonResponse(int i, String response) {
        MethodBeat.i(77302);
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
        MethodBeat.o(77302);
        return baseResponse;
    }

    protected BaseResponse createResponse(int i, String message) {
        MethodBeat.i(77303);
        // The false flag marks the result as failed with the given code and message.
        BaseResponse baseResponse = new BaseResponse(false, i, message);
        MethodBeat.o(77303);
        return baseResponse;
    }

    @Override
    public String detach() {
        MethodBeat.i(77304);
        String stringRes = getStringRes(R.string.pf);
        MethodBeat.o(77304);
        return stringRes;
    }
}
