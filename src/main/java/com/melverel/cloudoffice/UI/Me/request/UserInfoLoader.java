package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.CountItem;
import com.melverel.util2.AuthHelper;

public class UserInfoLoader extends ListPresenter {

    public UserInfoLoader(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }
    /**
     * Parses the body with CountItem.parse and casts the returned object back to CountItem.
     */
    protected CountItem parseResult(int what, String json) {

        CountItem result = (CountItem) new CountItem().parse(json);

        return result;
    }

    protected CountItem createErrorResult(int what, String json) {

        // Wraps the int and the raw string in a CountItem whose first flag is false, without
        // parsing.
        return new CountItem(false, what, json);
    }

    @Override
    public String getUrl() {
        // The key built from the resource is turned into a passport URL.
        return AuthHelper.buildPassportUrl(buildKey(R.string.o_));
    }

    @Override
    protected Object parseFailureResponse(int what, String body) {
        return createErrorResult(what, body);
    }

    @Override
    protected Object parseError(int what, String body) {
        return parseResult(what, body);
    }
}
