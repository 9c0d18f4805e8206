package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarBasicModel;

/**
 * Sends an ignore action for one event of one user.
 */
public class CalendarIgnoreRequest extends CalendarRequest<CalendarBasicModel> {
    public CalendarIgnoreRequest(Context context, String cid) {
        super(context, cid);
    }

    @Override
    public Object parseResponse(int state, String s) {
        MethodBeat.i(43610);
        CalendarBasicModel model = new CalendarBasicModel();
        model.parse(s);
        onResult(model);

        MethodBeat.o(43610);
        return null;
    }

    @Override
    public void onFailure(int state, String error) {
        MethodBeat.i(43611);
        onResult(new CalendarBasicModel(state, error));
        MethodBeat.o(43611);
    }

    @Override
    public String detach() {
        MethodBeat.i(43612);
        String finish = buildCalendarUrl(R.string.he);
        MethodBeat.o(43612);
        return finish;
    }

    public void ignoreEvent(String calId, String userId) {
        MethodBeat.i(43613);
        params.put("cal_id", calId);
        params.put("user_id", userId);
        // op is fixed to ignore; this request sends no other operation.
        params.put("op", "ignore");
        super.executeRequest(HttpMethod.Post);
        MethodBeat.o(43613);
    }
}
