package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.SimpleResult;
import com.melverel.a.http.RequestParams;

/**
 * 日程类型保存
 */

public class CalendarTypeSaveRequest extends CalendarRequest<SimpleResult> {

    /**
     * Kept alongside params so the id passed in stays readable after construction; it is empty
     * when a new type is being saved.
     */
    String typeId;

    public CalendarTypeSaveRequest(Context context, String cid, String typeId, String name) {
        super(context, cid);

        MethodBeat.i(43530);

        params = new RequestParams();
        this.typeId = typeId;
        // An empty type id leaves type_id out of the form, so the same request serves both
        // creating and renaming a type.
        if (!TextUtils.isEmpty(typeId)) {
            params.put("type_id", typeId);
        }
        params.put("name", name);

        MethodBeat.o(43530);
    }

    @Override
    public Object parseResponse(int state, String s) {
        MethodBeat.i(43531);

        onResult(SimpleResult.parseResult(s));

        MethodBeat.o(43531);
        return null;
    }

    @Override
    public void onFailure(int state, String error) {
        MethodBeat.i(43532);
        // Failures are wrapped in the same result type as successes, so listeners handle one
        // shape.
        SimpleResult result = new SimpleResult(state, error);
        onResult(result);
        MethodBeat.o(43532);
    }

    @Override
    public String detach() {
        MethodBeat.i(43533);
        String finish = buildCalendarUrl(R.string.hb);
        MethodBeat.o(43533);
        return finish;
    }
}
