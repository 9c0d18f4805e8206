package com.melverel.cloudoffice.UI.File.video.remote;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.SyncApiTask;
import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Download.params.DownloadParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same contract as VideoDownloadRequest, but the URL is built per group and the posted fields
 * depend on "from".
 */
public class VideoStreamRequest extends SyncApiTask {
    private String gid;

    public VideoStreamRequest(Context context) {
        super(context);
    }

    @Override
    public String detach() {
        MethodBeat.i(46728);
        // The path is built from getView(), so gid must be set before detach() runs;
        // setDownloadListener sets it first.
        String url = buildPath(getView(), R.string.b65);
        MethodBeat.o(46728);
        return url;
    }

    private String getView() {
        MethodBeat.i(46729);
        String view = gid;
        // An empty or null gid falls back to the current user code, so the URL always has a group
        // part.
        if (TextUtils.isEmpty(view)) {
            // fall back to the current user's code when no gid is set
            view = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        MethodBeat.o(46729);
        return view;
    }


    public String setDownloadListener(DownloadParams params) {
        MethodBeat.i(46730);
        // Stored before the pick-code check, so even an early "" return leaves gid updated for
        // later detach() calls.
        gid = params.getGid();
        Logger.debug("mGid:" + gid);

        if (TextUtils.isEmpty(params.getPickCode())) {
            MethodBeat.o(46730);
            return "";
        }

        this.params.put("pick_code", params.getPickCode());
        this.params.put("from", params.getFrom());

        // Only from values 1, 5, 6 and 8 add extra fields; any other value posts just pick_code
        // and from.
        if (params.getFrom() == 1) {
            this.params.put("sch_id", params.getSchId());
            this.params.put("sch_type", params.getSchType());
        } else if (params.getFrom() == 5) {
            this.params.put("group_id", params.getChatGroupId());
        } else if (params.getFrom() == 6) {
            this.params.put("sch_id", params.getSchId());
        } else if (params.getFrom() == 8) {
            // For from 8 the offer_id field is filled from getSortOrder().
            this.params.put("offer_id", params.getSortOrder());
        }

        Logger.debug("pick_code:" + params.getPickCode());
        Logger.debug("from:" + params.getFrom());
        Logger.debug("group_id:" + params.getChatGroupId());
        Logger.debug("sch_id:" + params.getSchId());
        Logger.debug("sch_type:" + params.getSchType());
        Logger.debug("url:" + detach() + params.toString());

        HttpResponse2 response = executeSync(HttpMethod.Post);
        // Returns "data" on state 1, the full JSON on code 60030, and "" for an empty body, bad
        // JSON or any other code.
        if (response.getBody() != null && !"".equals(response.getBody())) {
            Logger.debug("result:" + response.getBody());
            String result = response.getBody();
            try {
                JSONObject json = new JSONObject(result);
                if (json.optInt("state") == 1) {
                    MethodBeat.o(46730);
                    return json.getString("data");
                } else if (json.optInt("code") == 60030) {

                    String error = json.optString("message");
                    int errorCode = json.optInt("code");
                    MethodBeat.o(46730);
                    return json.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MethodBeat.o(46730);
            return "";
        } else {
            MethodBeat.o(46730);
            return "";
        }

    }
}
