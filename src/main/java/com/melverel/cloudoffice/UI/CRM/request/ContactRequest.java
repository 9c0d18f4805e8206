package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.PermissionInfo;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Request whose result is a PermissionInfo. Both outcomes are logged under TAG.
 */
public class ContactRequest extends CrmBasePresenter {
    public static final String TAG;

    static {
        MethodBeat.i(51767);
        // The tag is the simple class name, "ContactRequest".
        TAG = ContactRequest.class.getSimpleName();
        MethodBeat.o(51767);
    }

    public ContactRequest(String path, Context context, RequestParams paramsStr) {
        super(path, context, paramsStr);
    }

    @Override
    protected Object parseFailureResponse(int statuCode, String responseString) {
        MethodBeat.i(51765);
        PermissionInfo info = buildFailure(statuCode, responseString);
        MethodBeat.o(51765);
        return info;
    }

    @Override
    protected Object parseError(int statuCode, String errorMessage) {
        MethodBeat.i(51766);
        PermissionInfo info =
                buildSuccess(statuCode, errorMessage);
        MethodBeat.o(51766);
        return info;
    }

    /**
     * Logs the raw body, then parses it. The cast depends on parse returning its own
     * PermissionInfo.
     */
    protected PermissionInfo buildSuccess(int statuCode, String responseString) {
        MethodBeat.i(51762);
        Logger.debug(TAG, "onParseSuccessResult  responseString" + responseString);
        PermissionInfo contacts = (PermissionInfo) new PermissionInfo().parse(responseString);
        MethodBeat.o(51762);
        return contacts;
    }

    /**
     * Logs the message, then builds a PermissionInfo marked failed with the status code and
     * message.
     */
    protected PermissionInfo buildFailure(int statuCode, String errorMessage) {

        MethodBeat.i(51763);
        Logger.debug(TAG, "onParseFailResult  errorMessage" + errorMessage);
        PermissionInfo contacts = new PermissionInfo(false, statuCode, errorMessage);
        MethodBeat.o(51763);
        return contacts;
    }

    @Override
    public String detach() {
        MethodBeat.i(51764);
        // Builds the path from the constructor path and R.string.as9.
        String buildPath = this.buildPath(
                this.groupId, R.string.as9
        );
        MethodBeat.o(51764);
        return buildPath;
    }
}
