package com.melverel.cloudoffice.UI.clock_in.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInConfig;

/**
 * A GET request for clock-in config. The type field has no setter, so the setting id stays 0 in
 * every result.
 */
public class ClockInListRequest extends BaseClockInRequest<ClockInConfig> {

    private int type;

    @Override
    protected ClockInConfig parseResponse(int statusCode, String msg) {
        return buildParsedResult(statusCode, msg);
    }

    @Override
    protected ClockInConfig onFailure(int statusCode, String msg) {
        return buildRawResult(statusCode, msg);
    }

    public ClockInListRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    protected ClockInConfig buildParsedResult(int statusCode, String msg) {
        ClockInConfig data = new ClockInConfig();
        // The setting id is assigned before parsing so it survives into the parsed config.
        data.setSettingId(type);
        return (ClockInConfig) data.parseResponse(msg);
    }

    /**
     * The failure path sets the same setting id, so both outcomes are shaped alike apart from
     * success, code and message.
     */
    protected ClockInConfig buildRawResult(int statusCode, String msg) {
        //failed
        ClockInConfig data = new ClockInConfig();
        data.setSettingId(type);
        data.setSuccess(false);
        data.setCode(statusCode);
        data.setMessage(msg);//msg意味着错误信息
        return data;
    }

    @Override
    protected int getConfigHost() {
        return R.string.iv;
    }
}
