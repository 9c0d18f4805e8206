package com.melverel.cloudoffice.UI.user.account.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.provider.AccountInfo;
import com.melverel.cloudoffice.Util.filelog.AccountFileLogHelper;

/**
 * Fetches the account's detailed info with a GET; both success and failure are returned as an
 * AccountInfo, so callers check its success flag rather than catching errors.
 */
public class AccountInfoLoader extends RxHttpTask<AccountInfo> {
    private String lastTime;

    public AccountInfoLoader(Context context, String lastTime) {
        super(context);
        MethodBeat.i(68900);
        this.lastTime = lastTime;
        // The last_time parameter is sent only when non-empty; null or "" requests without it,
        // while lastTime is still passed to the parser.
        if (!TextUtils.isEmpty(lastTime)) {
            params.put("last_time", lastTime);
        }
        MethodBeat.o(68900);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }


    @Override
    protected Object buildSuccessResult(int statusCode, String text) {
        MethodBeat.i(68901);
        // The response body is written to the account file log before
        // parsing, so a body that fails to parse is still recorded.
        AccountFileLogHelper instance = AccountFileLogHelper.create(context);
        instance.newLine().log("获取用户详细登录信息success：" + text).newLine().flush();
        AccountInfo accountInfo = AccountInfo.parse(text, lastTime);
        MethodBeat.o(68901);
        return accountInfo;
    }

    @Override
    protected Object onFailure(int statusCode, String errorMessage) {
        MethodBeat.i(68902);
        AccountFileLogHelper instance = AccountFileLogHelper.create(context);
        instance.newLine().log("获取用户详细登录信息fail, statusCode = " + statusCode + ", errorMessage = " + errorMessage).newLine().flush();

        // A failed request still yields an AccountInfo: the HTTP status code is stored as both the
        // error code and the status code.
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setSuccess(false);
        accountInfo.setCode(statusCode);
        accountInfo.setMessage(errorMessage);

        MethodBeat.o(68902);
        return accountInfo;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(68903);
        String text = buildApiUrl(R.string.beh);
        MethodBeat.o(68903);
        return text;
    }
}
