/*
 * Verifies a safe key against the URL held in string resource b_q and tags the request with
 * client=android. A body handed to parseError becomes a SafeKeyVerifyResult filled by parseToken.
 * A transport failure becomes a failed result that carries the code and message.
 */
package com.melverel.cloudoffice.UI.diary.api;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.model.SafeKeyVerifyResult;
import com.melverel.cloudoffice.Util.ApiUrls;

/**
 * 校验安全密钥（参数 passwd 为密钥的 MD5），通过后返回日记访问令牌
 */
public class SafeKeyVerifyRequest extends NetPresenter<SafeKeyVerifyResult> {

    public SafeKeyVerifyRequest(RequestParams params, Context context) {
        super(params, context);
        // Writes into the caller's RequestParams object itself, so the caller's instance also
        // gains the client entry.
        params.put("client", "android");
    }

    @Override
    public String getUrl() {
        return ApiUrls.getInstance().getResourceUrl(R.string.b_q);
    }

    @Override
    protected Object parseError(int statusCode, String body) {
        SafeKeyVerifyResult result = new SafeKeyVerifyResult();
        result.parseToken(body);
        return result;
    }

    @Override
    protected Object createFailure(int code, String message) {
        return new SafeKeyVerifyResult(code, message);
    }
}
