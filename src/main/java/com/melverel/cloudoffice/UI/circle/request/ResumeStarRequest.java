package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.Util.settings.SettingManager;

/**
 * 简历标星
 */
public class ResumeStarRequest extends RxHttpTask {
    int mode;
    String groupId;

    /**
     * Mode 2 sends jianli_id to the path from getTitle; any other mode sends _id with c/m routing
     * to the iq host.
     */
    public ResumeStarRequest(Context context, String groupId, String jianliId, boolean stared, int mode) {
        super(context);
        this.mode = mode;
        this.groupId = groupId;
        params.put("c", "jianli");
        params.put("m", "star");
        params.put("gid", groupId);
        // The server gets 1 for starred and 0 for unstarred.
        params.putInt("star", stared ? 1 : 0);
        // In mode 2, platform, c and m are dropped because that endpoint routes by path, not by
        // those params.
        if (mode == 2) {
            if (params.has("platform")) {
                params.remove("platform");
            }
            if (params.has("c")) {
                params.remove("c");
            }
            if (params.has("m")) {
                params.remove("m");
            }
            params.put("jianli_id", jianliId);
        } else {
            params.put("_id", jianliId);
        }
    }

    /**
     * Always POST, whatever the mode.
     */
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected ListResponse parseResponse(int code, String raw) {
        return this.buildBodyModel(code, raw);
    }

    protected ListResponse buildBodyModel(int code, String raw) {
        ListResponse e = new ListResponse();
        e.parseJson(raw);
        return e;
    }

    @Override
    protected ListResponse onFailure(int code, String raw) {
        return buildErrorModel(code, raw);
    }

    protected ListResponse buildErrorModel(int code, String raw) {
        ListResponse e = new ListResponse();
        e.setCode(code);
        e.setState(false);
        e.setMessage(raw);
        return e;
    }

    @Override
    public String getTitle() {
        // Mode 2 builds a group-scoped path from cnt; other modes use the shared iq title.
        if (mode == 2) {
            String title = buildPath(groupId, R.string.cnt);
            return title;
        }
        String title = context.getString(R.string.iq);
        boolean rcEnabled = SettingManager.getInstance().getConfigureSettings().isRcEnabled();
        if (rcEnabled) {
            // With rc enabled the host is swapped for the rc one; the pattern is a regex, so its
            // dot matches any character.
            title = title.replaceAll("office.example", "office-rc.example");
        }
        return title;
    }
}
