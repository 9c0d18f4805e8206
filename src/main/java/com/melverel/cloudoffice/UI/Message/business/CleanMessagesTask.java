package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.ClearResult;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Clears the chat log with a contact on the server (the request of CleanFriendChatLogBusiness).
 */
public class CleanMessagesTask extends MessageTask<ClearResult> {

    public CleanMessagesTask(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public String getTitle() {
        return HttpUtils.buildUserUrl(new int[]{2131165222});
    }

    @Override
    protected ClearResult createResult() {
        return new ClearResult();
    }
}
