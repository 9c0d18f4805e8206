package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EnterpriseAuthInfo;
import com.melverel.cloudoffice.Util.settings.SettingManager;

/**
 * Built from a context only, with no params. It overrides the base URL, so it does not use the
 * default host.
 */
public class OpenRecruitUrlRequest extends RecruitRequest {

    @Override
    protected Object onSuccess(int retId, String resp) {
        MethodBeat.i(36341);
        EnterpriseAuthInfo result = parseResult(retId,resp);
        MethodBeat.o(36341);
        return result;
    }

    @Override
    protected Object onFailureResult(int retId, String resp) {
        MethodBeat.i(36340);
        EnterpriseAuthInfo result = buildResult(retId,resp);
        MethodBeat.o(36340);
        return result;
    }

    /**
     * No RequestParams are given, so any query must come from the base class or the path resource.
     */
    public OpenRecruitUrlRequest(Context context) {
        super(context);
    }

    protected EnterpriseAuthInfo parseResult(int retId, String resp) {
        MethodBeat.i(36337);
        EnterpriseAuthInfo result = (EnterpriseAuthInfo) new EnterpriseAuthInfo().parse(resp);
        MethodBeat.o(36337);
        return result;
    }

    protected EnterpriseAuthInfo buildResult(int retId, String resp) {
        MethodBeat.i(36338);
        EnterpriseAuthInfo result = new EnterpriseAuthInfo();
        result.setCode(retId);
        result.setMessage(resp);
        MethodBeat.o(36338);
        return result;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }


    // Scheme follows the configured HTTP mode; an optional IDC prefix goes before the host.
    @Override
    protected String getBaseUrl() {
        MethodBeat.i(36339);
        boolean isHttp = SettingManager.getInstance().getConfigureSettings().isHttpEnabled();
        StringBuilder sb = new StringBuilder();
        sb.append(isHttp ? "http://" : "https://");
        String idc = resolveIdc();
        if (!TextUtils.isEmpty(idc)) {
            sb.append(idc);
        }
        // The host string is chosen by the same isHttp flag as the scheme, so the host and scheme
        // switch together.
        sb.append(getResourceText(isHttp ? R.string.bd9 : R.string.bd6));
        sb.append("/");
        String baseUrl = sb.toString();
        MethodBeat.o(36339);
        return baseUrl;
    }

    @Override
    protected int getConfigHost() {
        return R.string.agw;
    }
}
