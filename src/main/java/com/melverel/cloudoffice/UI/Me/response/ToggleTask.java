package com.melverel.cloudoffice.UI.Me.response;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.request3.ActionCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ToggleTask extends BaseNetworkTask {

    private ActionCallback callback;
    /**
     * Sent back with the server message when state is 0; it stays false unless setEnabled is
     * called before the result arrives.
     */
    private boolean enabled;

    public ToggleTask(RequestParams params, Context context, ActionCallback callback) {
        super(params, context);
        this.callback = callback;
    }

    @Override
    public Object parseResponse(int statusCode, String responseString) {
        MethodBeat.i(77330);
        System.out.println("statusCode = [" + statusCode + "], responseString = [" + responseString + "]");
        try {
            JSONObject json = new JSONObject(responseString);
            int state = json.optInt("state");

            // state 0 yields the server message, otherwise whether state equals 1
            if (state == 0) {
                String msg = json.optString("message");
                MethodBeat.o(77330);
                return msg;
            }
            // Any state other than 0 or 1 becomes false, so for example state 2 reports the same
            // as state -1.
            Boolean result = state == 1;
            MethodBeat.o(77330);
            return result;
        } catch (JSONException e) {
            // On a parse failure null is returned, and onResult then reports the state before the
            // toggle.
            e.printStackTrace();
        }

        MethodBeat.o(77330);
        return null;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {

    }

    @Override
    public void onResult(Object object) {
        MethodBeat.i(77331);
        super.onResult(object);
        // A Boolean result means state was nonzero; null means the reply could not be parsed, so
        // the state before the toggle is kept; any other result is the server message from
        // state 0.
        if (object instanceof Boolean) {
            // Parsing the text form gives back the same value as the Boolean itself.
            callback.onStateChanged(Boolean.parseBoolean(object.toString()));
        } else if (object == null) {
            callback.onStateChanged(!enabled);
        } else
            callback.onStateChangedWithMessage(enabled, object.toString());
        MethodBeat.o(77331);
    }

    @Override
    public String detach() {
        MethodBeat.i(77332);
        String formatQuery = getString(R.string.jo);
        MethodBeat.o(77332);
        return formatQuery;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
