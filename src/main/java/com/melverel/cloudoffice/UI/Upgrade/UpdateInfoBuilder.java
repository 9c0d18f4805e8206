/*
 * Turns an update-check JSON response into an UpdateInfo. Several fields accept either of two key
 * names, and each flag accepts 1 or true. Missing keys fall back to the org.json defaults of 0,
 * false or an empty string.
 */
package com.melverel.cloudoffice.UI.Upgrade;

import com.melverel.cloudoffice.UI.CommonUI.Model.UpdateInfo;

import org.json.JSONObject;

/**
 * 由升级查询接口的返回构造 UpdateInfo；版本信息在 "data" 下，没有 "data" 时直接读顶层
 */
public class UpdateInfoBuilder {

    public UpdateInfo build(JSONObject resp) {
        JSONObject data = resp.optJSONObject("data");
        if (data == null) {
            data = resp;
        }
        UpdateInfo info = new UpdateInfo();
        info.setVersionCode(data.optInt("version_code"));
        // version_name wins, and version is used only when it is absent: {"version":"2.1"} gives
        // 2.1.
        info.setVersionName(data.optString("version_name", data.optString("version")));
        info.setDownloadUrl(data.optString("down_url", data.optString("download_url")));
        info.setVersionDetails(data.optString("info"));
        info.setChangeLog(data.optString("change_log"));
        // Both forms are needed because optInt gives 0 for a boolean and optBoolean gives false
        // for a number: {"update_must":1} and {"update_must":true} both give true.
        info.setUpdateMust(data.optInt("update_must") == 1 || data.optBoolean("update_must"));
        info.setUpdateNote(data.optInt("update_note") == 1 || data.optBoolean("update_note"));
        info.setUpdateSilent(data.optInt("update_silent") == 1 || data.optBoolean("update_silent"));
        info.setApkMd5(data.optString("apk_md5"));
        info.setFileSize(data.optInt("file_size"));
        return info;
    }
}
