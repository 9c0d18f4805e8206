package com.melverel.cloudoffice.UI.Me.request4;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.model.AuthModel;
import com.melverel.cloudoffice.Util.ApiUrls;

/**
 * Fetches the authentication state for one user code and hands back an AuthModel whether the
 * request succeeds or fails.
 */
public class AuthStatusRequest extends RxHttpTask {

    private String uid;

    @Override
    protected Object onSuccess(int code, String body) {
        MethodBeat.i(74936);
        AuthModel authModel = parseAuth(code, body);
        MethodBeat.o(74936);
        return authModel;
    }

    @Override
    protected Object onFailureResult(int code, String body) {
        MethodBeat.i(74935);
        AuthModel authModel = createAuth(code, body);
        MethodBeat.o(74935);
        return authModel;
    }

    public AuthStatusRequest(Context context) {
        super(context);
    }

    public void toTestDomain(String uid) {
        this.uid = uid;
    }

    /**
     * The AuthModel comes from the response body; code is not used here.
     */
    protected AuthModel parseAuth(int code, String body) {
        MethodBeat.i(74932);
        AuthModel authModel = new AuthModel().parseResponse(body);
        MethodBeat.o(74932);
        return authModel;
    }

    /**
     * A failed request becomes an AuthModel that only carries the code and message, so callers
     * always receive a model rather than null.
     */
    protected AuthModel createAuth(int code, String message) {
        MethodBeat.i(74933);
        AuthModel authModel = new AuthModel();
        authModel.setCode(code);
        authModel.setMessage(message);
        MethodBeat.o(74933);
        return authModel;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(74934);
        String resolveTestUid;
        // An empty or null uid falls back to the signed-in user's code, so toTestDomain only needs
        // calling to target another user.
        if (TextUtils.isEmpty(uid)) {
            resolveTestUid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        } else {
            resolveTestUid = uid;
        }
        String url = ApiUrls.getInstance().getUrlForPath(resolveTestUid, new int[]{R.string.mh});
        MethodBeat.o(74934);
        return url;
    }
}
