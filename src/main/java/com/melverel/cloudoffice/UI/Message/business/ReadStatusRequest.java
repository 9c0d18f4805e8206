package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.ToggleEvent2;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Marks read state and always reports through one ToggleEvent2.
 */
public class ReadStatusRequest extends BaseMessageBusiness2 {

    private boolean read;

    public ReadStatusRequest(RequestParams params, Context context, boolean read) {
        super(params, context);
        this.read = read;
    }

    @Override
    public Object parseResponse(int httpStatusCode, String json) {
        ToggleEvent2 event = new ToggleEvent2();
        event.setEnabled(read);
        try {
            JSONObject obj = new JSONObject(json);
            // State 1 is success; an empty message falls back to the generic success or failure
            // text.
            event.setFlag(obj.optInt("state") == 1);
            event.setText(obj.optString("message"));
            if (TextUtils.isEmpty(event.getText())) {
                if (event.isFlag()) {
                    event.setText(getString(R.string.anl));
                } else {
                    event.setText(getString(R.string.anj));
                }
            }
            event.setCount(obj.optInt("code"));
        } catch (Exception e) {
            event.setFlag(false);
            event.setText(getView());
        } finally {
            // Posted in finally so exactly one event reaches subscribers even if parsing throws.
            EventBus.getDefault().post(event);
        }

        return null;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        // The failure event leaves the flag and enabled value unset, so subscribers see only the
        // error text.
        ToggleEvent2 event = new ToggleEvent2();
        event.setText(errorMessage);
        EventBus.getDefault().post(event);
    }

    @Override
    public String detach() {
        return getTenantString(R.string.qd);
    }
}
