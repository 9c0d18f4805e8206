package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EnterpriseAuthInfo;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Posts for enterprise auth info and overrides the base URL to choose the scheme and host itself.
 */
public class JobPostRequest extends RecruitRequest {
    public JobPostRequest(Context _context) {
        super(_context);
    }

    @Override
    protected EnterpriseAuthInfo parseResult(int code, String body) {
        return new EnterpriseAuthInfo().parse(body);
    }

    @Override
    protected EnterpriseAuthInfo buildResult(int code, String msg) {
        EnterpriseAuthInfo entity = new EnterpriseAuthInfo();
        entity.setCode(code);
        entity.setMessage(msg);
        return entity;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected String getBaseUrl() {
        boolean isHttp = SettingManager.getInstance().getConfigureSettings().isUseHttp();
        StringBuilder builder = new StringBuilder();
        builder.append(isHttp ? "http://" : "https://");
        String idc = resolveIdc();
        // The idc prefix is added only when it resolves to a non-empty value; otherwise the host
        // is used bare.
        if (!TextUtils.isEmpty(idc)) {
            builder.append(idc);
        }

        builder.append(getResString(isHttp ? R.string.bd9 : R.string.bd6))
                .append("/");
        return builder.toString();
    }

    @Override
    protected int getConfigHost() {
        return R.string.agp;
    }
}
