package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.TodoCountResult;
import com.melverel.cloudoffice.UI.user.contact.target.BaseContactLoader;

public class ContactUsersRequest extends BaseContactLoader<TodoCountResult> {

    public ContactUsersRequest(Context context, String groupId, String selectedId) {
        super(context, groupId);
        params.put("user_ids", selectedId);
    }

    @Override
    protected Object parseFailureResponse(int status, String data) {
        return buildErrorResult(status, data);
    }

    @Override
    protected Object parseError(int status, String data) {
        return parseJson(status, data);
    }

    /**
     * Called from parseError, which NetPresenter calls on the success path.
     */
    protected TodoCountResult parseJson(int status, String data) {
        return TodoCountResult.parseTodoCount(data);
    }

    protected TodoCountResult buildErrorResult(int status, String data) {
        TodoCountResult result = new TodoCountResult();
        result.setState(false);
        result.setErrorCode(status);
        result.setErrorMessage(data);
        return result;
    }

    @Override
    public String detach() {
        return resolveString(R.string.bei);
    }
}
