package com.melverel.cloudoffice.UI.Message.business;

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
public class TopicSettingTask extends BaseMessageBusiness2 {

    private String topicId;

    public TopicSettingTask(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * Must be set before the response arrives; it selects which local messages a successful reply
     * deletes.
     */
    public void toTestDomain(String topicId) {
        this.topicId = topicId;
    }

    /**
     * The post in finally gives exactly one PlaceholderEvent per response, including unparsable
     * ones. The return value is always null.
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
                // On failure the server's message is passed on and no local messages are removed.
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
     * The flag keeps its default and the raw message goes in text3, so subscribers must check the
     * flag rather than the text.
     */
    @Override
    public void onFailure(int statusCode, String rawMessage) {
        PlaceholderEvent rs = new PlaceholderEvent();
        rs.setText3(rawMessage);
        EventBus.getDefault().post(rs);
    }

    @Override
    public String detach() {
        return getTenantString(R.string.ju);
    }

}
