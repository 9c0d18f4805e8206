package com.melverel.cloudoffice.UI.Calendar.event;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Calendar.model.RawResult;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * The constructor is private, so instances come only from post.
 */
public class CalendarJsonEvent {


    RawResult raw;

    private CalendarJsonEvent(RawResult raw) {
        this.raw = raw;
    }


    /**
     * A payload that parses as a JSON object is re-serialized. Anything else, including empty or
     * invalid text, is returned as it was, and parse errors are only logged.
     */
    public String getJson() {
        MethodBeat.i(45762);
        String payload = raw.getPayload();
        String result;
        if (!TextUtils.isEmpty(payload)) {
            try {
                result = new JSONObject(payload).toString();
                MethodBeat.o(45762);
                return result;
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        MethodBeat.o(45762);
        return payload;
    }


    public static void post(RawResult raw) {
        MethodBeat.i(45763);
        EventBus.getDefault().post(new CalendarJsonEvent(raw));
        MethodBeat.o(45763);
    }
}
