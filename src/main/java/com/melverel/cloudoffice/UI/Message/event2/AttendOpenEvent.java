package com.melverel.cloudoffice.UI.Message.event2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

import org.json.JSONObject;

/**
 * Event recording whether attendance is open; only the value 1 counts as open.
 */
public class AttendOpenEvent {


    public AttendOpenEvent(JSONObject data) {

        MethodBeat.i(61939);

        // Missing keys and any value other than 1, including 2, give false.
        attendOpen = data.optInt("attend_open") == 1;

        MethodBeat.o(61939);
    }

    public static void post(JSONObject data) {
        MethodBeat.i(61940);

        AttendOpenEvent event = new AttendOpenEvent(data);
        EventBusUtil.post(event);

        MethodBeat.o(61940);
    }

    private boolean attendOpen;
}
