package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyResult2;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Request whose base URL is built here rather than from the configured host. Responses map to
 * EmptyResult2.
 */
public class ResumeUrlRequest2 extends RecruitRequest {

    public ResumeUrlRequest2(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected String getBaseUrl() {
        MethodBeat.i(36386);
        boolean httpEnabled = SettingManager.getInstance().getConfigureSettings().isHttpEnabled();
        StringBuilder builder = new StringBuilder();
        builder.append(httpEnabled ? "http://" : "https://");
        String idc = resolveIdc();
        if (!TextUtils.isEmpty(idc)) {
            builder.append(idc);
        }
        // The scheme and the host resource are picked by the same flag, so the two always stay
        // paired.
        builder.append(getString(httpEnabled ? R.string.bd9 : R.string.bd6))
                .append("/");
        String url = builder.toString();
        MethodBeat.o(36386);
        return url;
    }

    @Override
    protected EmptyResult2 parseModel(int code, String response) {
        MethodBeat.i(36387);
        EmptyResult2 model = (EmptyResult2) new EmptyResult2().parse(response);
        MethodBeat.o(36387);
        return model;
    }

    @Override
    protected EmptyResult2 buildModel(int code, String message) {
        MethodBeat.i(36388);
        EmptyResult2 model = new EmptyResult2(code, message);
        MethodBeat.o(36388);
        return model;
    }

    @Override
    protected int getConfigHost() {
        return R.string.c_6;
    }


    /**
     * Adds a form value to the request, under the names the request factory uses.
     */
    public void put(String key, String value) {
        putParam(key, value);
    }

    public void putInt(String key, int value) {
        putParam(key, value);
    }
}
