package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event details whose fields are all kept as the raw strings from the JSON.
 */
public class ActivityLocation {
    public String startTime;
    public String endTime;
    public String regEndTime;
    public String latitude;
    public String longitude;
    public String addressDetail;
    public String address;
    public String meetingId;
    public String extraInfo;


    /**
     * Fills an existing instance rather than creating one, and extraInfo is never set here. If
     * parsing fails, the error is only printed and the fields keep their earlier values. Missing
     * keys become empty strings.
     */
    public static void fillFromJson(ActivityLocation location, String json) {
        MethodBeat.i(83411);
        try {
            JSONObject obj = new JSONObject(json);
            location.startTime = obj.optString("start_time");
            location.endTime = obj.optString("end_time");
            location.regEndTime = obj.optString("reg_end_time");
            location.latitude = obj.optString("latitude");
            location.longitude = obj.optString("longitude");
            location.addressDetail = obj.optString("address_detail");
            location.address = obj.optString("address");
            // The meeting id is read from the "mid" key.
            location.meetingId = obj.optString("mid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(83411);
    }
}
