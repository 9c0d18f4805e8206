package com.melverel.cloudoffice.AccountException.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AccountException.mvp.model.AccountErrorResult;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.d.CipherUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loader for the account-error request; successful bodies are parsed into an AccountErrorResult,
 * failures become a result with state false.
 */
public class AccountErrorLoader extends ListPresenter {
    @Override
    protected Object parseFailureResponse(int i, String string) {
        // The MethodBeat i/o calls bracket each method with the same id; any early return must
        // call MethodBeat.o first.
        MethodBeat.i(90592);
        AccountErrorResult buildResult = buildErrorResult(i, string);
        MethodBeat.o(90592);
        return buildResult;
    }

    @Override
    protected Object parseError(int i, String string) {
        MethodBeat.i(90593);
        AccountErrorResult result = buildResultFromBody(i, string);
        MethodBeat.o(90593);
        return result;
    }

    public AccountErrorLoader(Context context) {
        super(context);
    }

    /**
     * Parses the raw body and also keeps the raw string as the payload, so callers can read fields
     * the parser ignores.
     */
    protected AccountErrorResult buildResultFromBody(int i, String string) {
        MethodBeat.i(90588);
        AccountErrorResult accountErrorResult = new AccountErrorResult();
        accountErrorResult.parse(string);
        accountErrorResult.setPayload(string);
        MethodBeat.o(90588);
        return accountErrorResult;
    }

    protected AccountErrorResult buildErrorResult(int i, String string) {
        MethodBeat.i(90589);
        AccountErrorResult accountErrorResult = new AccountErrorResult(false, i, string);
        MethodBeat.o(90589);
        return accountErrorResult;
    }

    @Override
    public String detach() {
        MethodBeat.i(90590);
        String string = buildKey(R.string.dbm);
        MethodBeat.o(90590);
        return string;
    }


    /**
     * Encrypts the JSON in data with a fresh 16-character key per call; if data is not valid JSON
     * the "data" param is left unset but the POST is still sent.
     */
    public void toTestDomain(String data) {
        MethodBeat.i(90591);
        String aesKey = DisplayUtil.randomString(16, true,true, false);
        try {
            JSONObject bodyJson = new JSONObject(data);

            params.put("data", CipherUtil.encodeWithDeviceId(bodyJson, aesKey));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        super.request(HttpMethod.Post);
        MethodBeat.o(90591);
    }
}
