package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.SyncApiTask;
import com.melverel.cloudoffice.Download.New.task.DownloadStatus;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.AccountUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FileListLoader extends SyncApiTask {

    private String folderId;

    public FileListLoader(com.melverel.a.http.RequestParams p, Context c) {
        super(p, c);
    }

    @Override
    public String detach() {
        MethodBeat.i(48404);
        String string = getString(R.string.rf);
        MethodBeat.o(48404);
        return string;
    }

    private DownloadStatus parseResponse(String response_str, DownloadStatus status) {
        MethodBeat.i(48405);
        status = new DownloadStatus();
        try {
            JSONObject json = new JSONObject(response_str);
            status.setState(json.optBoolean("state"));
            status.setError(json.optString("error"));
            if (status.isState()) {
                String previewUrl = json.optString("", "");
                if (TextUtils.isEmpty(previewUrl)) {
                    status.setData("-1");
                } else {
                    status.setData(previewUrl);
                }
            }
        } catch (JSONException e) {
            status.setData("-1");
            status.setError(getString(R.string.c26));
        }
        MethodBeat.o(48405);
        return status;
    }

    public DownloadStatus fetchFiles(String parentFolderId, int fileType, String folderId) {
        MethodBeat.i(48406);
        this.folderId = folderId;
        params.put("parent_id", parentFolderId);
        params.put("", fileType);
        params.put("user_id", AccountUtil.getCurrentUid());
        HttpResponse2 response = executeSync(HttpMethod.Get);
        DownloadStatus status = new DownloadStatus();
        if (response.getBody() != null && !"".equals(response.getBody())) {
            try {
                status = parseResponse(response.getBody(), status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(48406);
        return status;
    }

}
