package com.melverel.cloudoffice.UI.File.video.remote;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.SyncApiTask;
import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Util.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VideoTimeRequest extends SyncApiTask {

    public VideoTimeRequest(Context context) {
        super(context);
    }


    /**
     * Returns the stored time for a pick code, or 0 on an empty body, state false, a missing data
     * object or a parse error, so 0 can't tell "none" from "failed".
     */
    public int toTestDomain(String pickCode) {
        MethodBeat.i(46727);
        Map<String, String> params = new HashMap<>();

        // A missing current user makes this line throw before any request is sent.
        params.put("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName());
        params.put("action", "get_one");
        params.put("pick_code", pickCode);

        if (!params.isEmpty()) {
            for (Map.Entry<String, String> entries : params.entrySet()) {
                this.params.put(entries.getKey(), entries.getValue());
            }
        }

        // Sent as GET to the same history URL that VideoHistoryRequest posts updates to.
        HttpResponse2 response = executeSync(HttpMethod.Get);
        if (response.getBody() != null && !"".equals(response.getBody())) {
            Logger.debug("result:" + response.getBody());
            String result = response.getBody();
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.optBoolean("state")) {
                        int time = json.getJSONObject("data").optInt("time");

                        MethodBeat.o(46727);
                        return time;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            MethodBeat.o(46727);
            return 0;
        } else {

            MethodBeat.o(46727);
            return 0;
        }
    }

    @Override
    public String detach() {
        return "https://proapi.videohost.example/android/history";
    }
}
