package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Wraps the single punch item found under "data"; detail stays null when the request failed or
 * data is absent.
 */
public class ScheduleDetailResponse extends BaseResponse {
    private AttendSchedule.PunchItem detail;

    /**
     * True only when a detail was parsed and its atype equals 1.
     */
    public boolean hasDetail() {
        MethodBeat.i(70010);
        boolean b = detail != null && detail.getAtype() == 1;
        MethodBeat.o(70010);
        return b;
    }

    /**
     * Despite the name this returns the detail's atime, or 0 when there is no detail.
     */
    public long getDetailId() {
        MethodBeat.i(70011);
        long aLong = detail != null ? detail.getAtime() : 0;
        MethodBeat.o(70011);
        return aLong;
    }

    /**
     * Any exception is caught, so a partly read response is returned instead of thrown; check
     * isSuccess and hasDetail.
     */
    public static ScheduleDetailResponse parse(String json) {
        MethodBeat.i(70012);
        ScheduleDetailResponse response = new ScheduleDetailResponse();
        try {
            JSONObject object = new JSONObject(json);

            BaseResponse.parseHeader(response, object);

            if (response.isSuccess()) {
                JSONObject data = object.optJSONObject("data");
                if (data != null) {
                    response.detail = new AttendSchedule.PunchItem(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(70012);
        return response;
    }
}
