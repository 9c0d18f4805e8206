package com.melverel.cloudoffice.UI.CRM.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Reply carrying customer_id and business_card. Extra is set by callers and not parsed.
 */
public class BusinessCardResponse extends JsonResponse {
    private String customerId;
    private String businessCard;
    private Object extra;

    public BusinessCardResponse() {

    }

    public BusinessCardResponse(boolean isSuccess, int code, String msg) {
        super(isSuccess, code, msg);
    }

    /**
     * optString yields the empty string rather than null for a missing key.
     */
    @Override
    protected void parseData(JSONObject o) {
        MethodBeat.i(52939);
        customerId = o.optString("customer_id");
        businessCard = o.optString("business_card");
        MethodBeat.o(52939);
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
