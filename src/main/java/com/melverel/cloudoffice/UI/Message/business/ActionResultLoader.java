package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.SyncEvent;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.a.http.RequestParams;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class ActionResultLoader extends BaseMessageBusiness2 {

    private String topicId;

    private int type;

    public ActionResultLoader(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Object parseResponse(int i, String str) {
        MethodBeat.i(56968);
        SyncEvent syncEvent = new SyncEvent();
        try {
            JSONObject object = new JSONObject(str);
            // Only a state of exactly "1" counts as success, and only then is the topic removed.
            syncEvent.setFlag(object.optString("state").equals("1"));
            syncEvent.setText3(object.optString("message"));
            if (syncEvent.isFlag()) {
                RecentContactManager.getInstance().removeByTopicId(this.topicId);
            }
        } catch (Exception e) {
            // Any JSON error becomes a failed event whose text comes from getView().
            syncEvent.setFlag(false);
            syncEvent.setText3(getView());
        } finally {
            // Runs in finally so exactly one SyncEvent is posted on every path.
            EventBus.getDefault().post(syncEvent);
            MethodBeat.o(56968);
        }
        return null;
    }

    @Override
    public void onFailure(int i, String str) {
        MethodBeat.i(56969);
        // On failure the flag is left at its default and the text is the error message.
        SyncEvent syncEvent = new SyncEvent();
        syncEvent.setText3(str);
        EventBus.getDefault().post(syncEvent);
        MethodBeat.o(56969);
    }

    @Override
    public String detach() {
        MethodBeat.i(56970);
        // Type 1 has its own key; 0 and every other type share the same one.
        if (this.type == 0) {
            String key = buildKey(R.string.au5);
            MethodBeat.o(56970);
            return key;
        }
        if (this.type == 1) {
            String key = buildKey(R.string.cap);
            MethodBeat.o(56970);
            return key;
        }
        String key = buildKey(R.string.au5);
        MethodBeat.o(56970);
        return key;
    }
}
