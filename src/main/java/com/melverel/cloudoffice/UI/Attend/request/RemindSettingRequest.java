package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.model.StringResponse;

public class RemindSettingRequest extends AttendBaseRequest {

    /**
     * Both ints are sent unchanged under punch_in_remind_advance and punch_out_remind_delay. No
     * range check is done here.
     */
    public RemindSettingRequest(Context context, String configHost, int punchInAdvance, int punchOutDelay) {
        super(context, configHost);
        params.put("punch_in_remind_advance", punchInAdvance);
        params.put("punch_out_remind_delay", punchOutDelay);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    protected StringResponse parseResult(int code, String result) {
        return StringResponse.parse(result);
    }

    /**
     * On failure the raw response text goes to StringResponse.fromRaw instead of
     * StringResponse.parse.
     */
    protected StringResponse createDefault(int code, String result) {
        return StringResponse.fromRaw(result);
    }

    @Override
    public String detach() {
        return buildUrl(R.string.gu);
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
