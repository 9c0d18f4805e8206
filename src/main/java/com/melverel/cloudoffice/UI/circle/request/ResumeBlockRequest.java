package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.Util.settings.SettingManager;

/**
 * 黑名单
 */
public class ResumeBlockRequest extends RxHttpTask<ListResponse> {
    /**
     * Mode 1 is set by the first constructor and mode 2 by the second; getTitle chooses the path
     * from it.
     */
    int mode = 1;

    /**
     * Here the op is inverted: block true sends "cancel", false sends "block".
     */
    public ResumeBlockRequest(Context context, String groupId, String jianliid, String content, boolean block) {
        super(context);
        params.put("c", "jianli");
        params.put("m", "block");
        params.put("gid", groupId);
        params.put("_id", jianliid);
        params.put("content", content);
        params.put("op", block ? "cancel" : "block");
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    /**
     * The second form sends only block as 1 or 0 plus jianli_id, with no c, m or gid.
     */
    public ResumeBlockRequest(Context context, String jianliId, boolean block) {
        super(context);
        this.mode = 2;
        params.putInt("block", block ? 1 : 0);
        params.put("jianli_id", jianliId);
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

    /**
     * Failures become a ListResponse with state false and the raw text as message.
     */
    protected ListResponse buildErrorModel(int code, String raw) {
        ListResponse e = new ListResponse();
        e.setCode(code);
        e.setState(false);
        e.setMessage(raw);
        return e;
    }

    @Override
    public String getTitle() {
        // Mode 2 uses the cnh path; mode 1 uses the shared iq title.
        if (mode == 2) {
            String title = buildPathFromIds(R.string.cnh);
            return title;

        }
        String title = context.getString(R.string.iq);
        boolean rcEnabled = SettingManager.getInstance().getConfigureSettings().isRcEnabled();
        if (rcEnabled) {
            // Switches the host to the rc one when the setting is enabled; the pattern is a regex.
            title = title.replaceAll("office.example", "office-rc.example");
        }
        return title;
    }
}
