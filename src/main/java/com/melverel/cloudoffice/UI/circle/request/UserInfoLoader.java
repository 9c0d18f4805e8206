package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.pay.CircleUserInfo;
import com.melverel.cloudoffice.Util.VIPUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoLoader extends NetPresenter<CircleUserInfo> {
    /**
     * The requester's user id is read from the current user when the loader is built. So a user
     * must be signed in before construction.
     */
    public UserInfoLoader(Context context, String tid) {
        super(context);
        String uid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();

        params.put("user_id", uid);
        // Fixed version and platform values are sent with every userInfo call.
        params.put("app_ver", "26.0.0");
        params.put("ver", "26.0.0");
        params.put("platform", "1");
        params.put("method", "userInfo");
        params.put("target_user_id", tid);
    }


    /**
     * parseFailureResponse wraps its input as a failed result. The body is parsed in parseError.
     */
    @Override
    protected CircleUserInfo parseFailureResponse(int stateCode, String msg) {
        return createUserInfoError(stateCode, msg);
    }

    @Override
    protected CircleUserInfo parseError(int stateCode, String msg) {
        return parseUserInfo(stateCode, msg);
    }

    /**
     * Only a malformed JSON body produces the fallback error here. A missing data object still
     * returns a result holding just state, message and error_code.
     */
    protected CircleUserInfo parseUserInfo(int statecode, String msg) {
        CircleUserInfo circleUserInfo = null;
        JSONObject json = null;
        try {
            json = new JSONObject(msg);

            circleUserInfo = new CircleUserInfo();
            circleUserInfo.setState(json.optBoolean("state"));
            circleUserInfo.setMessage(json.optString("message"));
            circleUserInfo.setCode(json.optInt("error_code"));
            JSONObject data = json.optJSONObject("data");
            if(data != null){
                circleUserInfo.setUserName(data.optString("user_name"));
                circleUserInfo.setUserId(data.optString("user_id"));
                circleUserInfo.setUserFace(data.optString("user_face"));
                //vip状态
                circleUserInfo.setGlobalVip(data.optBoolean("is_global_vip"));
                circleUserInfo.setSuperVip(data.optBoolean("is_super_vip"));
                circleUserInfo.setVip(data.optBoolean("is_vip"));
                // All three icon sizes come from the same vip_level. A missing level reads as 0.
                int vipLevel = data.optInt("vip_level");
                circleUserInfo.setVipLevel(vipLevel);
                circleUserInfo.setVipIcon(VIPUtil.getVipIcon(vipLevel));
                circleUserInfo.setVipIconSmall(VIPUtil.getVipIconSmall(vipLevel));
                circleUserInfo.setVipIconLarge(VIPUtil.getVipIconLarge(vipLevel));
                circleUserInfo.setForever(data.optBoolean("is_forever"));

                // An absent or empty gender becomes -1. A non-numeric value throws
                // NumberFormatException, which the JSONException catch does not handle.
                int gender = Integer.valueOf("".equals(data.optString("gender")) ? "-1" : data.optString("gender"));
                circleUserInfo.setGender(gender);
                circleUserInfo.setLocationLink(data.optString("location_link"));
                circleUserInfo.setBirthday(data.optString("birthday"));
                circleUserInfo.setFriend(data.optBoolean("is_friend"));
                circleUserInfo.setFollowGroup(data.optBoolean("follow_group"));
                //开通状态
                circleUserInfo.setPrivilege(data.optInt("is_privilege") == 1);
                circleUserInfo.setPrivilegeMark(data.optInt("privilege_mark"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // The fallback keeps the caller's state code but uses a local string resource as the
            // message.
            circleUserInfo = new CircleUserInfo();
            circleUserInfo.setState(false);
            circleUserInfo.setCode(statecode);
            circleUserInfo.setMessage(context.getResources().getString(R.string.c26));
        }

        return circleUserInfo;
    }

    protected CircleUserInfo createUserInfoError(int statecode, String msg) {
        CircleUserInfo result = new CircleUserInfo();
        result.setState(false);
        result.setCode(statecode);
        result.setMessage(msg);
        return result;
    }

    @Override
    public String getUrl() {
        String url = context.getString(R.string.cn0);
        if (SettingManager.getInstance().getConfigureSettings().isRcEnv()) {
            url = url.replaceAll("service.example", "service-rc.example");
        }
        return url;
    }
}
