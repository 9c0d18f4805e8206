package com.melverel.cloudoffice.pay.event;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Util.EventBusUtil;

import org.json.JSONObject;

/**
 * Built from a JSON payload and posted so listeners can react to a renewal notice.
 */
public class RenewalEvent extends JsonResponse {
    private String dataType;
    private String url;

    public String getUrl() {
        return url;
    }

    public boolean isRenewalAdd() {
        MethodBeat.i(91532);
        // TextUtils.equals tolerates a null dataType, so a payload without data_type simply yields
        // false.
        boolean equals = TextUtils.equals(dataType, "renewal_add");
        MethodBeat.o(91532);
        return equals;
    }

    public RenewalEvent(JSONObject jsonObject) {
        MethodBeat.i(91533);
        // Goes through the base class parse, which calls parseData below on the serialized object.
        parse(jsonObject.toString());
        MethodBeat.o(91533);
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(91534);
        // optString returns an empty string, not null, when a key is missing.
        this.dataType = json.optString("data_type");
        this.url = json.optString("url");
        MethodBeat.o(91534);
    }

    public static void post(JSONObject jsonObject) {
        MethodBeat.i(91535);
        EventBusUtil.post(new RenewalEvent(jsonObject));
        MethodBeat.o(91535);
    }
}
