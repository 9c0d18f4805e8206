package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.TimedModel;

/**
 * Requests a TimedModel using the group keyword that is passed in.
 */
public class CrmModelPresenter extends CrmBasePresenter {

    private String keyword;

    public CrmModelPresenter(String keyword, Context context, RequestParams parameters) {
        super(keyword, context, parameters);
        // Also kept in a field of its own, and getUrl builds the URL from it.
        this.keyword = keyword;
    }

    protected TimedModel buildSuccess(int code, String message) {

        MethodBeat.i(51732);

        // Relies on parse returning a TimedModel; any other type fails with ClassCastException.
        TimedModel flag = (TimedModel) new TimedModel().parse(message);

        MethodBeat.o(51732);
        return flag;
    }

    protected TimedModel buildFailure(int code, String message) {

        MethodBeat.i(51733);

        TimedModel flag = new TimedModel(false, code, message);

        MethodBeat.o(51733);
        return flag;
    }


    @Override
    public String getUrl() {
        MethodBeat.i(51734);

        String toReturn = buildUrl(keyword, new int[]{R.string.ik});

        MethodBeat.o(51734);
        return toReturn;
    }


    @Override
    protected Object createFailure(int code, String message) {
        MethodBeat.i(51735);

        TimedModel returnedValue = buildFailure(code,message);

        MethodBeat.o(51735);
        return returnedValue;
    }

    @Override
    protected Object buildSuccessResult(int code, String message) {
        MethodBeat.i(51736);

        TimedModel returnedValue = buildSuccess(code, message);

        MethodBeat.o(51736);
        return returnedValue;
    }

}
