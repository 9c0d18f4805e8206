package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CustomerListResult;

/**
 * Loads the customer list; a failed request still yields a CustomerListResult, so callers always
 * get the same result type.
 */
public class CrmListLoader extends ListPresenter<CustomerListResult> {
    public CrmListLoader(RequestParams params, Context context, String title) {
        super(params, context, title);
    }

    /**
     * Parses a successful response into a fresh CustomerListResult; the state argument is not used
     * here.
     */
    protected CustomerListResult parseItem(int state, String response) {
        MethodBeat.i(51573);
        CustomerListResult customerListResult = new CustomerListResult();
        CustomerListResult result = (CustomerListResult) customerListResult.parse(response);
        MethodBeat.o(51573);
        return result;
    }

    /**
     * Builds an unsuccessful result that carries the failure state and message, so callers need no
     * null check.
     */
    protected CustomerListResult createItem(int state, String errorMessage) {
        MethodBeat.i(51574);
        CustomerListResult result = new CustomerListResult(false, state, errorMessage);
        MethodBeat.o(51574);
        return result;
    }

    @Override
    protected Object parseFailure(int state, String errorMessage) {
        MethodBeat.i(51576);
        CustomerListResult result = createItem(state, errorMessage);
        MethodBeat.o(51576);
        return result;
    }

    @Override
    protected Object parseSuccess(int state, String response) {
        MethodBeat.i(51577);
        CustomerListResult result = parseItem(state, response);
        MethodBeat.o(51577);
        return result;
    }

    /**
     * The endpoint comes from a string resource key instead of a literal path.
     */
    @Override
    public String getUrl() {
        MethodBeat.i(51575);
        String url = buildKey(R.string.jl);
        MethodBeat.o(51575);
        return url;
    }
}
