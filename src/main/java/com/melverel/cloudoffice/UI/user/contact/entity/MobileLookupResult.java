package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answer to a lookup of mobile numbers: which of them belong to registered users, and their user
 * ids. view is the request path the lookup was made for.
 */
public class MobileLookupResult extends BaseResponse {
    private String view;
    private final Map<String, String> userIds = new LinkedHashMap<>();

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public boolean isSuccess() {
        return isState();
    }

    public boolean isRegistered(String mobile) {
        return userIds.containsKey(mobile);
    }

    /** Invite state of one local contact: accepted when its mobile belongs to a member. */
    public InviteInfo findByMobile(String mobile) {
        InviteInfo info = new InviteInfo();
        info.setAcceptState(isRegistered(mobile) ? 1 : 0);
        return info;
    }

    /**
     * "data" is either an object keyed by mobile (the value a user id or a user object) or a list
     * of user objects that carry their mobile. Never throws; a parse error leaves the result
     * failed.
     */
    public static MobileLookupResult parse(String response) {
        MobileLookupResult result = new MobileLookupResult();
        try {
            JSONObject json = new JSONObject(response);
            parseBaseFields(result, json);
            Object data = json.opt("data");
            if (data instanceof JSONObject) {
                JSONObject map = (JSONObject) data;
                Iterator<String> keys = map.keys();
                while (keys.hasNext()) {
                    String mobile = keys.next();
                    Object value = map.opt(mobile);
                    String uid = value instanceof JSONObject ? readUserId((JSONObject) value) : map.optString(mobile);
                    if (uid != null && uid.length() > 0) {
                        result.userIds.put(mobile, uid);
                    }
                }
            } else if (data instanceof JSONArray) {
                JSONArray list = (JSONArray) data;
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    String mobile = item.optString("mobile");
                    String uid = readUserId(item);
                    if (mobile.length() > 0 && uid.length() > 0) {
                        result.userIds.put(mobile, uid);
                    }
                }
            }
        } catch (Exception e) {
            result.setState(false);
            result.setErrorMessage(e.getMessage());
        }
        return result;
    }

    private static String readUserId(JSONObject user) {
        return user.optString("user_id", user.optString("uid"));
    }
}
