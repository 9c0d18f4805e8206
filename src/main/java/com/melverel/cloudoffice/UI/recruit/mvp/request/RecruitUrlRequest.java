package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EnterpriseAuthInfo;
import com.melverel.cloudoffice.Util.settings.SettingManager;

/**
 * Same URL building as OpenRecruitUrlRequest; only getConfigHost differs, agx here versus agw
 * there.
 */
public class RecruitUrlRequest extends RecruitRequest {

    @Override
    protected Object onSuccess(int retId, String resp) {
        MethodBeat.i(36052);
        EnterpriseAuthInfo result = parseResult(retId,resp);
        MethodBeat.o(36052);
        return result;
    }

    @Override
    protected Object onFailureResult(int retId, String resp) {
        MethodBeat.i(36051);
        EnterpriseAuthInfo result = buildResult(retId,resp);
        MethodBeat.o(36051);
        return result;
    }

    /**
     * Takes a context only, with no params, so the request carries nothing from the caller.
     */
    public RecruitUrlRequest(Context context) {
        super(context);
    }

    protected EnterpriseAuthInfo parseResult(int retId, String resp) {
        MethodBeat.i(36048);
        EnterpriseAuthInfo result = (EnterpriseAuthInfo) new EnterpriseAuthInfo().parse(resp);
        MethodBeat.o(36048);
        return result;
    }

    /**
     * retId becomes the code and resp the message on failure; the caller inspects these rather
     * than catching an error.
     */
    protected EnterpriseAuthInfo buildResult(int retId, String resp) {
        MethodBeat.i(36049);
        EnterpriseAuthInfo result = new EnterpriseAuthInfo();
        result.setCode(retId);
        result.setMessage(resp);
        MethodBeat.o(36049);
        return result;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }


    // Scheme follows the configured HTTP mode; an optional IDC prefix goes before the host.
    @Override
    protected String getBaseUrl() {
        MethodBeat.i(36050);
        boolean isHttp = SettingManager.getInstance().getConfigureSettings().isHttpEnabled();
        StringBuilder sb = new StringBuilder();
        sb.append(isHttp ? "http://" : "https://");
        String idc = resolveIdc();
        if (!TextUtils.isEmpty(idc)) {
            sb.append(idc);
        }
        sb.append(getResourceText(isHttp ? R.string.bd9 : R.string.bd6));
        sb.append("/");
        String baseUrl = sb.toString();
        MethodBeat.o(36050);
        return baseUrl;
    }

    @Override
    protected int getConfigHost() {
        return R.string.agx;
    }
}
