package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleDataRequest extends CircleModelRequest {
    @Override
    protected Object onSuccess(int i, String str) {
        MethodBeat.i(88012);
        ListResponse buildBodyModel = buildBodyModel(i, str);
        MethodBeat.o(88012);
        return buildBodyModel;
    }

    public CircleDataRequest(Context context) {
        super(context);
    }

    /**
     * The top-level fields are parsed first. Then "data" is parsed on its own; if the body is not
     * JSON, that step is skipped and the list keeps only what parseJson set.
     */
    @Override
    protected ListResponse buildBodyModel(int i, String str) {
        MethodBeat.i(88009);
        ListResponse listResponse = new ListResponse();
        listResponse.parseJson(str);
        try {
            listResponse.setData(new JSONObject(str).optString("data"));
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        MethodBeat.o(88009);
        return listResponse;
    }

    @Override
    protected ListResponse getConfigHost() {
        MethodBeat.i(88010);
        ListResponse listResponse = new ListResponse();
        MethodBeat.o(88010);
        return listResponse;
    }

    /**
     * Path comes only from the cnm resource.
     */
    @Override
    public String detach() {
        MethodBeat.i(88011);
        String buildPathFromIds = buildPathFromIds(new int[]{R.string.cnm});
        MethodBeat.o(88011);
        return buildPathFromIds;
    }
}
