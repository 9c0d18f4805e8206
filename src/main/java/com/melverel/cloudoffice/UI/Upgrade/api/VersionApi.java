/*
 * Requests the latest version info with a GET that carries the OS release, a Unix timestamp in
 * seconds, and a token hashed from a fixed string plus that timestamp. The reply is then parsed
 * into VersionInfo.
 */
package com.melverel.cloudoffice.UI.Upgrade.api;

import android.os.Build;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Upgrade.model.VersionInfo;
import com.melverel.cloudoffice.Upload.request.RequestHelper;
import com.melverel.cloudoffice.Util.HashUtil;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 版本升级检查
 */
public class VersionApi {

    public static VersionInfo fetchVersion(boolean upload) throws JSONException {

        String phoneModel = Build.VERSION.RELEASE;
        String timeToken = String.valueOf(System.currentTimeMillis() / 1000);
        String token = HashUtil.hash("<VERSION_API_SECRET>" + timeToken);
        HashMap<String, String> params = new HashMap<>();
        params.put("ac", "get");
        params.put("app_os", "Android-YUN");
        params.put("os_ver", phoneModel);
        params.put("time", timeToken);
        params.put("token", token);
        params.put("product", "xiaoMiPush");
        String entity = RequestHelper.get(YYWCloudOfficeApplication.getInstance().getString(R.string.ip) + "26.0.0/api/getVer", params);
        // A null response returns null, so callers must check the result before using it; JSON
        // errors from parsing propagate to the caller.
        if (null == entity) return null;
        return VersionInfo.parse(entity);
    }

}
