package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.SyncApiTask;
import com.melverel.cloudoffice.Download.New.task.DownloadStatus;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;

import org.json.JSONException;
import org.json.JSONObject;

public class FileDownloadClient extends SyncApiTask {

    private String cid;

    public FileDownloadClient(Context c) {
        super(c);
    }

    @Override
    public String detach() {
        MethodBeat.i(48468);
        String ads = buildPath(getCid(), R.string.rh);
        MethodBeat.o(48468);
        return ads;
    }

    private String getCid() {
        MethodBeat.i(48469);
        String cidCopy = cid;
        if (TextUtils.isEmpty(cidCopy))
            cidCopy = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        MethodBeat.o(48469);
        return cidCopy;
    }

    public DownloadStatus fetchFileInfo(String cid, String fileId, DownloadParams downloadParams) {
        MethodBeat.i(48470);
        this.cid = cid;
        DownloadStatus status = new DownloadStatus();
        params.put("file_id", fileId);
        if (downloadParams != null) {
            params.put("from", downloadParams.getFrom());
            if (downloadParams.getFrom() == 1) {
                params.put("", downloadParams.getSchId());
                params.put("", downloadParams.getSchType());
            } else if (downloadParams.getFrom() == 6) {
                params.put("", downloadParams.getSchId());
            } else if (downloadParams.getFrom() == 5) {
                params.put("group_id", downloadParams.getChatGroupId());
            } else if (downloadParams.getFrom() == 7) {
                params.put("", downloadParams.getThumbUrl());
                params.put("create_user_id", downloadParams.getExtra());
                params.put("cal_reply_id", downloadParams.getToken());
            }
        }
        HttpResponse2 response = executeSync(HttpMethod.Get);
        if (response.getBody() != null && !"".equals(response.getBody())) {
            try {
                JSONObject json = new JSONObject(response.getBody());
                status.setState(json.optInt("state") == 1);
                if (json.optInt("state") == 1) {
                    status.setData(new FileListResult3().parseFile(json.optJSONObject("data")));
                } else {
                    status.setError(json.optString("message"));
                    status.setCode(json.optInt("code"));
                    if (TextUtils.isEmpty(status.getError())) {
                        status.setError(json.optString("error"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(48470);
        return status;
    }

}
