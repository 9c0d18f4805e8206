package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.SyncApiTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Download.New.task.DownloadStatus;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadInfoRequest extends SyncApiTask {


    public DownloadInfoRequest(Context context) {
        super(context);
    }

    @Override
    public String detach() {
        MethodBeat.i(48584);
        String string = context.getString(R.string.ri);
        MethodBeat.o(48584);
        return string;
    }

    public DownloadStatus toTestDomain(String pickCode) {
        MethodBeat.i(48585);
        DownloadStatus status = new DownloadStatus();
        params.put("pick_code", pickCode);
        HttpResponse2 response2 = executeSync(HttpMethod.Get);
        if (response2.getBody() == null || "".equals(response2.getBody())) {
            MethodBeat.o(48585);
            return status;
        }
        try {
            AnrTraceCopier.log(13, "" + response2.getBody());
            JSONObject jsonObject = new JSONObject(response2.getBody());
            status.setState(jsonObject.optInt("state") == 1);
            if (status.isState()) {
                status.setData(jsonObject.getString("data"));
            } else {
                status.setError(jsonObject.optString("message"));
                if (TextUtils.isEmpty(status.getError())) {
                    status.setError(jsonObject.optString("error"));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(48585);
        return status;

    }
}
