package com.melverel.cloudoffice.UI.Message.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.FlagProvider;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 联系人设置和用户设置
 */
public class ContactSettingResult extends JsonResponse implements FlagProvider {

    public ContactSettingResult() {
    }

    /**
     * Created lazily by getSettings, so it is never handed out as null.
     */
    private List<ContactSetting> settings;

    /**
     * Parses per-contact settings and the user chat settings; any exception is logged and
     * swallowed, leaving what was parsed so far.
     */
    @Override
    protected void onParseSuccessResult(JSONObject dataObj) {
        MethodBeat.i(53664);
        try {
            if (dataObj.has("setting")) {
                JSONArray array = dataObj.optJSONArray("setting");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject settingObj = array.optJSONObject(i);
                        // deny_notify is inverted: a value of 1 gives notify 0, anything else,
                        // including absent, gives notify 1.
                        ContactSetting setting = new ContactSetting(settingObj.optString("contact_id"),
                                settingObj.optInt("hide") == 1, settingObj.optInt("fix_contacts"), settingObj.optInt("deny_notify") != 1 ? 1 : 0);
                        getSettings().add(setting);

                    }
                }
            }

            if (dataObj.has("user_setting")) {
                JSONObject userSetting = dataObj.optJSONObject("user_setting");
                // Stays -1 when chat_mode is absent, which marks the chat mode as default below.
                int chat_mode = -1;
                if (userSetting != null && userSetting.has("chat_mode")) {
                    // Writes straight into the shared chat settings, not into this result.
                    chat_mode = userSetting.optInt("chat_mode", 0);
                    SettingManager.getInstance().getChatSettings().setChatMode(chat_mode);
                }

                if (userSetting != null && userSetting.has("list_mode")) {
                    int list_mode = userSetting.optInt("list_mode");
                    SettingManager.getInstance().getChatSettings().setListMode(list_mode);
                }
                // Runs whenever user_setting is present, even if it is not an object, so the
                // default flag is reset on every such response.
                SettingManager.getInstance().getChatSettings().setDefaultChatMode((chat_mode == -1));
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        MethodBeat.o(53664);
    }

    public List<ContactSetting> getSettings() {
        MethodBeat.i(53665);
        if (settings == null) {
            settings = new ArrayList<ContactSetting>();
        }
        List<ContactSetting> contactSettings = settings;
        MethodBeat.o(53665);
        return contactSettings;
    }

    /**
     * Per-contact flags; hidden is true only when hide equals 1.
     */
    public static class ContactSetting {
        public String contactId;
        public boolean hidden;
        public int fixed;
        public int notify = 1;

        public ContactSetting(String contactId, boolean hidden, int fixed, int notify) {
            this.contactId = contactId;
            this.hidden = hidden;
            this.fixed = fixed;
            this.notify = notify;
        }
    }

    @Override
    public boolean getFlag() {
        return false;
    }
}
