package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ResumeInfo2;
import com.melverel.cloudoffice.Util.settings.SettingManager;

/**
 * 获取快照
 */
public class SnapshotRequest extends RxHttpTask<ResumeInfo2> {
    /**
     * Fetches a snapshot with GET through the jianli controller, keyed by gid and the given id.
     */
    public SnapshotRequest(Context context, String gid, String taskId) {
        super(context);
        params.put("c", "jianli");
        params.put("m", "get_snap");
        params.put("gid", gid);
        params.put("_id", taskId);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected ResumeInfo2 parseResponse(int code, String raw) {
        return this.buildBodyModel(code, raw);
    }

    protected ResumeInfo2 buildBodyModel(int code, String raw) {
        ResumeInfo2 e = new ResumeInfo2();
        e.parseJson(raw);
        return e;
    }

    @Override
    protected ResumeInfo2 onFailure(int code, String raw) {
        return buildErrorModel(code, raw);
    }

    /**
     * On failure, state is false, with the HTTP code and the raw text kept as message.
     */
    protected ResumeInfo2 buildErrorModel(int code, String raw) {
        ResumeInfo2 e = new ResumeInfo2();
        e.setState(false);
        e.setCode(code);
        e.setMessage(raw);
        return e;
    }

    @Override
    public String getTitle() {
        // Targets the iq host, switched to rc when that setting is on.
        String title = context.getString(R.string.iq);
        boolean rcEnabled = SettingManager.getInstance().getConfigureSettings().isRcEnabled();
        if (rcEnabled) {
            title = title.replaceAll("office.example", "office-rc.example");
        }
        return title;
    }
}
