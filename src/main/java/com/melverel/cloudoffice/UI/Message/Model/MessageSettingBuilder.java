package com.melverel.cloudoffice.UI.Message.Model;

import org.json.JSONObject;

/**
 * The message setting builder of the chat part: reads the im setting reply into a MessageSetting.
 */
public class MessageSettingBuilder {

    public MessageSettingBuilder() {
    }

    /**
     * The values may sit in data.setting, in data, or at the top level; the first one present is
     * read. hide_message 1 means message content is hidden.
     */
    public MessageSetting parseSetting(JSONObject json) {
        MessageSetting setting = new MessageSetting();
        setting.setSuccess(json.optBoolean("state"));
        setting.setMessage(json.has("error") ? json.optString("error") : json.optString("message"));
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            data = json;
        }
        JSONObject values = data.optJSONObject("setting");
        if (values == null) {
            values = data;
        }
        setting.setStartHour(values.optString("start_hour"));
        setting.setStopHour(values.optString("stop_hour"));
        setting.setHideMessage(values.optInt("hide_message") == 1);
        return setting;
    }
}
