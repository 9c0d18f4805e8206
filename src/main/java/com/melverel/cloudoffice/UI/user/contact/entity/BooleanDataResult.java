package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

public class BooleanDataResult extends JsonResponse {

    private boolean flag;

    @Override
    protected void parseData(JSONObject obj) {
        MethodBeat.i(63185);
        // A missing "data" key or a value that is not boolean-like leaves flag false.
        flag = obj.optBoolean("data");
        MethodBeat.o(63185);
    }

}
