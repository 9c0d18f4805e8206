package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Request whose result is a CrmGroup. Both outcomes are logged under TAG.
 */
public class OwnerRequest extends CrmBasePresenter {

    public static final String TAG;

    static {
        MethodBeat.i(51679);
        // The tag is the simple class name, "OwnerRequest".
        TAG = OwnerRequest.class.getSimpleName();
        MethodBeat.o(51679);
    }

    public OwnerRequest(String path, Context context, RequestParams paramsStr) {
        super(path, context, paramsStr);
    }

    @Override
    protected Object parseFailureResponse(int statuCode, String responseString) {
        MethodBeat.i(51677);
        CrmGroup crmGroup = buildFailure(statuCode, responseString);
        MethodBeat.o(51677);
        return crmGroup;
    }

    @Override
    protected Object parseError(int statuCode, String errorMessage) {
        MethodBeat.i(51678);
        CrmGroup crmGroup = buildSuccess(
                statuCode, errorMessage
        );
        MethodBeat.o(51678);
        return crmGroup;
    }

    /**
     * Logs the raw body, then parses it. The cast depends on parse returning its own CrmGroup.
     */
    protected CrmGroup buildSuccess(int statuCode, String responseString) {
        MethodBeat.i(51674);
        Logger.debug(TAG, "onParseSuccessResult  responseString" + responseString);
        CrmGroup crmGroup = (CrmGroup) new CrmGroup().parse(responseString);
        MethodBeat.o(51674);
        return crmGroup;
    }

    /**
     * Logs the message, then builds a CrmGroup marked failed with the status code and message.
     */
    protected CrmGroup buildFailure(int statuCode, String errorMessage) {
        MethodBeat.i(51675);
        Logger.debug(TAG, "onParseFailResult  errorMessage" + errorMessage);
        CrmGroup crmGroup = new CrmGroup(false, statuCode, errorMessage);
        MethodBeat.o(51675);
        return crmGroup;
    }

    @Override
    public String detach() {
        MethodBeat.i(51676);
        // Builds the path from the constructor path and R.string.as_.
        String buildPath = this.buildPath(
                this.groupId, R.string.as_
        );
        MethodBeat.o(51676);
        return buildPath;
    }
}
