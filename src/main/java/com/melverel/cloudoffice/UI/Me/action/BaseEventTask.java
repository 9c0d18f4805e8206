package com.melverel.cloudoffice.UI.Me.action;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.common.StatusEvent;

import de.greenrobot.event.EventBus;

/**
 * Base task that posts any failure to the EventBus as a StatusEvent, so subscribers get errors in
 * one form.
 */
public abstract class BaseEventTask extends BaseNetworkTask {

    public BaseEventTask(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        // This runs from both HTTP failures and the subclasses' parse failures.
        EventBus.getDefault().post(new StatusEvent(statusCode, responseString));
    }

    @Override
    public String detach() {
        return getResString(R.string.c8m);
    }
}
