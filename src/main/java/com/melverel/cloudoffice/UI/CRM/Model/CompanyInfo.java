package com.melverel.cloudoffice.UI.CRM.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Parses only company_id. A missing or non-numeric value becomes 0.
 */
public class CompanyInfo extends JsonResponse {
    private int companyId;

    public CompanyInfo() {
    }

    public CompanyInfo(boolean state, int retCode, String message) {
        super(state, retCode, message);
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(52793);
        companyId = json.optInt("company_id");
        MethodBeat.o(52793);
    }
}
