package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.SyncApiTask;
import com.melverel.cloudoffice.Download.New.task.DownloadStatus;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import org.json.JSONException;
import org.json.JSONObject;

public class FilePreviewApi extends SyncApiTask {

    public FilePreviewApi(Context c) {
        super(c);
    }

    @Override
    public String detach() {
        MethodBeat.i(48586);
        String string = context.getString(R.string.fp);
        MethodBeat.o(48586);
        return string;
    }

    public DownloadStatus fetchPreview(DownloadParams downloadParams) {
        MethodBeat.i(48587);
        DownloadStatus status = new DownloadStatus();
        params.put("pickcode", downloadParams.getPickCode());
        HttpResponse2 response_str = executeSync(HttpMethod.Get);
        if (response_str.getBody() != null && !"".equals(response_str.getBody())) {
            try {
                AnrTraceCopier.log(13, "" + response_str.getBody());
                JSONObject json = new JSONObject(response_str.getBody());
                status.setState(json.optBoolean("state"));
                if (status.isState()) {
                    JSONObject data = json.optJSONObject("data");
                    if (data != null) {
                        downloadParams.setPrewUrl(data.optString("prew_url"));
                        downloadParams.setFid(data.optString("file_id"));
                        downloadParams.setPid(data.optString("parent_id"));
                    }

                    status.setData(downloadParams);
                } else {
                    status.setError(json.optString("message"));
                    if (TextUtils.isEmpty(status.getError())) {
                        status.setError(json.optString("error"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(48587);
        return status;
    }
}
