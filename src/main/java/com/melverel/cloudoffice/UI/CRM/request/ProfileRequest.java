package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.TextValue;

/**
 * Request whose result is a TextValue. The value set through toTestDomain replaces the parsed
 * value.
 */
public class ProfileRequest extends CrmBasePresenter {

    private String title, extra;

    public ProfileRequest(String path, Context context, RequestParams paramsStr) {
        super(path, context, paramsStr);
        // Keeps the constructor path for use in detach.
        title = path;
    }

    @Override
    protected Object parseFailureResponse(int statuCode, String responseString) {

        MethodBeat.i(51663);
        TextValue textValue = buildFailure(statuCode, responseString);
        MethodBeat.o(51663);
        return textValue;
    }

    @Override
    protected Object parseError(int statuCode, String errorMessage) {
        MethodBeat.i(51664);
        TextValue textValue = buildSuccess(
                statuCode, errorMessage
        );
        MethodBeat.o(51664);
        return textValue;
    }

    /**
     * setValue runs after parse, so any value taken from the body is replaced by extra, null if it
     * was never set.
     */
    protected TextValue buildSuccess(int statuCode, String responseString) {
        MethodBeat.i(51660);
        TextValue textValue = new TextValue();
        textValue.parse(responseString);
        textValue.setValue(extra);
        MethodBeat.o(51660);
        return textValue;
    }

    /**
     * Unlike the success result, this one does not carry extra.
     */
    protected TextValue buildFailure(int statuCode, String errorMessage) {
        MethodBeat.i(51661);
        TextValue tag = new TextValue(false, statuCode, errorMessage);
        MethodBeat.o(51661);
        return tag;
    }

    /**
     * Sets the value to put on the next successful result.
     */
    public void toTestDomain(String string) {
        extra = string;
    }

    @Override
    public String detach() {
        MethodBeat.i(51662);
        String buildPath = this.buildPath(
                title, R.string.asn
        );
        MethodBeat.o(51662);
        return buildPath;
    }
}
