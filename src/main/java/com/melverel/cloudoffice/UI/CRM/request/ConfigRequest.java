package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.DeletableItem;

/**
 * Request whose result is a DeletableItem labelled with the text set through toTestDomain.
 */
public class ConfigRequest extends CrmBasePresenter {

    private String title, extra;

    public ConfigRequest(String path, Context context, RequestParams paramsStr) {
        super(path, context, paramsStr);
        // Keeps the constructor path so that detach can build the URL from it.
        title = path;
    }

    @Override
    protected Object parseFailureResponse(int statuCode, String responseString) {

        MethodBeat.i(51668);
        DeletableItem deletableItem = buildFailure(statuCode, responseString);
        MethodBeat.o(51668);
        return deletableItem;
    }

    @Override
    protected Object parseError(int statuCode, String errorMessage) {
        MethodBeat.i(51669);
        DeletableItem deletableItem = buildSuccess(
                statuCode, errorMessage
        );
        MethodBeat.o(51669);
        return deletableItem;
    }

    /**
     * Parses the item, then overwrites its text with extra. The text is null unless toTestDomain
     * was called first.
     */
    protected DeletableItem buildSuccess(int statuCode, String responseString) {
        MethodBeat.i(51665);
        DeletableItem deletableItem = new DeletableItem();
        deletableItem.parse(responseString);
        deletableItem.setText(extra);
        MethodBeat.o(51665);
        return deletableItem;
    }

    /**
     * Both outcomes carry extra as their text, so callers see the same label on success and on
     * failure.
     */
    protected DeletableItem buildFailure(int statuCode, String errorMessage) {
        MethodBeat.i(51666);
        DeletableItem tag = new DeletableItem(false, statuCode, errorMessage);
        tag.setText(extra);
        MethodBeat.o(51666);
        return tag;
    }

    /**
     * Stores the label that is copied into each result; call it before the response arrives.
     */
    public void toTestDomain(String string) {
        extra = string;
    }

    @Override
    public String detach() {
        MethodBeat.i(51667);
        String buildPath = this.buildPath(
                title, R.string.asl
        );
        MethodBeat.o(51667);
        return buildPath;
    }
}
