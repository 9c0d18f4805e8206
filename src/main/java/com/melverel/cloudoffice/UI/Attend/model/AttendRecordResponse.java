package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Holds one AttendRecord parsed from "data" when the state is 1; otherwise record stays null.
 */
public class AttendRecordResponse extends BaseResponse {
    private AttendRecord record;

    public static AttendRecordResponse parse(String json) {
        MethodBeat.i(69990);
        AttendRecordResponse response = new AttendRecordResponse();
        try {
            JSONObject object = new JSONObject(json);

            BaseResponse.parseHeader(response, object);

            if (response.isSuccess()) {
                JSONObject data = object.optJSONObject("data");
                if (data != null) {
                    response.record = new AttendRecord().parse(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(69990);
        return response;
    }
}
