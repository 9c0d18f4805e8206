package com.melverel.cloudoffice.UI.clock_in.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMonthData;

/**
 * Fetches monthly clock-in data. The type and time are echoed into both success and failure
 * results so callers can match a reply to its query.
 */
public class ClockInStatRequest extends BaseClockInRequest<ClockMonthData> {
    private long time;
    private int type;

    @Override
    protected ClockMonthData parseResponse(int statusCode, String msg) {
        return buildParsedResult(statusCode, msg);
    }

    @Override
    protected ClockMonthData onFailure(int statusCode, String msg) {
        return buildRawResult(statusCode, msg);
    }

    public ClockInStatRequest(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Time is stored as given. No unit or range is checked here.
     */
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    /**
     * The query fields are set before parsing so the result keeps them even when the body lacks
     * them.
     */
    protected ClockMonthData buildParsedResult(int statusCode, String msg) {
        ClockMonthData mData = new ClockMonthData();
        mData.setType(type);
        mData.setTime(time);
        return (ClockMonthData) mData.parseResponse(msg);
    }

    /**
     * A failure result still carries the type and time, plus success false, the status code and
     * the raw message.
     */
    protected ClockMonthData buildRawResult(int statusCode, String msg) {
        ClockMonthData data = new ClockMonthData();
        data.setType(type);
        data.setTime(time);
        data.setSuccess(false);
        data.setCode(statusCode);
        data.setMessage(msg);//msg意味着错误信息
        return data;
    }

    @Override
    protected int getConfigHost() {
        return R.string.iu;
    }
}
