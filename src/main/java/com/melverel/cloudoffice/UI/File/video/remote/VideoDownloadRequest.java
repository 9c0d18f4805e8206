package com.melverel.cloudoffice.UI.File.video.remote;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.SyncApiTask;
import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the stream data string for a pick code and returns it to the caller; used by
 * VideoPlayInfoRequest when the schedule type is 8.
 */
public class VideoDownloadRequest extends SyncApiTask {

    public VideoDownloadRequest(Context context) {
        super(context);
    }

    @Override
    public String detach() {
        MethodBeat.i(46754);
        String url = context.getString(R.string.fs);
        // With the RC setting on, the host in the resource URL is swapped; the rest of the path
        // stays as is.
        if (SettingManager.getInstance().getConfigureSettings().isRcEnabled()) {
            url = url.replace("videohost.example", "videohostrc.example");
        }
        MethodBeat.o(46754);
        return url;
    }


    public String setDownloadListener(DownloadParams params) {
        MethodBeat.i(46755);

        // An empty pick code returns "" without any network call, so callers must treat "" as "no
        // data".
        if (TextUtils.isEmpty(params.getPickCode())) {
            MethodBeat.o(46755);
            return "";
        }

        this.params.put("pick_code", params.getPickCode());
        this.params.put("user_id", AccountUtil.getCurrentUid());
        this.params.put("format", "json");


        Logger.debug("pick_code:" + params.getPickCode());
        Logger.debug("from:" + params.getFrom());
        Logger.debug("sch_id:" + params.getSchId());
        Logger.debug("sch_type:" + params.getSchType());
        Logger.debug("url:" + detach() + params.toString());

        HttpResponse2 response = executeSync(HttpMethod.Post);
        // Returns the "data" string on state 1, the whole JSON on code 60030 so the caller can
        // read message and code, and "" on every other result, including bad JSON.
        if (response.getBody() != null && !"".equals(response.getBody())) {
            Logger.debug("result:" + response.getBody());
            String result = response.getBody();
            try {
                JSONObject json = new JSONObject(result);
                if (json.optInt("state") == 1) {
                    MethodBeat.o(46755);
                    return json.getString("data");
                } else if (json.optInt("code") == 60030) {

                    String error = json.optString("message");
                    int errorCode = json.optInt("code");
                    MethodBeat.o(46755);
                    return json.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MethodBeat.o(46755);
            return "";
        } else {
            MethodBeat.o(46755);
            return "";
        }

    }
}
