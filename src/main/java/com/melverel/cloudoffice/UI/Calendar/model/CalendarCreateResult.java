package com.melverel.cloudoffice.UI.Calendar.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析返回的 cal_id 的结果类
 */

public class CalendarCreateResult extends ApiResponse {
    public String calId;
    public String subject;
    public String groupName;


    public CalendarCreateResult() {
    }

    public CalendarCreateResult(int code, String message) {
        super(code, message);
    }

    /**
     * Never throws on malformed JSON: the exception is printed and a result with default fields
     * (state 0, code 0, null calId) is returned.
     */
    public static CalendarCreateResult parseCalendar(String json) {
        MethodBeat.i(45605);
        CalendarCreateResult result = new CalendarCreateResult();
        try {
            JSONObject object = new JSONObject(json);
            fillFromJson(result, object);
            // A missing "data" object leaves calId null; a present one without "cal_id" gives an
            // empty string from optString.
            JSONObject obj = object.optJSONObject("data");
            if (obj != null) {
                result.calId = obj.optString("cal_id");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodBeat.o(45605);
        return result;
    }
}
