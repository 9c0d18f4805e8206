package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ResumeInfo3;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * @Class: CircleFilterLoader*
 * @Description: 过滤器信息加载*
 *******************************
 */
public class CircleFilterLoader extends CircleModelRequest<ResumeInfo3> {
    /**
     * The params c=jianli and m=get_filters pick the server action. gid scopes the filters to one
     * group.
     */
    public CircleFilterLoader(Context context, String gid) {
        super(context);

        params.put("c", "jianli");
        params.put("m", "get_filters");
        params.put("gid", gid);
    }

    @Override
    protected ResumeInfo3 getConfigHost() {
        return new ResumeInfo3();
    }

    /**
     * replaceAll treats its first argument as a regex, so the dot in the pattern matches any
     * character. The URL is only rewritten when the RC environment is on.
     */
    @Override
    public String getUrl() {
        String url = context.getString(R.string.iq);
        if (SettingManager.getInstance().getConfigureSettings().isRcEnv()) {
            url = url.replaceAll("service.example", "service-rc.example");
        }
        return url;
    }
}
