package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * One check-in record; the time fields arrive in seconds and are kept in milliseconds.
 */
public class AttendRecord {
    private int id;
    private int groupId;
    private String userId;
    // 签到时间
    private long date;
    // 基准时间
    private long baseTime;
    // 计算基准时间
    private long realBaseTime;
    // 是否上下班
    private int attendType;
    // 签到状态
    private int attendStatus;
    // 签到号
    private String orderId;
    // Apply ID
    private int applyId;
    // 异常外勤单据链接
    private String applyUrl;

    /**
     * Fills this instance and returns it, so that new AttendRecord().parse(data) can be chained.
     * Missing keys become 0 or "".
     */
    public AttendRecord parse(JSONObject object) {
        MethodBeat.i(69993);
        id = object.optInt("id");
        groupId = object.optInt("gid");
        userId = object.optString("user_id");
        // For example, adate 1600000000 becomes 1600000000000.
        date = object.optLong("adate") * 1000;
        baseTime = object.optLong("base_time") * 1000;
        realBaseTime = object.optLong("real_base_time") * 1000;
        attendType = object.optInt("atype");
        attendStatus = object.optInt("attend_status");
        orderId = object.optString("order_id");
        applyId = object.optInt("apply_id");
        applyUrl = object.optString("apply_url");
        MethodBeat.o(69993);
        return this;
    }
}
