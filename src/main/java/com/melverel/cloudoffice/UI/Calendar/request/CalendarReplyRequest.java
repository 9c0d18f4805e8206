package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.EmptyResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a reply; the form fields are added by postReply, not by the constructor.
 */
public class CalendarReplyRequest extends CalendarRequest<EmptyResult> {

    public CalendarReplyRequest(Context context, String cid) {
        super(context, cid);
    }

    @Override
    public Object parseResponse(int state, String s) {

        MethodBeat.i(43550);
        try {
            EmptyResult result = new EmptyResult();
            // fillFromJson writes into the object created just above, so the result is never null
            // here.
            EmptyResult.fillFromJson(result, new JSONObject(s));
            onResult(result);
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON is routed through onFailure with state 0, so listeners still get
            // exactly one result.
            onFailure(0, context.getString(R.string.c26));
        }

        MethodBeat.o(43550);
        return null;
    }

    @Override
    public void onFailure(int state, String error) {
        MethodBeat.i(43551);
        onResult(new EmptyResult(state, error));
        MethodBeat.o(43551);
    }

    @Override
    public String detach() {
        MethodBeat.i(43552);
        String finish = buildCalendarUrl(R.string.hh);
        MethodBeat.o(43552);
        return finish;
    }

    /**
     * Call at most once per instance: it adds to the shared params and then sends the request.
     */
    public void postReply(String tid, String to_tid) {
        MethodBeat.i(43553);
        params.put("tid", tid);

        // to_tid is sent only when replying to a specific entry; otherwise the reply goes to tid
        // alone.
        if (!TextUtils.isEmpty(to_tid)) {
            params.put("to_tid", to_tid);
        }

        executeRequest(HttpMethod.Post);
        MethodBeat.o(43553);
    }
}
