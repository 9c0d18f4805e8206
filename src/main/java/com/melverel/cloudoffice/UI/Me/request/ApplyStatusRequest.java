package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ConfigEvent;
import com.melverel.cloudoffice.UI.user.account.entity.Account;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.a.http.RequestParams;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the response into a ConfigEvent posted on EventBus. The event is posted on success and on
 * failure.
 */
public class ApplyStatusRequest extends BaseNetworkTask {

    private ClearEvent.ThemeColor callback;


    public ApplyStatusRequest(RequestParams requestParams, Context context,
                              ClearEvent.ThemeColor callback) {
        super(requestParams, context);
        this.callback = callback;
    }


    @Override
    public Object parseResponse(int statusCode, String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // Success means state == 1. The code is copied into the count in both cases.
            boolean success = obj.optInt("state") == 1;
            int code = obj.optInt("code");
            ConfigEvent event = new ConfigEvent();
            event.setCount(code);
            event.setEnabled(success);
            if (success) {
                // On success the event carries the callback. On failure it carries the server
                // message as its title.
                event.setMode(callback);
            } else {
                event.setTitle(obj.optString("message"));
            }
            // The current group's theme (skin) is set from callback.getValue() and saved only when
            // the state is a success. A null callback here throws a NullPointerException, which the
            // JSONException catch does not handle.
            AccountManager2 manager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            if (success && null != manager) {
                AccountManager2.AccountGroup group = manager.getCurrentGroup();
                if (null != group) {
                    group.setUrl(String.valueOf(callback.getValue()));
                }
                manager.saveMetadataAsync();
            }

            EventBus.getDefault().post(event);
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON is reported through the same disabled event as a network failure.
            onFailure(0, e.getMessage());
        }
        return null;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        ConfigEvent event = new ConfigEvent();
        event.setEnabled(false);
        event.setTitle(error);
        EventBus.getDefault().post(event);
    }

    @Override
    public String detach() {
        return buildPathFromIds(R.string.n3);
    }
}
