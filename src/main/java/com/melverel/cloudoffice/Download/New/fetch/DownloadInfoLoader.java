package com.melverel.cloudoffice.Download.New.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.SyncApiTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Download.New.task.DownloadStatus;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests preview info for a pick code and writes the returned ids into the given params.
 */
public class DownloadInfoLoader extends SyncApiTask {

    private String gid;

    public DownloadInfoLoader(Context context) {
        super(context);
    }

    @Override
    public String detach() {
        return buildPath(getGid(), R.string.b67);
    }

    private String getGid() {
        String c = this.gid;

        if (TextUtils.isEmpty(c)) {
            c = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        return c;
    }

    /**
     * 根据pickcode 网络获取预览地址
     */
    public DownloadStatus fetchPreviewInfo(DownloadParams params) {
        DownloadStatus status = new DownloadStatus();
        this.gid = params.getGid();
        Logger.debug("mGid:" + gid);
        if (!TextUtils.isEmpty(params.getPickCode())) {
            putParam("pick_code", params.getPickCode());
        } else {
            return status;
        }
        // from is always sent. Integer.MIN_VALUE is sent as 3.
        if (params.getFrom() == 1) {
            putParam("sch_id", params.getSchId());
            putParam("sch_type", params.getSchType());
            putParam("from", params.getFrom());
        } else if (params.getFrom() == 6) {
            putParam("sch_id", params.getSchId());
            putParam("from", params.getFrom());
        } else if (params.getFrom() == 5) {
            putParam("group_id", params.getChatGroupId());
            putParam("from", params.getFrom());
        } else if (params.getFrom() == Integer.MIN_VALUE) {
            putParam("from", 3);
        } else if (params.getFrom() == 7) {
            putParam("from", params.getFrom());
            putParam("cal_id", params.getThumbUrl());
            putParam("create_user_id", params.getExtra());
            putParam("cal_reply_id", params.getToken());
        } else {
            putParam("from", params.getFrom());
        }
        Logger.debug("pick_code:" + params.getPickCode());
        Logger.debug("from:" + params.getFrom());
        Logger.debug("group_id:" + params.getChatGroupId());
        Logger.debug("sch_id:" + params.getSchId());
        Logger.debug("sch_type:" + params.getSchType());

        Logger.debug("url:" + buildUrl() + params.toString());
        HttpResponse2 response = executeSync(HttpMethod.Post);
        if (response.getBody() != null && !"".equals(response.getBody())) {
            Logger.debug("result:" + response.getBody());
            try {
                JSONObject json = new JSONObject(response.getBody());
                status.setState(json.optInt("state") == 1);
                // The code is recorded whether the request succeeded or not.
                status.setCode(json.optInt("code"));
                if (json.optInt("state") == 1) {
                    // A missing data object leaves the status without data and does not throw.
                    JSONObject objData = json.optJSONObject("data");
                    if (objData != null) {
                        params.setPrewUrl(objData.optString("prew_url"));
                        params.setFid(objData.optString("file_id"));
                        params.setPid(objData.optString("parent_id"));

                        // The status data is the same params object, now holding the preview URL
                        // and ids.
                        status.setData(params);
                    }
                } else {
                    // On failure, the file and parent ids are still copied when present, so
                    // callers get them along with the message.
                    JSONObject objData = json.optJSONObject("data");
                    if (objData != null) {
                        params.setFid(objData.optString("file_id"));
                        params.setPid(objData.optString("parent_id"));
                        status.setData(params);
                    }
                    status.setError(json.optString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return status;
            }
        }

        return status;
    }
}
