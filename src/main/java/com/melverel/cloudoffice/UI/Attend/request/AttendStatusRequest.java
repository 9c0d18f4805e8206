package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.model.PhotoRequirement;

/**
 * Fetches a PhotoRequirement by GET from the endpoint built from R.string.gr.
 */
public class AttendStatusRequest extends AttendBaseRequest {

    public AttendStatusRequest(Context context, String gid) {
        super(context, gid);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    protected PhotoRequirement parseResult(int code, String result) {
        return PhotoRequirement.parse(result);
    }

    /**
     * The failure result is built with false as its first argument and carries the code and the
     * raw response text.
     */
    protected PhotoRequirement createDefault(int code, String result) {
        return new PhotoRequirement(false, code, result);
    }

    @Override
    public String detach() {
        return buildUrl(R.string.gr);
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
