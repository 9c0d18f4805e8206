package com.melverel.cloudoffice.plugin.emotion.result;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response carrying a single time value, 0 until one is parsed.
 */
public class TimeResponse extends JsonResponse {

    private long time = 0L;

    public TimeResponse() {

    }

    public TimeResponse(boolean state, int code, String msg) {
        super(state, code, msg);
    }

    public long getTime() {
        return time;
    }

    @Override
    protected void parseObject(JSONObject json) {
        MethodBeat.i(91134);
        // When "time" is absent the previous value is kept; a non-numeric value yields 0.
        if (json.has("time")) {
            time = json.optLong("time", 0L);
        }
        MethodBeat.o(91134);
    }

    @Override
    protected void parseArray(JSONArray data) throws JSONException {
        MethodBeat.i(91135);
        super.parseArray(data);
        MethodBeat.o(91135);
    }
}
