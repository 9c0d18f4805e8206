package com.melverel.cloudoffice.UI.user.account.model;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.UI.user.account.entity.AccountSign;
import com.melverel.cloudoffice.Util.HashUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.a.http.RequestParams;

/**
 * 校验旧密码的请求
 */
public class OldPasswordChecker extends NetPresenter {
    @Override
    protected Object parseFailureResponse(int httpResponseCode, String result) {
        MethodBeat.i(68358);
        // A failed request (onFailureResult) is not parsed as JSON; the raw body and HTTP status are
        // carried back as message and code.
        AccountSign accountSign = makeResult(httpResponseCode, result);
        MethodBeat.o(68358);
        return accountSign;
    }

    @Override
    protected Object parseError(int httpResponseCode, String result) {
        MethodBeat.i(68359);
        // A completed response ends here (parseSuccess ... parseResult) and is parsed as JSON, so
        // the server's fields reach the caller.
        AccountSign accountSign = parseJson(httpResponseCode, result);
        MethodBeat.o(68359);
        return accountSign;
    }

    /**
     * Only the old password is sent, hashed; newPassword is accepted but never put into the
     * request.
     */
    public OldPasswordChecker(Context context, String newPassword, String oldPassword) {
        super(new RequestParams(), context);
        MethodBeat.i(68354);
        params.put("old_password", HashUtil.hash(oldPassword));
        MethodBeat.o(68354);
    }

    /**
     * A body that cannot be parsed is logged and replaced by an empty AccountSign, so callers
     * never receive null here.
     */
    protected AccountSign parseJson(int httpResponseCode, String result) {
        MethodBeat.i(68355);
        AccountSign accountSign;
        try {
            accountSign = new AccountSign(result);
        } catch (Exception e) {
            Logger.error(e);
            accountSign = new AccountSign();

        }
        MethodBeat.o(68355);
        return accountSign;
    }

    protected AccountSign makeResult(int httpResponseCode, String result) {
        MethodBeat.i(68356);
        AccountSign accountSign = new AccountSign();
        accountSign.code = httpResponseCode;
        accountSign.message = result;
        MethodBeat.o(68356);
        return accountSign;
    }

    @Override
    public String detach() {
        MethodBeat.i(68357);
        // The request goes to the passport host path for checking the old password.
        String url = AuthHelper.buildPassportUrl("/password/check_old");
        MethodBeat.o(68357);
        return url;
    }
}
