package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarRemark;

/**
 * 日历备注
 */
public class RemarkRequest extends CalendarRequest<CalendarRemark> {
    /**
     * Reads no state of its own; each call of saveRemark fills params and sends.
     */
    public RemarkRequest(Context context, String gid) {
        super(context, gid);
    }

    @Override
    public Object parseResponse(int state, String message) {
        onResult(new CalendarRemark().parse(message));
        return null;
    }

    @Override
    public void onFailure(int state, String result) {
        onResult(new CalendarRemark(state, result));
    }

    @Override
    public String detach() {
        return buildCalendarUrl(R.string.hz);
    }

    public void saveRemark(String id, String calId, long timeStamp, String remark) {
        params.put("cal_id", calId);
        // cal_id 为 "-2" 时 id 作为 holiday_id 提交
        if ("-2".equals(calId)) {
            params.put("holiday_id", id);
        } else {
            params.put("user_id", id);
        }
        // The time stamp is sent as start_time to mark which day the remark belongs to.
        params.putLong("start_time", timeStamp);
        params.put("remark", remark);
        super.executeRequest(HttpMethod.Post);
    }
}
