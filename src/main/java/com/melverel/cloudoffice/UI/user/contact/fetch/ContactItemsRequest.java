package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.CountResponse;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;

/**
 * Note that parseFailureResponse returns an error result and parseError parses the JSON; the handler
 * names are the opposite of what each returns.
 */
public class ContactItemsRequest extends ListPresenter {

    @Override
    protected Object parseFailureResponse(int status, String data) {
        return buildErrorResult(status, data);
    }

    @Override
    protected Object parseError(int status, String data) {
        return parseJson(status, data);
    }

    public ContactItemsRequest(Context context) {
        super(context);
    }

    protected CountResponse parseJson(int status, String data) {
        return (CountResponse) new CountResponse().parse(data);
    }

    protected CountResponse buildErrorResult(int status, String data) {
        return new CountResponse(false, status, data);
    }

    @Override
    public String detach() {
        return buildKey(R.string.rv);
    }

    /**
     * Each call adds the "t" parameter, replacing any earlier one, and sends a GET.
     */
    public void loadType(int type) {
        params.put("t", String.valueOf(type));
        executeRequest(HttpMethod.Get);
    }
}
