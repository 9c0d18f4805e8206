package com.melverel.cloudoffice.UI.Message.notify;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.ShareEvent;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONObject;

/**
 * Routes the notices that come with a sync (pushed or fetched offline) to the handlers of MessageEventDispatcher,
 * by their type code: 149 login check, 501001 contact notice, 701001 group info change, 801xxx work notices.
 */
public class SyncNoticeHandler {

    public void handle(int type, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        switch (type) {
            case 149:
                MessageEventDispatcher.handleLoginCheck(jsonObject.optInt("check_login"));
                break;
            case 501001:
                MessageEventDispatcher.handleNoticeMessage(jsonObject);
                break;
            case 701001:
                MessageEventDispatcher.handleTgroupInfoUpdate(jsonObject);
                break;
            default:
                if (type / 1000 == 801) {
                    MessageEventDispatcher.handleMessageByType(jsonObject, type);
                } else {
                    Logger.debug("SyncNoticeHandler unhandled type=" + type);
                }
                break;
        }
    }

    /**
     * A push that arrived through the system push channel ("aps" with the alert text): its payload, when it
     * carries one under "d", is handled like a synced notice; otherwise the alert is shown as a notice.
     */
    public void handleApnsPush(JSONObject msg) {
        JSONObject data = msg.optJSONObject("d");
        int type = msg.optInt("nt", 0);
        if (data != null && type != 0) {
            handle(type, data);
            return;
        }
        JSONObject aps = msg.optJSONObject("aps");
        String alert = aps == null ? "" : aps.optString("alert");
        long time = msg.optLong("time", System.currentTimeMillis() / 1000);
        ShareEvent.post("", YYWCloudOfficeApplication.getInstance().getString(R.string.app_name), alert, time, -1, true,
                msg.optString("gid"));
    }
}
