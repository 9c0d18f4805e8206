package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleSearchModel;

public class ScheduleListRequest extends CalendarRequest<ScheduleSearchModel> {

    public ScheduleListRequest(Context context, String mid, int start, int limit, int flag, String tag, String groupUserId) {
        super(context, mid);
        MethodBeat.i(43601);
        if (!"0".equals(groupUserId)) {
            putParam("", groupUserId);
        }
        putParam("start", start);
        putParam("limit", limit);
        putParam("display_list", flag);

        if (tag != null && !"".equals(tag)) {
            putParam("toc_names", tag);

        }
        MethodBeat.o(43601);
    }

    @Override
    public Object parseResponse(int code, String json) {
        MethodBeat.i(43602);
        ScheduleSearchModel result = new ScheduleSearchModel();
        result.parse(json);
        onResult(result);
        MethodBeat.o(43602);
        return null;
    }

    @Override
    public void onFailure(int code, String msg) {
        MethodBeat.i(43603);
        ScheduleSearchModel result = new ScheduleSearchModel(code, msg);
        onResult(result);
        MethodBeat.o(43603);
    }

    @Override
    public String detach() {
        MethodBeat.i(43604);
        String key = buildCalendarUrl(R.string.hr);
        MethodBeat.o(43604);
        return key;
    }
}
