package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.event.PlaceholderEvent;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 请求成功后清除本地对应消息，结果以 PlaceholderEvent 发出.
 *
 */
public class TopicNoticeTask extends BaseMessageBusiness2 {
    private String topicId;

    public TopicNoticeTask(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * Must be called before the response is parsed; the success path deletes the local messages
     * stored under this id.
     */
    public void toTestDomain(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Exactly one PlaceholderEvent is posted per response, even when the body is not valid JSON,
     * because the post sits in finally. The return value is always null.
     */
    @Override
    public Object parseResponse(int code, String response2) {
        PlaceholderEvent result = new PlaceholderEvent();
        try {
            JSONObject o = new JSONObject(response2);
            // state 为 1 表示成功
            result.setFlag(o.optInt("state") == 1);
            if (result.isFlag()) {
                result.setText3(context.getString(R.string.adh));
                MessageStore.getInstance().deleteByChatId(topicId);
            } else {
                // On a server-side failure the server's own message is shown, and local messages
                // are kept.
                result.setText3(o.optString("message"));
            }
        } catch (Exception e) {
            result.setFlag(false);
            result.setText3(getView());
        } finally {
            EventBus.getDefault().post(result);
        }
        return null;
    }

    /**
     * The flag is never set here, so it keeps the event's default; the text carries the raw
     * failure message.
     */
    @Override
    public void onFailure(int statusCode, String rawMessage) {
        PlaceholderEvent rs = new PlaceholderEvent();
        rs.setText3(rawMessage);
        EventBus.getDefault().post(rs);
    }

    @Override
    public String detach() {
        return getTenantString(R.string.js);
    }

    public void setMethod(HttpMethod method) {
        executeRequest(method);
    }

}
