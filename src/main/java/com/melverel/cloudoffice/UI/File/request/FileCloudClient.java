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
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import org.json.JSONException;
import org.json.JSONObject;

public class FileCloudClient extends SyncApiTask {

    public FileCloudClient(Context c) {
        super(c);
    }

    public DownloadStatus fetchByPickCode(String code) {
        MethodBeat.i(48459);
        DownloadStatus status = new DownloadStatus();
        params.put("pick_code", code);
        HttpResponse2 response = executeSync(HttpMethod.Get);
        if (response.getBody() != null && !"".equals(response.getBody())) {
            try {
                AnrTraceCopier.log(13, "" + response.getBody());
                JSONObject json = new JSONObject(response.getBody());
                status.setState(json.optInt("state") == 1);
                if (status.isState()) {
                    status.setData(json.getString("data"));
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
        MethodBeat.o(48459);
        return status;
    }

    @Override
    public String detach() {
        MethodBeat.i(48460);
        String ads = resolveString(R.string.cbr);
        MethodBeat.o(48460);
        return ads;
    }

    protected String resolveString(int... param) {
        MethodBeat.i(48461);
        String string = buildPath(AccountUtil.getSessionUid(), param);
        MethodBeat.o(48461);
        return string;
    }

    @Override
    protected String getBaseUrl() {
        MethodBeat.i(48462);
        StringBuilder builder = new StringBuilder();
        boolean isHttp = SettingManager.getInstance().getConfigureSettings().isHttpEnabled();
        builder.append(isHttp ? "http://" : "https://");
        String host = resolveIdc();
        if (!TextUtils.isEmpty(host))
            builder.append(host);
        builder.append(getString(isHttp ? R.string.bdc : R.string.bdb));
        builder.append("/");
        String s = builder.toString();
        MethodBeat.o(48462);
        return s;
    }

}
