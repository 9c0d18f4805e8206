package com.melverel.browserauth;

import android.content.Context;

import com.melverel.account.AccountRequest;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.util2.AuthHelper;

/**
 * First step of a browser authorization: asks the server for the signature of the signed-in
 * account and posts the answer as a {@link SignResponseEvent}, marked with the asking screen.
 */
public class SignRequest extends AccountRequest {

    private final String clientId;

    /**
     * @param context  the asking screen; the answer carries its identity
     * @param callback unused; the answer goes out on the EventBus
     */
    public SignRequest(Context context, Object callback) {
        super(context);
        this.clientId = IdentityUtils.identityString(context);
    }

    /** @param resubmit whether this asks again after a failed attempt */
    public void startGetRequest(boolean resubmit) {
        if (resubmit) {
            params.put("resubmit", "1");
        }
        asObservable().subscribe(
                result -> EventBusUtil.post(new SignResponseEvent((SignResult) result)),
                error -> {
                    Object value = RxSimpleThrowable.unwrap((Throwable) error);
                    SignResult failed = value instanceof SignResult ? (SignResult) value
                            : (SignResult) onFailure(0, ((Throwable) error).getMessage());
                    EventBusUtil.post(new SignResponseEvent(failed));
                });
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/open/browser/sign");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        SignResult result = SignResult.parse(responseString, clientId);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        SignResult result = new SignResult();
        result.setClientId(clientId);
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.setStatusCode(statusCode);
        return result;
    }
}
