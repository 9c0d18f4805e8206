package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.IdListModel;

/**
 * Lists event ids for a given time, optionally narrowed by user and type.
 */
public class CalendarEventListRequest extends CalendarRequest<IdListModel> {

    public CalendarEventListRequest(Context context, String cid) {
        super(context, cid);

    }

    @Override
    public Object parseResponse(int state, String s) {
        MethodBeat.i(43514);

        // The parse result is cast back to IdListModel before delivery.
        onResult((IdListModel) new IdListModel().parse(s));

        MethodBeat.o(43514);
        return null;
    }

    @Override
    public void onFailure(int state, String error) {
        MethodBeat.i(43515);
        onResult(new IdListModel(state, error));
        MethodBeat.o(43515);
    }

    @Override
    public String detach() {
        MethodBeat.i(43516);
        String finish = buildCalendarUrl(R.string.hq);
        MethodBeat.o(43516);
        return finish;
    }

    /**
     * Call once per instance; it fills the shared params and sends a GET.
     */
    public void loadEvents(long time, String userId, String typeId) {
        MethodBeat.i(43517);
        // time is always sent; user_id and type_id only when non-empty.
        params.putLong("time", time);

        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }

        if (!TextUtils.isEmpty(typeId)) {
            params.put("type_id", typeId);
        }

        super.executeRequest(HttpMethod.Get);
        MethodBeat.o(43517);
    }
}
