package com.melverel.cloudoffice.UI.Me.action;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.model.SimpleResult;

public class UserDetailTask extends ListPresenter {

    public UserDetailTask(Context context) {
        super(context);
    }

    protected SimpleResult parseUser(int statusCode, String responseString) {
        MethodBeat.i(77342);
        SimpleResult tmp = new SimpleResult();
        // parse's return value is cast back, so it has to be a SimpleResult.
        tmp = (SimpleResult) tmp.parse(responseString);
        MethodBeat.o(77342);
        return tmp;
    }

    protected SimpleResult createUser(int statusCode, String responseString) {
        MethodBeat.i(77343);
        // On an error the result is marked failed and keeps the status and body as they came.
        SimpleResult tmp = new SimpleResult(false, statusCode, responseString);
        MethodBeat.o(77343);
        return tmp;
    }

    @Override
    public String getTitle() {
        MethodBeat.i(77344);
        String formatQuery = buildUrl(getKey(), R.string.qf);
        MethodBeat.o(77344);
        return formatQuery;
    }

    /**
     * The uid is sent as "user_id" in a POST request.
     */
    public void toTestDomain(String uid) {
        MethodBeat.i(77345);
        params.put("user_id", uid);
        super.executeRequest(HttpMethod.Post);
        MethodBeat.o(77345);
    }

    @Override
    protected Object createErrorEntity(int statusCode, String responseString) {
        MethodBeat.i(77346);
        SimpleResult simpleResult = createUser(statusCode, responseString);
        MethodBeat.o(77346);
        return simpleResult;
    }

    @Override
    protected Object parseSuccessEntity(int statusCode, String responseString) {
        MethodBeat.i(77347);
        SimpleResult simpleResult = parseUser(statusCode, responseString);
        MethodBeat.o(77347);
        return simpleResult;
    }
}
