package com.melverel.browserauth;

import android.content.Context;
import android.util.Base64;

import com.melverel.account.AccountRequest;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.util2.AuthHelper;

/**
 * Second step of a browser authorization: sends the browser's request with the signature and gets
 * the ticket for the browser; posts the answer as a {@link TokenResponseEvent}, marked with the
 * asking screen.
 */
public class TokenRequest extends AccountRequest {

    private final String clientId;

    /**
     * @param context  the asking screen; the answer carries its identity
     * @param callback unused; the answer goes out on the EventBus
     */
    public TokenRequest(Context context, Object callback) {
        super(context);
        this.clientId = IdentityUtils.identityString(context);
    }

    /**
     * @param authParam what the browser asked for, decrypted
     * @param sign      the signature from the sign request
     * @param platform  the asking browser, e.g. "114la"
     */
    public void requestToken(String authParam, byte[] sign, String platform) {
        params.put("auth", authParam == null ? "" : authParam);
        if (sign != null) {
            params.put("sign", Base64.encodeToString(sign, Base64.NO_WRAP));
        }
        if (platform != null) {
            params.put("platform", platform);
        }
        asObservable().subscribe(
                result -> EventBusUtil.post(new TokenResponseEvent((TokenResponse) result)),
                error -> {
                    Object value = RxSimpleThrowable.unwrap((Throwable) error);
                    TokenResponse failed = value instanceof TokenResponse ? (TokenResponse) value
                            : (TokenResponse) onFailure(0, ((Throwable) error).getMessage());
                    EventBusUtil.post(new TokenResponseEvent(failed));
                });
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/open/browser/token");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        TokenResponse response = TokenResponse.parse(responseString, clientId);
        response.setStatusCode(statusCode);
        return response;
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        TokenResponse response = new TokenResponse();
        response.setToken(clientId);
        response.setState(false);
        response.setCode(statusCode);
        response.setMessage(responseString);
        response.setStatusCode(statusCode);
        return response;
    }
}
