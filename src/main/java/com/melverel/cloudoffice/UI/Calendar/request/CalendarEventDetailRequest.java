package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.TextResult;
import com.melverel.a.http.RequestParams;

/**
 * Fetches one event; the cal_id sent is also stamped on the result so the caller can match it.
 */
public class CalendarEventDetailRequest extends CalendarRequest<TextResult> {
    private String calId;

    public CalendarEventDetailRequest(Context context, String cid, String calId, int futureFlag, String userId, long time) {
        super(context, cid);

        MethodBeat.i(43589);

        params = new RequestParams();
        params.put("cal_id", calId);
        // Kept because the response body is not relied on to identify which event it belongs to.
        this.calId = calId;
        params.putInt("current_future", futureFlag);
        params.put("time", String.valueOf(time));
        params.put("user_id", userId);

        MethodBeat.o(43589);
    }

    @Override
    public Object parseResponse(int state, String s) {
        MethodBeat.i(43590);

        TextResult result = TextResult.parseText(s);
        // Overwrites any text parsed from the response with the requested cal_id.
        result.setText(calId);
        onResult(result);

        MethodBeat.o(43590);
        return null;
    }

    @Override
    public void onFailure(int state, String error) {
        MethodBeat.i(43591);
        TextResult result = new TextResult(state, error);
        // Failures also carry the cal_id, so a listener can tell which event failed.
        result.setText(calId);
        onResult(result);
        MethodBeat.o(43591);
    }

    @Override
    public String detach() {

        MethodBeat.i(43592);
        String finish = buildCalendarUrl(R.string.hj);
        MethodBeat.o(43592);

        return finish;
    }
}
