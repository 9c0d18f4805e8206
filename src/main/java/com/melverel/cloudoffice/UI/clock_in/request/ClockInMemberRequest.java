package com.melverel.cloudoffice.UI.clock_in.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.model2.PlaceholderModel;

/**
 * A GET request returning PlaceholderModel.
 */
public class ClockInMemberRequest extends BaseClockInRequest<PlaceholderModel> {
    @Override
    protected PlaceholderModel parseResponse(int statusCode, String msg) {
        return buildParsedResult(statusCode, msg);
    }

    @Override
    protected PlaceholderModel onFailure(int statusCode, String msg) {
        return buildRawResult(statusCode, msg);
    }

    public ClockInMemberRequest(Context context) {
        super(context);
    }

    protected PlaceholderModel buildParsedResult(int statusCode, String msg) {
        // The model parses the body, and the status code plays no part on this path.
        return (PlaceholderModel) new PlaceholderModel().parseResponse(msg);
    }

    /**
     * This failure result does not set success false; callers must rely on the code and message,
     * or on the model default.
     */
    protected PlaceholderModel buildRawResult(int statusCode, String msg) {
        PlaceholderModel result = new PlaceholderModel();
        result.setCode(statusCode);
        result.setMessage(msg);//msg意味着错误信息
        return result;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.j0;
    }
}
