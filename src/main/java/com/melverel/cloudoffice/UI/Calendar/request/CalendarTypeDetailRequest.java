package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.ActionResult;
import com.melverel.a.http.RequestParams;

/**
 * Fetches one schedule type by its id.
 */
public class CalendarTypeDetailRequest extends CalendarRequest<ActionResult> {


    public CalendarTypeDetailRequest(Context context, String cid, String typeId) {
        super(context, cid);

        MethodBeat.i(43491);

        params = new RequestParams();
        // type_id is always sent, even when empty, unlike the save request.
        params.put("type_id", typeId);

        MethodBeat.o(43491);
    }

    @Override
    public Object parseResponse(int state, String s) {
        MethodBeat.i(43492);

        onResult(ActionResult.parseResult(s));

        MethodBeat.o(43492);
        return null;
    }

    @Override
    public void onFailure(int state, String error) {
        MethodBeat.i(43493);
        // The failure is reported through the same result type as a success.
        onResult(new ActionResult(state, error));
        MethodBeat.o(43493);
    }

    @Override
    public String detach() {

        MethodBeat.i(43494);
        String finish = buildCalendarUrl(R.string.hk);
        MethodBeat.o(43494);

        return finish;

    }
}
