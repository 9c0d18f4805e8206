/*
 * Builds the favorite request. Its address comes from the tenant string for the csq resource, and
 * its reply fills a FavoriteResult.
 */
package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.model.FavoriteResult;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Adds a message to the favorites (the favorite request of FavoriteRequest).
 */
public class FavoriteTask extends MessageTask<FavoriteResult> {

    public FavoriteTask(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public String getTitle() {
        return getTenantString(R.string.csq);
    }

    @Override
    protected FavoriteResult createResult() {
        return new FavoriteResult();
    }





    /**
     * Set after construction through setMessage, and null until then.
     */
    private MessageItem message;

    public void setMessage(MessageItem message) {
        this.message = message;
    }
}
