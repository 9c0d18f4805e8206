package com.melverel.cloudoffice.UI.Message.api.response;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.config.SettingManager;

import org.json.JSONObject;

public class ChatSettingResponse extends ResponseBase {
    private boolean foldFixContacts;
    private int chatMode;
    private int listMode;
    private int jobListMode;

    public ChatSettingResponse(boolean state, int code, String msg) {
        super(state, code, msg);
    }

    public ChatSettingResponse() {

    }

    @Override
    protected void parseData(JSONObject jsonData) {
        MethodBeat.i(53609);
        JSONObject setting = jsonData.optJSONObject("setting");
        if (setting != null) {
            // Only the value 1 counts as true; a missing key reads as 0, which gives false.
            boolean foldValue = setting.optInt("fold_fix_contacts") == 1;
            foldFixContacts = foldValue;
            chatMode = setting.optInt("chat_mode");
            listMode = setting.optInt("list_mode");
            jobListMode = setting.optInt("job_list_mode");
            // read_ack defaults to 1, so a missing key turns read acknowledgements on, unlike the
            // other flags.
            boolean readAck = setting.optInt("read_ack", 1) == 1;
            // Parsing also writes the values into the shared chat settings, so creating this
            // response has global side effects beyond its own fields.
            SettingManager manager = SettingManager.getInstance();
            manager.getChatSettings().setFolded(isFoldFixContacts());
            manager.getChatSettings().setListMode(listMode);
            manager.getChatSettings().setChatMode(chatMode);
            manager.getChatSettings().setReadReceiptEnabled(readAck);
        }
        MethodBeat.o(53609);
    }

    public boolean isFoldFixContacts() {
        return foldFixContacts;
    }

    public int getChatMode() {
        return chatMode;
    }

    public int getListMode() {
        return listMode;
    }

    public int getJobListMode() {
        return jobListMode;
    }

    private String code;
    private String message;
}
