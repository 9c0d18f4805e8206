package com.melverel.cloudoffice.UI.Me.action;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.UserKeyResponse;

public class PasswordChangeTask extends ListPresenter {

    public PasswordChangeTask(Context context) {
        super(context);
    }

    protected UserKeyResponse parseAccount(int statusCode, String responseString) {
        MethodBeat.i(77362);
        UserKeyResponse tmp = new UserKeyResponse();
        // parse's return value is cast back, so it has to be a UserKeyResponse.
        tmp = (UserKeyResponse) tmp.parse(responseString);
        MethodBeat.o(77362);
        return tmp;
    }

    protected UserKeyResponse createAccount(int statusCode, String responseString) {
        MethodBeat.i(77363);
        // On an error the result is marked failed and keeps the status and body as they came.
        UserKeyResponse tmp = new UserKeyResponse(false, statusCode, responseString);
        MethodBeat.o(77363);
        return tmp;
    }

    @Override
    public String getTitle() {
        MethodBeat.i(77364);
        String formatQuery = buildUrl(getKey(), R.string.ps);
        MethodBeat.o(77364);
        return formatQuery;
    }

    public void toTestDomain(String uid) {
        MethodBeat.i(77365);
        // The argument is sent as "upwd" in a POST request.
        params.put("upwd", uid);
        super.executeRequest(HttpMethod.Post);
        MethodBeat.o(77365);
    }

    @Override
    protected Object createErrorEntity(int statusCode, String responseString) {
        MethodBeat.i(77366);
        UserKeyResponse tmp = createAccount(statusCode, responseString);
        MethodBeat.o(77366);
        return tmp;
    }

    @Override
    protected Object parseSuccessEntity(int statusCode, String responseString) {
        MethodBeat.i(77367);
        UserKeyResponse tmp = parseAccount(statusCode, responseString);
        MethodBeat.o(77367);
        return tmp;
    }
}
