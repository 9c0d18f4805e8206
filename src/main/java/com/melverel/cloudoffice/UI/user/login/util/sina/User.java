/*
 * Turns a user profile JSON reply into a User holding the id, screen name and three avatar URLs,
 * or null when the reply is empty or not a JSON object.
 */
package com.melverel.cloudoffice.UI.user.login.util.sina;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微博用户资料：昵称和三种尺寸的头像地址。
 */
public class User {

    /**
     * Read from "idstr", falling back to "id"; optString gives "" when both are absent.
     */
    public String id;
    public String nickname;
    public String avatarSmall;
    public String avatarLarge;
    public String avatarHd;

    /**
     * Returns null for an empty or unreadable reply.
     */
    public static User parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Throws JSONException for text that is not a JSON object, which ends in the null
            // return below.
            JSONObject object = new JSONObject(json);
            User user = new User();
            user.id = object.optString("idstr", object.optString("id"));
            user.nickname = object.optString("screen_name");
            user.avatarSmall = object.optString("profile_image_url");
            user.avatarLarge = object.optString("avatar_large");
            user.avatarHd = object.optString("avatar_hd");
            return user;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
