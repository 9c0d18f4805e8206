package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.event.BusinessCardResponse;

/**
 * Request for a business card; the card set through setModel is attached to each parsed response.
 */
public class DetailRequest extends CrmBasePresenter {

    private ContactCard model;

    /**
     * Must be called before a response arrives, or the response extra stays null.
     */
    public void setModel(ContactCard model) {
        this.model = model;
    }

    public DetailRequest(String path, Context context, RequestParams paramsStr) {
        super(path, context, paramsStr);
        // Unlike the default, this request is sent without encryption.
        this.encrypted = false;
    }

    @Override
    protected Object parseFailureResponse(int statuCode, String responseString) {
        MethodBeat.i(51697);
        BusinessCardResponse businessCardResponse = buildFailure(statuCode, responseString);
        MethodBeat.o(51697);
        return businessCardResponse;
    }

    @Override
    protected Object parseError(int statuCode, String errorMessage) {
        MethodBeat.i(51698);
        BusinessCardResponse businessCardResponse = buildSuccess(
                statuCode, errorMessage
        );
        MethodBeat.o(51698);
        return businessCardResponse;
    }

    /**
     * Parses the body into a BusinessCardResponse and attaches the current model as its extra.
     */
    protected BusinessCardResponse buildSuccess(int statuCode, String responseString) {

        MethodBeat.i(51694);
        BusinessCardResponse response = new BusinessCardResponse();
        response.parse(responseString);
        response.setExtra(model);

        MethodBeat.o(51694);
        return response;
    }

    /**
     * Builds a response marked failed that carries the status code and message.
     */
    protected BusinessCardResponse buildFailure(int statuCode, String errorMessage) {
        MethodBeat.i(51695);
        BusinessCardResponse response = new BusinessCardResponse(false, statuCode, errorMessage);

        MethodBeat.o(51695);
        return response;
    }

    @Override
    public String detach() {
        MethodBeat.i(51696);
        String detach = this.buildPath(
                this.groupId, R.string.att
        );
        MethodBeat.o(51696);
        return detach;
    }
}
