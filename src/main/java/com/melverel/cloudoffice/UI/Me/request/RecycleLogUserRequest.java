package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.Model.UserListResult;
import com.melverel.cloudoffice.UI.Task.request.ModelRequest;

import org.json.JSONException;

/**
 * Request for the recycle-bin log user list; responses are parsed into a UserListResult and errors
 * become a UserListResult carrying the code and message.
 */
public class RecycleLogUserRequest extends ModelRequest<UserListResult> {
    @Override
    public UserListResult parseToModel(int i, String response) throws JSONException {
        MethodBeat.i(77096);
        UserListResult parseRecord = parseRecord(i, response);
        MethodBeat.o(77096);
        return parseRecord;
    }

    @Override
    public UserListResult createErrorResult(int i, String message) {
        MethodBeat.i(77095);
        UserListResult createRecord = createRecord(i, message);
        MethodBeat.o(77095);
        return createRecord;
    }

    public RecycleLogUserRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    public UserListResult parseRecord(int i, String response) throws JSONException {
        MethodBeat.i(77092);
        UserListResult userListResult = new UserListResult(response);
        MethodBeat.o(77092);
        return userListResult;
    }

    public UserListResult createRecord(int i, String message) {
        MethodBeat.i(77093);
        UserListResult result = new UserListResult();
        result.code = i;
        result.message = message;
        MethodBeat.o(77093);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(77094);
        // Appends the endpoint path to the base URL, so the base must not end with a slash.
        String url = super.detach() + "/recycle_record/loguser";
        MethodBeat.o(77094);
        return url;
    }
}
