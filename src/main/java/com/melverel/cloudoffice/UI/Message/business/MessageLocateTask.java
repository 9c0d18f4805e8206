package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MessageLocateResult;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Loads the messages around one mid (the chat log by mid request).
 */
public class MessageLocateTask extends MessageTask<MessageLocateResult> {
    private boolean refresh;

    public MessageLocateTask(RequestParams params, Context context, boolean refresh) {
        super(params, context);
        this.refresh = refresh;
    }

    @Override
    public String getTitle() {
        return HttpUtils.buildUserUrl(new int[]{2131165307});
    }

    @Override
    protected MessageLocateResult createResult() {
        return new MessageLocateResult();
    }
    public boolean isRefresh() {
        return refresh;
    }
}
