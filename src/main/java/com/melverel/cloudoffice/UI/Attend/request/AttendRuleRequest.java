package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.model.RemindSettings;

/**
 * Loads RemindSettings by POST from R.string.gh. This class adds no request parameters of its own.
 */
public class AttendRuleRequest extends AttendBaseRequest {

    public AttendRuleRequest(Context context, String configHost) {
        super(context, configHost);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    protected RemindSettings parseResult(int code, String result) {
        return RemindSettings.fromJson(result);
    }

    /**
     * On failure the settings come from RemindSettings.fromCache, given the raw result, instead of
     * a blank failure object.
     */
    protected RemindSettings createDefault(int code, String result) {
        return RemindSettings.fromCache(result);
    }

    @Override
    public String detach() {
        return buildUrl(R.string.gh);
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
