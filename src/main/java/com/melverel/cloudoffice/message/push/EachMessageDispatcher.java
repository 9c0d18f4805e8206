package com.melverel.cloudoffice.message.push;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Passes each JSON object on one at a time, so one failing object does not stop the others.
 */
public class EachMessageDispatcher extends BasePushHandler {

    @Override
    public void dispatch(final int type, ArrayList<JSONObject> jsonObjectList) {
        MethodBeat.i(91642);
        // A null list throws here, because the list is not checked before the loop.
        for (int i = 0; i < jsonObjectList.size(); i++) {
            final JSONObject object = jsonObjectList.get(i);
            try {
                this.messageHandler.handle(type, object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(91642);
    }
}
