package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CompanyInfo;

/**
 * Request whose parsed result is a CompanyInfo.
 */
public class RemarkRequest extends CrmBasePresenter {

    public RemarkRequest(String path, Context context, RequestParams paramsStr) {
        super(path, context, paramsStr);
    }

    @Override
    protected Object parseFailureResponse(int statuCode, String responseString) {

        MethodBeat.i(51714);
        CompanyInfo companyInfo = buildFailure(statuCode, responseString);
        MethodBeat.o(51714);
        return companyInfo;
    }

    @Override
    protected Object parseError(int statuCode, String errorMessage) {
        MethodBeat.i(51715);
        CompanyInfo companyInfo = buildSuccess(
                statuCode, errorMessage
        );
        MethodBeat.o(51715);
        return companyInfo;
    }

    /**
     * The cast depends on CompanyInfo.parse returning the CompanyInfo instance it was called on.
     */
    protected CompanyInfo buildSuccess(int statuCode, String responseString) {

        MethodBeat.i(51711);
        CompanyInfo companyInfo = (CompanyInfo) new CompanyInfo().parse(responseString);
        MethodBeat.o(51711);
        return companyInfo;
    }

    /**
     * Builds a CompanyInfo marked failed, carrying the status code and message.
     */
    protected CompanyInfo buildFailure(int statuCode, String errorMessage) {
        MethodBeat.i(51712);
        CompanyInfo companyInfo = new CompanyInfo(false, statuCode, errorMessage);
        MethodBeat.o(51712);
        return companyInfo;
    }

    @Override
    public String detach() {
        MethodBeat.i(51713);
        String detach = this.buildKey(
                R.string.cp3
        );
        MethodBeat.o(51713);
        return detach;
    }
}
