package com.melverel.cloudoffice.UI.circle.activity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.transfer2.AbstractDownloadTask;
import com.melverel.cloudoffice.UI.circle.model.SettingItem;
import com.melverel.cloudoffice.Upload.request.RequestHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton client for uploading a group avatar.
 */
public class GroupAvatarApi extends AbstractDownloadTask {

    public static String apiVersion = "26.0.0";

    /**
     * Holder class defers creation until first getInstance call; class loading makes it
     * thread-safe.
     */
    private static class SingletonHolder {
        private static GroupAvatarApi INSTANCE;

        static {
            MethodBeat.i(85103);
            INSTANCE = new GroupAvatarApi();
            MethodBeat.o(85103);
        }
    }

    private GroupAvatarApi() {
        MethodBeat.i(85700);
        // Replaces the default version with the app's version name once the instance is created.
        apiVersion = YYWCloudOfficeApplication.getInstance().getVersionName();
        MethodBeat.o(85700);
    }

    public static GroupAvatarApi getInstance() {
        MethodBeat.i(85701);
        GroupAvatarApi instance = SingletonHolder.INSTANCE;
        MethodBeat.o(85701);
        return instance;
    }

    public SettingItem uploadAvatar(String cid, String path) throws JSONException {
        MethodBeat.i(85702);
        HashMap<String, String> param = buildCommonParams();
        param.put("c", "misc");
        param.put("m", "upload_avatar");
        param.put("gid", cid);
        param.put("avatar", path);
        param.put("format", "json");
        // A null response returns null to the caller rather than throwing.
        String result = RequestHelper.post("https://q.service.example/mapp/", param);
        if (result == null)
        {
            MethodBeat.o(85702);
            return null;
        }

        // Any missing key, including data.imgurl, throws JSONException to the caller.
        JSONObject resObj = new JSONObject(result);
        SettingItem item = new SettingItem();
        item.setSelected(resObj.getBoolean("state"));
        item.setTitle(resObj.getString("message"));
        item.setSummary(resObj.getString("code"));
        item.setValue(resObj.getJSONObject("data").getString("imgurl"));
        MethodBeat.o(85702);
        return item;
    }


    public HashMap<String, String> buildCommonParams() {
        MethodBeat.i(85703);
        HashMap<String, String> map = new HashMap<>();
        putHeaders(map);

        // The version is only correct after the singleton has been created.
        map.put("ver", apiVersion);
        map.put("client", "Android");
        MethodBeat.o(85703);
        return map;
    }
}
