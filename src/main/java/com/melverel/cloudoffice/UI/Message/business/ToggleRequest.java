package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.TimedVisibilityEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Toggles a timed visibility setting and reports the server's value through TimedVisibilityEvent.
 */
public class ToggleRequest extends BaseMessageBusiness2 {
    private boolean enabled = false;

    public ToggleRequest(Context context) {
        super(context);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object parseResponse(int httpStatusCode, String json) {

        try {
            JSONObject obj = new JSONObject(json);
            // Success needs a true state and a data field; otherwise 0 is posted, so the
            // subscriber always receives one event with the requested enabled value.
            if (obj.optBoolean("state") && obj.has("data")) {
                TimedVisibilityEvent.post(obj.optLong("data"), enabled);
            } else {
                TimedVisibilityEvent.post(0L, enabled);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            TimedVisibilityEvent.post(0L, enabled);
        }

        return null;
    }


    @Override
    public String detach() {
        return getTenantString(R.string.a8n);
    }

    /**
     * Network failures post nothing, so the subscriber waits with no reply.
     */
    @Override
    public void onFailure(int statusCode, String errorMessage) {

    }
}
