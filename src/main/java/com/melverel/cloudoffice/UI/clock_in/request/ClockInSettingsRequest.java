package com.melverel.cloudoffice.UI.clock_in.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.model2.RemarkModel;

/**
 * Posts to the settings path and returns a RemarkModel.
 */
public class ClockInSettingsRequest extends BaseClockInRequest<RemarkModel> {
    @Override
    protected RemarkModel parseResponse(int statusCode, String msg) {
        return buildParsedResult(statusCode, msg);
    }

    @Override
    protected RemarkModel onFailure(int statusCode, String msg) {
        return buildRawResult(statusCode, msg);
    }

    public ClockInSettingsRequest(Context context) {
        super(context);
    }


    protected RemarkModel buildParsedResult(int statusCode, String msg) {
        // The body is parsed by RemarkModel; the status code is unused here.
        return (RemarkModel) new RemarkModel().parseResponse(msg);
    }

    /**
     * Only the code and message are recorded. Success is not forced false on this path.
     */
    protected RemarkModel buildRawResult(int statusCode, String msg) {
        RemarkModel res = new RemarkModel();
        res.setCode(statusCode);//状态码
        res.setMessage(msg);//msg意味着错误信息
        return res;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.j2;
    }
}
