package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.model.CheckMobileResult;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;

public class ApiUrlLoader extends NetPresenter {

    String errorCode = "-1";

    public ApiUrlLoader(Context context, RequestParams requestParams) {

        super(requestParams, context);

    }
    /**
     * Returns null when the body cannot be turned into a CheckMobileResult. The exception is only
     * logged, so callers must handle a null result.
     */
    protected CheckMobileResult parseResult(int what, String json) {

        CheckMobileResult r = null;
        try {

            r = new CheckMobileResult(json);
        } catch (Exception e) {
            Logger.error(e);
        }
        return r;
    }

    protected CheckMobileResult createErrorResult(int what, String json) {

        // Builds a result without parsing. The int is stored as the code and the raw string as the
        // message.
        CheckMobileResult r = new CheckMobileResult();
        r.code = what;
        r.message = json;
        return r;
    }
    @Override
    public String getUrl() {

        // errorCode stays "-1" for every instance, so this path segment is fixed.
        String url = buildPath(errorCode, R.string.bhv);
        // In the RC environment the host is swapped for the RC one
        url = SettingManager.getInstance().getConfigureSettings().isRcEnv() ? url.replace("office.example", "officerc.example") : url;
        return url;
    }

    @Override
    protected Object parseFailureResponse(int what, String body) {
        return createErrorResult(what, body);
    }

    @Override
    protected Object parseError(int what, String body) {
        return parseResult(what, body);
    }
}
