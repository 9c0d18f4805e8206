package com.melverel.account.model;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 拉取用户信息返回
 */
public class UserInfoResult extends BaseResponse {
    private WechatUserInfo userInfo;

    public WechatUserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * An errcode field marks failure; no code or message is kept in that case.
     */
    public static UserInfoResult parse(String raw) {
        UserInfoResult result = new UserInfoResult();
        try {
            JSONObject object = new JSONObject(raw);
            //失败时返回结果带有errcode字段
            if (object.has("errcode")) {
                result.setState(false);
            } else {
                WechatUserInfo userInfo = new WechatUserInfo();
                String nickname = object.optString("nickname");
                String headimgurl = object.optString("headimgurl");
                userInfo.nickName = nickname;
                // Replaces the last path segment with a size; "…/abc/0" gives "…/abc/96",
                // "…/abc/132" and "…/abc/0". Without a URL the face fields stay null.
                if (!TextUtils.isEmpty(headimgurl)) {
                    int pos = headimgurl.lastIndexOf('/');
                    String baseUrl = headimgurl.substring(0, pos + 1);
                    //0、46、64、96、132数值可选，0代表原始头像
                    userInfo.faceS = baseUrl + "96";
                    userInfo.faceM = baseUrl + "132";
                    userInfo.faceL = baseUrl + "0";
                }
                result.setState(true);
                result.userInfo = userInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
