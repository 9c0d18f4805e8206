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
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadUrlApi extends SyncApiTask {

    private String cid;

    public DownloadUrlApi(Context c) {
        super(c);
    }

    private String getCid() {
        MethodBeat.i(48463);
        String cidCopy = cid;
        if (TextUtils.isEmpty(cidCopy))
            cidCopy = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        MethodBeat.o(48463);
        return cidCopy;
    }

    public DownloadStatus fetchDownloadUrl(DownloadParams downloadParams) {
        MethodBeat.i(48464);
        DownloadStatus status = new DownloadStatus();
        cid = downloadParams.getGid();
        params.put("pick_code", downloadParams.getPickCode());
        if (downloadParams.getFileType() != 0) {
            params.put("resume_id", downloadParams.getFileType());
        }
        if (downloadParams.getSortOrder() != 0) {
            params.put("offer_id", downloadParams.getSortOrder());
        }
        HttpResponse2 response_str = executeSync(HttpMethod.Get);
        if (response_str.getBody() != null && !"".equals(response_str.getBody())) {
            try {
                AnrTraceCopier.log(13, "" + response_str.getBody());
                JSONObject json = new JSONObject(response_str.getBody());
                status.setState(json.optInt("state") == 1);
                if (status.isState()) {
                    status.setData(json.getString("data"));

                    JSONObject data = json.optJSONObject("data");
                    if (data != null) {
                        downloadParams.setPrewUrl(data.optString("prew_url"));
                        if (FileUtils.isImageFile(downloadParams.getFileName())) {
                            downloadParams.setSourceName(data.optString("prew_url"));
                        }
                    }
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
        MethodBeat.o(48464);
        return status;
    }

    @Override
    public String detach() {
        MethodBeat.i(48465);
        String ads = resolveString(R.string.cbs);
        MethodBeat.o(48465);
        return ads;
    }

    protected String resolveString(int... param) {
        MethodBeat.i(48466);
        String string = buildPath(getCid(), param);
        MethodBeat.o(48466);
        return string;
    }

    @Override
    protected String getBaseUrl() {
        MethodBeat.i(48467);
        StringBuilder builder = new StringBuilder();
        boolean isHttp = SettingManager.getInstance().getConfigureSettings().isHttpEnabled();
        builder.append(isHttp ? "http://" : "https://");
        String host = resolveIdc();
        if (!TextUtils.isEmpty(host))
            builder.append(host);
        builder.append(getString(isHttp ? R.string.bdc : R.string.bdb));
        builder.append("/");
        String s = builder.toString();
        MethodBeat.o(48467);
        return s;
    }

}
