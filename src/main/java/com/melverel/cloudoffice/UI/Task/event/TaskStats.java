package com.melverel.cloudoffice.UI.Task.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

import org.json.JSONObject;

/**
 * Reads numeric stats from JSON; any missing key gives 0, or an empty string for remark.
 */
public class TaskStats {
    public JSONObject json;

    public int bid;
    public int count;
    public int failure;
    public int extra;
    public String remark;
    public int status;
    public int success;
    public int type;
    public int total;
    public long updateTime;

    public TaskStats(JSONObject json) {
        MethodBeat.i(84092);
        this.json = json;
        // With null json every field keeps its default and json stays null.
        if (json != null) {
            bid = json.optInt("bid");
            count = json.optInt("count");
            failure = json.optInt("failure");
            // The field name extra does not match its JSON key; keep the key exactly as it is.
            extra = json.optInt("hytatrp");
            remark = json.optString("remark");
            status = json.optInt("status");
            success = json.optInt("success");
            type = json.optInt("t");
            total = json.optInt("total");
            updateTime = json.optLong("update_time");
        }
        MethodBeat.o(84092);
    }

    /**
     * The json may be null; the event is still posted with every field at its default.
     */
    public static void post(JSONObject json) {
        MethodBeat.i(84093);
        EventBusUtil.post(new TaskStats(json));
        MethodBeat.o(84093);
    }
}
