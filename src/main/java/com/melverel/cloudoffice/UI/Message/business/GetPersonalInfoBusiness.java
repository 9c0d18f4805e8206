package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.UI.recruit.mvp.request.RecruitRequest;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ResumeListResponse;
import com.melverel.a.http.RequestParams;

/**
 * Extends the recruit request base, not the group base. Here parseResponse is the success hook and
 * parseError builds the failure.
 */
public class GetPersonalInfoBusiness extends RecruitRequest {

    public GetPersonalInfoBusiness(RequestParams params, Context context, String g_id) {
        super(params, context, g_id);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected Object parseResponse(int statusCode, String rawResult) {
        MethodBeat.i(57525);
        ResumeListResponse response = parseInfo(statusCode, rawResult);
        MethodBeat.o(57525);
        return response;
    }

    @Override
    protected Object parseError(int statusCode, String rawResult) {
        MethodBeat.i(57524);
        ResumeListResponse response = newInfo(statusCode, rawResult);
        MethodBeat.o(57524);
        return response;
    }

    protected ResumeListResponse parseInfo(int statusCode, String rawResult) {
        MethodBeat.i(57522);
        // Parsing goes through parseJson and is given the Context. The cast relies on parseJson
        // returning the same response object.
        ResumeListResponse response = (ResumeListResponse) new ResumeListResponse(context).parse(rawResult);
        MethodBeat.o(57522);
        return response;
    }

    /**
     * Failure path: the response is marked unsuccessful and keeps the status code and raw body.
     */
    protected ResumeListResponse newInfo(int statusCode, String rawResult) {
        MethodBeat.i(57523);
        ResumeListResponse response = new ResumeListResponse(false, statusCode, rawResult);
        MethodBeat.o(57523);
        return response;
    }

    @Override
    protected int getConfigHost() {
        return R.string.ba0;
    }

}
