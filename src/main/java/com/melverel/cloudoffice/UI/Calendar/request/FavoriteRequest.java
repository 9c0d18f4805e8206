package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.FlagResult;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteRequest extends CalendarRequest<FlagResult> {

    private boolean isAdd;

    public FavoriteRequest(Context context, String calendarId) {
        super(context, calendarId);
    }

    @Override
    public Object parseResponse(int code, String json) {
        MethodBeat.i(43593);
        FlagResult result = new FlagResult();
        result.setEnabled(!isAdd);
        try {
            FlagResult.fillFromJson(result, new JSONObject(json));
        } catch (JSONException e) {
            result.setState(false);
            result.setMessage(context.getString(R.string.c26));
        }
        onResult(result);
        MethodBeat.o(43593);
        return null;
    }

    @Override
    public void onFailure(int code, String msg) {
        MethodBeat.i(43594);
        FlagResult result = new FlagResult(code, msg);
        result.setEnabled(!isAdd);
        onResult(result);
        MethodBeat.o(43594);
    }

    @Override
    public String detach() {
        MethodBeat.i(43595);
        String s = buildCalendarUrl(R.string.he);
        MethodBeat.o(43595);
        return s;
    }


    public void addFavoriteParams(String eventId, String userId, boolean add) {
        MethodBeat.i(43596);
        isAdd = add;
        params.put("", eventId);
        params.put("user_id", userId);
        String flag = add ? "add" : "del";
        params.put("", flag);
        executeRequest(HttpMethod.Post);
        MethodBeat.o(43596);
    }
}
