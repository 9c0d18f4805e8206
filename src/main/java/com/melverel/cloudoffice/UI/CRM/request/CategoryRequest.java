package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Request whose result is a ContactCard. Both outcomes are logged under TAG.
 */
public class CategoryRequest extends CrmBasePresenter {
    public static final String TAG;

    static {
        MethodBeat.i(51726);
        // The tag is the simple class name, "CategoryRequest".
        TAG = CategoryRequest.class.getSimpleName();
        MethodBeat.o(51726);
    }

    public CategoryRequest(String path, Context context, RequestParams paramsStr) {
        super(path, context, paramsStr);
    }

    @Override
    protected Object parseFailureResponse(int statuCode, String responseString) {
        MethodBeat.i(51724);
        ContactCard contactCard = buildFailure(statuCode, responseString);
        MethodBeat.o(51724);
        return contactCard;
    }

    @Override
    protected Object parseError(int statuCode, String errorMessage) {
        MethodBeat.i(51725);
        ContactCard contactCard = buildSuccess(
                statuCode, errorMessage

        );
        MethodBeat.o(51725);
        return contactCard;
    }

    /**
     * Logs the raw body, then parses it. The cast depends on parse returning its own ContactCard.
     */
    protected ContactCard buildSuccess(int statuCode, String responseString) {
        MethodBeat.i(51721);
        Logger.debug(TAG, "onParseSuccessResult  responseString" + responseString);
        ContactCard contactCard = (ContactCard) new ContactCard().parse(responseString);
        MethodBeat.o(51721);
        return contactCard;
    }

    /**
     * Logs the message, then builds a ContactCard marked failed with the status code and message.
     */
    protected ContactCard buildFailure(int statuCode, String errorMessage) {
        MethodBeat.i(51722);
        Logger.debug(TAG, "onParseFailResult  errorMessage" + errorMessage);
        ContactCard contactCard = new ContactCard(false, statuCode, errorMessage);
        MethodBeat.o(51722);
        return contactCard;
    }

    @Override
    public String detach() {
        MethodBeat.i(51723);
        // Builds the path from the constructor path and R.string.asr.
        String buildPath = this.buildPath(
                this.groupId, R.string.asr
        );
        MethodBeat.o(51723);
        return buildPath;
    }
}
