package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.event.LabelIndexCountEvent;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Marks a group, with a status, on the server and clears its unread count on success. The cancel
 * subclass reuses this parsing.
 */
public class FavoriteRequest extends BaseMessageBusiness2 {

    private int status;

    private String groupId;

    public FavoriteRequest(RequestParams params, Context context) {
        super(params, context);
    }

    public void toTestDomain(String groupId) {
        this.groupId = groupId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public Object parseResponse(int httpStatusCode, String json) {
        LabelIndexCountEvent action = new LabelIndexCountEvent();
        action.setStatus(status);
        // The index tells the subscriber which action finished: 1 for cancel, 0 for set.
        action.setIndex(this instanceof FavoriteCancelRequest ? 1 : 0);
        try {
            JSONObject obj = new JSONObject(json);
            // The event is posted only on success; on failure or bad JSON no event is sent.
            if (obj.optInt("state") == 1) {
                RecentContactManager.getInstance().clearUnreadCount(groupId);
                action.setLabel(groupId);
                EventBus.getDefault().post(action);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public String detach() {
        return getTenantString(R.string.csq);
    }

    /**
     * Network failures are silent.
     */
    @Override
    public void onFailure(int statusCode, String errorMessage) {

    }

    public void setMethod(HttpMethod method) {
        executeRequest(method);
    }
}
