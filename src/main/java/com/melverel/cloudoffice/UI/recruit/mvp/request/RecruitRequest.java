package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Base for recruit HTTP requests. The path is built from an alternate host (a gid or the current
 * user's code) plus a per-request host resource.
 */
public abstract class RecruitRequest<T extends Validatable> extends RxHttpTask<T> {
    private String gid;

    public RecruitRequest(Context context, String gid) {
        this(new RequestParams(), context, gid);
        // Set again after the delegated constructor, which already sets it, so every constructor
        // leaves dynamic IDC off.
        setDynamicIdc(false);
    }

    public RecruitRequest(RequestParams param, Context context, String gid) {
        super(param, context);
        this.gid = gid;
        setDynamicIdc(false);
    }

    /**
     * Replaces the gid that getConfigAltHost uses for later path builds.
     */
    public void toTestDomain(String gid) {
        this.gid = gid;
    }

    /**
     * Sets the group (gid) the request path is built for, as toTestDomain does.
     */
    public void setGroupId(String gid) {
        toTestDomain(gid);
    }

    public RecruitRequest(RequestParams param, Context context) {
        super(param, context);
        setDynamicIdc(false);
    }

    public RecruitRequest(Context context) {
        super(context);
        setDynamicIdc(false);
    }

    protected String getConfigAltHost() {
        // An empty or null gid falls back to the current user's code.
        String configAltHost = TextUtils.isEmpty(gid) ?
                YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : gid;
        return configAltHost;
    }

    protected abstract int getConfigHost();

    @Override
    public String detach() {
        return buildPath(getConfigAltHost(), getConfigHost());
    }

    @Override
    protected String getBaseUrl() {
        boolean enableFastPort = SettingManager.getInstance().getConfigureSettings().isHttpEnabled();
        StringBuilder sb = new StringBuilder();
        // The scheme follows the same setting that picks the host string below: plain http when it
        // is on, https otherwise.
        sb.append(enableFastPort ? "http://" : "https://");
        String dynamicIdc = resolveIdc();

        // An IDC prefix is prepended only when resolveIdc returns a non-empty value.
        if (!TextUtils.isEmpty(dynamicIdc)) {
            sb.append(dynamicIdc);
        }
        int baseUrlRes = enableFastPort ? R.string.bdc : R.string.bdb;
        sb.append(getString(baseUrlRes)).append("/");
        return sb.toString();
    }
}
