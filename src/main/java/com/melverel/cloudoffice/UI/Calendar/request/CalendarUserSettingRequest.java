package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEmptyModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the user's calendar settings; only state and message are kept.
 */
public class CalendarUserSettingRequest extends CalendarRequest<CalendarEmptyModel> {
    public CalendarUserSettingRequest(Context context, String cid) {
        super(context, cid);
    }

    @Override
    public Object parseResponse(int state, String s) {
        MethodBeat.i(43470);
        CalendarEmptyModel result = new CalendarEmptyModel();
        try {
            // A response that is not valid JSON delivers no result to the listener.
            CalendarEmptyModel.fillFromJson(result, new JSONObject(s));
            onResult(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(43470);
        return null;
    }

    @Override
    public void onFailure(int state, String error) {
        MethodBeat.i(43471);
        // On failure, state and message are set on an empty model.
        CalendarEmptyModel result = new CalendarEmptyModel();
        result.setState(state == 1);
        result.setMessage(error);
        onResult(result);
        MethodBeat.o(43471);
    }

    @Override
    public String detach() {
        MethodBeat.i(43472);
        String finish = buildCalendarUrl(R.string.ht);
        MethodBeat.o(43472);
        return finish;
    }
}
