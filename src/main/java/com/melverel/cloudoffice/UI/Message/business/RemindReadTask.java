package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Marks the remind messages (tid, mid list) as read.
 */
public class RemindReadTask extends MessageTask<JsonResponse> {

    private static final String PATH = "/message/remind_read";

    public RemindReadTask(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return HttpUtils.buildCurrentUserUrl() + PATH;
    }

    @Override
    protected JsonResponse createResult() {
        return new JsonResponse();
    }
}
