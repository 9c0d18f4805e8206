package com.melverel.cloudoffice.UI.CommonUI.helper;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.CommonUI.api.PassportUrlRequest;
import com.melverel.cloudoffice.UI.CommonUI.api.ScanLoginRequest;
import com.melverel.cloudoffice.UI.CommonUI.api.TrustLoginRequest;

/**
 * Starts login requests for one context; each call uses a fresh request object.
 */
public class LoginHelper {
    private Context context;

    public LoginHelper(Context context) {
        this.context = context;
    }

    public void scanLogin(String content) {
        MethodBeat.i(74145);
        new ScanLoginRequest(context).toTestDomain(content);
        MethodBeat.o(74145);
    }

    /**
     * Same as loginWithTrust with isTrust false, so "is_trust" is sent as 0.
     */
    public void login(String url, String query, boolean cancelled) {
        MethodBeat.i(74146);
        loginWithTrust(url, query, cancelled, false);
        MethodBeat.o(74146);

    }

    public void loginWithTrust(String url, String query, boolean cancelled, boolean isTrust) {
        MethodBeat.i(74147);
        new TrustLoginRequest(context).submit(url, query, cancelled, isTrust);
        MethodBeat.o(74147);
    }

    public void fetchNotice() {
        MethodBeat.i(74148);
        new PassportUrlRequest(context).executeRequest(HttpMethod.Get);
        MethodBeat.o(74148);
    }
}
