package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.StateEvent;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 按 tid 发起请求，结果以 StateEvent 发出.
 *
 */
public class TopicLoadTask extends BaseMessageBusiness2 {

    private String topicId;

    public TopicLoadTask(Context context) {
        super(context);
    }

    @Override
    public Object parseResponse(int code, String response2) {
        // The topic id is attached to every event, so subscribers can match the answer even when
        // parsing fails.
        StateEvent rs = new StateEvent(false, topicId);
        try {
            JSONObject o = new JSONObject(response2);
            rs.setFlag(o.optInt("state") == 1);// state 为 1 表示成功
            // The server's "code" is carried in the count field.
            rs.setCount(o.optInt("code"));
            rs.setText3(o.optString("message"));
        } catch (Exception e) {
            rs.setFlag(false);
        } finally {
            // Exactly one event is posted per response, including unparsable ones.
            EventBus.getDefault().post(rs);
        }
        return null;
    }

    @Override
    public void onFailure(int statusCode, String rawMessage) {
        StateEvent rs = new StateEvent(false, topicId);
        rs.setText3(rawMessage);
        rs.setChecked(false);
        EventBus.getDefault().post(rs);
    }

    @Override
    public String detach() {
        return getTenantString(R.string.qb);
    }

    /**
     * Stores the id before sending, so both parseResponse and onFailure can report it, then posts
     * "tid".
     */
    public void toTestDomain(String topicId) {
        this.topicId = topicId;
        putParam("tid", topicId);
        request(HttpMethod.Post);
    }

}
