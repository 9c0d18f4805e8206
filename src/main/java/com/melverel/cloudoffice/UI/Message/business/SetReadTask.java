package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Marks a contact's messages read on the server.
 */
public class SetReadTask extends MessageTask<JsonResponse> {

    public SetReadTask(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public String getTitle() {
        return HttpUtils.buildUserUrl(R.string.api_user_set_read);
    }

    @Override
    protected JsonResponse createResult() {
        return new JsonResponse();
    }
}
