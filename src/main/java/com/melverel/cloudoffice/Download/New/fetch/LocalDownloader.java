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
 * Requests a download URL and file size for a pick code with a synchronous POST.
 */
public class LocalDownloader extends SyncApiTask {

    public LocalDownloader(Context context) {
        super(context);
    }

    private String gid;

    private boolean notOfflineFile;

    @Override
    public String detach() {
        String fetchUrl;
        // notOfflineFile is set in fetchDownloadUrl, so the URL is only meaningful after that call
        // has started.
        if (notOfflineFile) {
            fetchUrl = buildPath(getGid(), R.string.re);
        } else {
            fetchUrl = buildPath(getGid(), R.string.b4e);
        }
        return fetchUrl;
    }

    /**
     * An empty gid falls back to the current user's code.
     */
    private String getGid() {
        String c = this.gid;

        if (TextUtils.isEmpty(c)) {
            c = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        return c;
    }

    /**
     * 根据pickcode 网络获取下载地址
     */
    public DownloadStatus fetchDownloadUrl(DownloadParams params) {
        DownloadStatus status = new DownloadStatus();
        // gid must be set before getUrl and executeSync read it.
        this.gid = params.getGid();
        Logger.debug("mGid:" + gid);
        if (!TextUtils.isEmpty(params.getPickCode())) {
            // Pick codes starting with "o" use the R.string.b4e endpoint, all others R.string.re.
            if (params.getPickCode().startsWith("o")) {
                notOfflineFile = false;
            } else {
                notOfflineFile = true;
            }
            putParam("pick_code", params.getPickCode());
        } else {
            // Without a pick code no request is made and the default status is returned.
            return status;
        }

        putParam("from", params.getFrom());

        if (params.getFrom() == 1) {
            putParam("sch_id", params.getSchId());
            putParam("sch_type", params.getSchType());
        } else if (params.getFrom() == 6) {
            putParam("sch_id", params.getSchId());
        } else if (params.getFrom() == 5) {
            putParam("group_id", params.getChatGroupId());
        } else if (params.getFrom() == 7) {
            // schId carries three '|'-separated fields, which are written into params' thumbUrl,
            // extra and token. "a|b|" splits into only 2 parts, because trailing empty strings are
            // dropped, so nothing is sent.
            String key = params.getSchId();
            if (!TextUtils.isEmpty(key)) {
                String[] tmp = key.split("\\|");
                if ((tmp != null) && (tmp.length == 3)) {
                    params.setThumbUrl(tmp[0]);
                    params.setExtra(tmp[1]);
                    params.setToken(tmp[2]);

                    // The literal "NULL" marks an absent id, which is then not sent.
                    if (!"NULL".equals(params.getThumbUrl())) {
                        putParam("cal_id", params.getThumbUrl());
                    }
                    putParam("create_user_id", params.getExtra());
                    if (!"NULL".equals(params.getToken())) {
                        putParam("cal_reply_id", params.getToken());
                    }
                }
            }
        } else if (params.getFrom() == 8) {
            putParam("offer_id", params.getSortOrder());
        }

        Logger.debug("pick_code:" + params.getPickCode());
        Logger.debug("from:" + params.getFrom());
        Logger.debug("group_id:" + params.getChatGroupId());
        Logger.debug("sch_id:" + params.getSchId());
        Logger.debug("sch_type:" + params.getSchType());

        Logger.debug("url:" + buildUrl() + params.toString());
        HttpResponse2 response = executeSync(HttpMethod.Post);
        // A null or empty body leaves the default status.
        if (response.getBody() != null && !"".equals(response.getBody())) {
            Logger.debug("result:" + response.getBody());
            try {
                JSONObject json = new JSONObject(response.getBody());
                // State is set before data is read. A missing url or file_size throws, leaving
                // state true without data.
                status.setState(json.optInt("state") == 1);
                if (json.optInt("state") == 1) {
                    JSONObject objData = json.getJSONObject("data");
                    status.setData(objData.getString("url"));
                    status.setSize(objData.getLong("file_size"));
                } else {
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
