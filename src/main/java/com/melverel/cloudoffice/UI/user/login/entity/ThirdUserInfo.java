package com.melverel.cloudoffice.UI.user.login.entity;

import android.text.TextUtils;

import org.json.JSONObject;

public class ThirdUserInfo {

    public String nickname;

    public String avatarSmall;

    public String avatarMedium;

    public String avatarOriginal;

    public AuthInfo authInfo;

    /**
     * Returns null when the reply has an "errcode" key or cannot be parsed.
     */
    public static ThirdUserInfo parseFromJson(String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);

            if (!jsonObject.has("errcode")) {
                ThirdUserInfo userInfo = new ThirdUserInfo();

                String nickName = jsonObject.optString("nickname");
                String thumb = jsonObject.optString("headimgurl");

                userInfo.nickname = nickName;

                // The part after the last '/' is swapped for a size: ".../abc/46" gives
                // ".../abc/96", ".../abc/132" and ".../abc/0". With no '/', the whole URL is
                // replaced by the size alone.
                if (!TextUtils.isEmpty(thumb)) {
                    // Replace the size suffix after the last '/' to get each avatar size
                    String prefix = thumb.substring(0, thumb.lastIndexOf('/') + 1);
                    userInfo.avatarSmall = prefix + "96";
                    userInfo.avatarMedium = prefix + "132";
                    userInfo.avatarOriginal = prefix + "0";
                }

                return userInfo;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
