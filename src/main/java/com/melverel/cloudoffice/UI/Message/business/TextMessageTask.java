package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.TextEvent2;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Sends a text and reports the result as a TextEvent2 that echoes the sent text in text2.
 */
public class TextMessageTask extends BaseMessageBusiness2 {

    private String text;

    public TextMessageTask(RequestParams requestParams, Context context, String text) {
        super(requestParams, context);
        this.text = text;
    }

    @Override
    public Object parseResponse(int state, String responseString) {
        MethodBeat.i(57060);
        TextEvent2 event = new TextEvent2();
        try {
            JSONObject json = new JSONObject(responseString);
            event.setFlag(json.optInt("state") == 1);
            event.setText3(json.optString("message"));
            event.setText2(text);
            // An empty server message is replaced with a local string so the event always carries
            // text.
            if (TextUtils.isEmpty(event.getText3())) {
                event.setText3(context.getString(R.string.d_6));
            }
        } catch (Exception e) {
            // A parse failure hands the event to handleResponse before it is posted in finally.
            this.handleResponse(event);
        } finally {
            EventBus.getDefault().post(event);
            MethodBeat.o(57060);
        }
        return null;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        MethodBeat.i(57061);
        TextEvent2 event = new TextEvent2();
        event.setText3(responseString);
        EventBus.getDefault().post(event);
        MethodBeat.o(57061);
    }

    @Override
    public String detach() {
        MethodBeat.i(57062);
        String string = getTenantString(R.string.qd);
        MethodBeat.o(57062);
        return string;
    }

}
