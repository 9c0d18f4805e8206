package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.ProxyTransferInfo;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.log.Logger;

/**
 * Request task yielding ProxyTransferInfo; the URL base is picked by environment rather than a
 * shared default.
 */
public class UrlLoader extends ListPresenter {
    private static final String TAG = UrlLoader.class.getSimpleName();

    @Override
    protected Object parseFailureResponse(int flag, String json) {
        MethodBeat.i(77250);
        ProxyTransferInfo result = buildError(flag, json);
        MethodBeat.o(77250);
        return result;
    }

    @Override
    protected Object parseSuccessResponse(int flag, String json) {
        MethodBeat.i(77251);
        ProxyTransferInfo result = parseJson(flag, json);
        MethodBeat.o(77251);
        return result;
    }

    public UrlLoader(RequestParams params, Context context) {
        super(params, context);
        // Marks this request as sent without encryption.
        encrypted = false;
    }

    protected ProxyTransferInfo parseJson(int flag, String json) {
        MethodBeat.i(77246);
        Logger.debug(TAG, "onParseSuccessResult---" + json);
        ProxyTransferInfo result = (ProxyTransferInfo) new ProxyTransferInfo().parse(json);
        MethodBeat.o(77246);
        return result;
    }

    /**
     * Failure results keep the flag as code and the raw text as message.
     */
    protected ProxyTransferInfo buildError(int flag, String json) {
        MethodBeat.i(77247);
        Logger.debug(TAG, "onParseFailResult---" + json);
        ProxyTransferInfo result = new ProxyTransferInfo();
        result.setCode(flag);
        result.setMessage(json);
        MethodBeat.o(77247);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(77248);
        // Base URL comes from prepareRequest, so the host depends on the test-environment setting
        // at call time.
        String result = buildApiUrl(prepareRequest(), getKey(), new int[]{R.string.ra});
        MethodBeat.o(77248);
        return result;
    }

    /**
     * Test environment uses plain http on the test host; otherwise https on the production host.
     * The trailing slash lets path pieces be appended directly.
     */
    private String prepareRequest() {
        MethodBeat.i(77249);
        boolean testEnv = SettingManager.getInstance().getConfigureSettings().isTestEnv();
        String host = testEnv ? "cloud.office-test.example" : "cloud.office.example";
        String url = (testEnv ? "http://" : "https://") +
                host +
                '/';
        MethodBeat.o(77249);
        return url;
    }
}
