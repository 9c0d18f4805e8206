package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;

/**
 * 时间区间请求数据模型
 */

public class TimeRangeRequest extends EventFormBuilder {

    /**
     * 开始时间
     */
    protected long startTime;

    /**
     * 结束时间
     */
    protected long endTime;

    public TimeRangeRequest setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public TimeRangeRequest setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    @Override
    public RequestParams toForm() {
        MethodBeat.i(45585);
        RequestParams requestParams = super.toForm();
        // Appended after the base form fields; both times go out as raw longs, unset ones as 0.
        requestParams.putLong("form[start_time]", startTime);
        requestParams.putLong("form[end_time]", endTime);
        MethodBeat.o(45585);
        return requestParams;
    }
}
