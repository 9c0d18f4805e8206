/*
 * Builds the request that checks message content, sent to the current user's base URL plus PATH.
 * Its reply fills a ContentCheckResult.
 */
package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.model.ContentCheckResult;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Checks the content of a message before it is sent.
 */
public class ContentCheckTask extends MessageTask<ContentCheckResult> {

    private static final String PATH = "/message/content_check";

    public ContentCheckTask(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public String getTitle() {
        return HttpUtils.buildCurrentUserUrl() + PATH;
    }

    @Override
    protected ContentCheckResult createResult() {
        return new ContentCheckResult();
    }

    /**
     * Starts as true and changes only when setNotify is called before the task runs.
     */
    private boolean notify = true;

    public void setNotify(boolean notify) {
        this.notify = notify;
    }
}
