package com.melverel.cloudoffice.UI.Me.entity.location;

import java.util.List;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.response.JsonParser;
import com.melverel.cloudoffice.Base.response.TotalListResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import lombok.SneakyThrows;

/**
 * List response that also carries the work begin and end times and a status.
 */
public class AttendanceListResult extends TotalListResponse {
    private String workBeginTime;
    private String workEndTime;
    private int status;

    @Override
    protected TotalListResponse parseResponse(JSONObject json) {
        MethodBeat.i(76612);
        AttendanceListResult result = fromJson(json);
        MethodBeat.o(76612);
        return result;
    }

    @Override
    protected JsonParser getItemParser() {
        MethodBeat.i(76613);
        AttendanceRecord record = createRecordParser();
        MethodBeat.o(76613);
        return record;
    }

    @Override
    protected Object parseObject(JSONObject json) {
        MethodBeat.i(76614);
        AttendanceListResult result = fromJson(json);
        MethodBeat.o(76614);
        return result;
    }

    @Override
    protected TotalListResponse newInstance() {
        MethodBeat.i(76609);
        AttendanceListResult listResult = new AttendanceListResult();
        MethodBeat.o(76609);
        return listResult;
    }

    protected AttendanceRecord createRecordParser() {
        MethodBeat.i(76610);
        AttendanceRecord record = new AttendanceRecord();
        MethodBeat.o(76610);
        return record;
    }

    /**
     * SneakyThrows lets a checked JSONException escape without a throws clause.
     */
    @SneakyThrows
    protected AttendanceListResult fromJson(JSONObject json) {
        MethodBeat.i(76611);
        AttendanceListResult listResult = (AttendanceListResult) this.newInstance();
        listResult.setWorkBeginTime(json.optString("work_btime"));
        listResult.setWorkEndTime(json.optString("work_etime"));
        listResult.setStatus(json.optInt("status"));
        // optJSONArray returns null when "list" is absent or not an array, so items stay unset.
        JSONArray list = json.optJSONArray("list");
        if (list != null) {
            // Items are parsed from the parent object by key, not from the array fetched above.
            listResult.setItems(this.createRecordParser().parseList(json, "list"));
        }
        MethodBeat.o(76611);
        return listResult;

    }


    public String getWorkBeginTime() {
        return workBeginTime;
    }

    public void setWorkBeginTime(String workBeginTime) {
        this.workBeginTime = workBeginTime;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @SuppressWarnings("unchecked")
    public List<AttendanceRecord> getRecords() {
        List<AttendanceRecord> items = getItems();
        return items != null ? items : new java.util.ArrayList<>();
    }
}
