package com.melverel.cloudoffice.event;

import com.melverel.cloudoffice.UI.user.contact.entity.UserInfo;
import com.melverel.cloudoffice.Util.EventBusUtil;

import org.json.JSONObject;

public class UserInfoEvent {

    private UserInfo user;

    public UserInfoEvent(JSONObject json) {
        user = UserInfo.fromJson(json);
    }
    
    public String getUserId() {
        return user.getUserId();
    }

    /**
     * The user is parsed from the JSON before posting.
     */
    public static void post(JSONObject json) {
        EventBusUtil.post(new UserInfoEvent(json));
    }

}
