package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Day view: the schedule entries plus the check-in records grouped under "list".
 */
public class ScheduleListResponse extends BaseResponse {
    private boolean checked;//true 当日被认定为休息

    private List<AttendRecord2> records;
    private List<ScheduleItem> schedules;

    public ScheduleListResponse() {
        MethodBeat.i(69934);
        records = new ArrayList<>();
        schedules = new ArrayList<>();
        MethodBeat.o(69934);
    }

    public static ScheduleListResponse parse(String json) {
        MethodBeat.i(69935);
        ScheduleListResponse response = new ScheduleListResponse();
        try {

            JSONObject object = new JSONObject(json);

            BaseResponse.parseHeader(response, object);

            if (response.isSuccess()) {
                JSONObject data = object.optJSONObject("data");
                if (data != null) {

                    // 当日是否是休息日
                    response.setChecked(data.opt("is_rest") != null && data.opt("is_rest").equals(1));

                    // 我的日程
                    JSONArray schedulesArray = data.optJSONArray("sch");
                    if (schedulesArray != null) {
                        for (int i = 0; i < schedulesArray.length(); i++) {
                            JSONObject object1 = schedulesArray.optJSONObject(i);
                            // Each entry is turned back into text and parsed again. A non-object
                            // entry gives null here and throws NullPointerException, which is not
                            // caught because only JSONException is.
                            response.getSchedules().add(ScheduleItem.parse(object1.toString()));
                        }
                    }
                    // 我的签到数据
                    JSONObject list = data.optJSONObject("list");
                    // If "list" is absent there are no records to add.
                    Iterator<String> iterator = list != null ? list.keys() : new ArrayList<String>().iterator();

                    while (iterator.hasNext()) {
                        JSONArray myList = list.optJSONArray(iterator.next());
                        if (myList.length() != 0) {
                            for (int i = 0; i < myList.length(); i++) {
                                JSONObject myDetailJson = (JSONObject) myList.get(i);
                                response.getRecords().add(AttendRecord2.fromJson(myDetailJson.toString()));
                            }
                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(69935);
        return response;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<AttendRecord2> getRecords() {
        return records;
    }

    public List<ScheduleItem> getSchedules() {
        return schedules;
    }
}
