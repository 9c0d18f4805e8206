package com.melverel.cloudoffice.UI.diary.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.diary.model.FlagResponse;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.New.ListPresenter;

/**
 * @description: 获取特殊权限信息接口
 */
public class SecurityKeyStatusRequest extends ListPresenter {

    public SecurityKeyStatusRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        MethodBeat.i(88321);
        String url = AuthHelper.buildUrl("/user/security_key_status");
        MethodBeat.o(88321);
        return url;
    }

    /**
     * Server error bodies are parsed the same way as success bodies, via parseError.
     */
    protected FlagResponse parseItem(int httpCode, String body) {
        MethodBeat.i(88319);
        FlagResponse status = new FlagResponse();
        status.parseFlags(body);
        MethodBeat.o(88319);
        return status;
    }

    @Override
    protected Object parseError(int statusCode, String body) {
        MethodBeat.i(88323);
        FlagResponse status = parseItem(statusCode, body);
        MethodBeat.o(88323);
        return status;
    }

    @Override
    protected Object createFailure(int respnseCode, String message) {
        MethodBeat.i(88322);
        FlagResponse status = createItem(respnseCode, message);
        MethodBeat.o(88322);
        return status;
    }

    /**
     * A transport failure leaves both flags false and stores the response code as the code, so
     * callers read the failure from it.
     */
    protected FlagResponse createItem(int respnseCode, String message) {
        MethodBeat.i(88320);
        FlagResponse status = new FlagResponse();
        status.setCode(respnseCode);
        status.setMessage(message);
        MethodBeat.o(88320);
        return status;
    }

}
