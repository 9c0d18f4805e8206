package com.melverel.wechat.auth;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melverel.wechat.event.AuthEvent;
import com.melverel.account.model.AuthResult;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.Logger;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class WechatAuthManager {
    private IWXAPI wxApi;
    private Context context;
    private AuthCallback authCallback;

    /**
     * Registers the app with the WeChat SDK once per manager so sendReq can be used.
     */
    public WechatAuthManager(Context context) {
        this.context = context;
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public boolean isWxInstalled() {
        return wxApi.isWXAppInstalled();
    }

    /**
     * Exceptions from the SDK are logged and swallowed, so no result event may follow.
     */
    public void sendAuthRequest() {
        try {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_authorize";
            wxApi.sendReq(req);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Registers on EventBus only once; calling again only replaces the callback.
     */
    public void setCallback(AuthCallback callback) {
        this.authCallback = callback;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Cold Observable: each subscription checks the install, sends a new auth request and waits
     * for one AuthEvent.
     */
    public Observable<AuthResult> requestAuth() {
        return Observable.create(new Observable.OnSubscribe<AuthResult>() {
            @Override
            public void call(Subscriber<? super AuthResult> subscriber) {
                // Without WeChat installed, fails at once with code 10001 and never registers on
                // EventBus.
                if (!isWxInstalled()) {
                    AuthResult result = new AuthResult();
                    result.setState(false);
                    result.setCode(10001);
                    result.setMessage(context.getString(R.string.dga));
                    subscriber.onError(RxSimpleThrowable.wrap(result));
                    return;
                }
                // The callback unregisters first, so only the first AuthEvent is delivered.
                setCallback(new AuthCallback() {
                    @Override
                    public void onAuthResult(boolean success, String message) {
                        unregister();
                        if (!subscriber.isUnsubscribed()) {
                            AuthResult result = new AuthResult();
                            result.setState(success);
                            if (success) {
                                // On success the message carries the authorization code; failure
                                // wraps a result with no message set.
                                result.setCode(message);
                                subscriber.onNext(result);
                            } else {
                                subscriber.onError(RxSimpleThrowable.wrap(result));
                            }
                        }
                    }
                });
                sendAuthRequest();
                // Unsubscribing detaches from EventBus so a late AuthEvent is not delivered to a
                // dead subscriber.
                subscriber.add(new Subscription() {
                    @Override
                    public void unsubscribe() {
                        unregister();
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        return subscriber.isUnsubscribed();
                    }
                });
            }
        });
    }

    /**
     * Delivered on the main thread by EventBus; unregisters before calling back so a repeat event
     * is ignored.
     */
    public void onEventMainThread(AuthEvent event) {
        unregister();
        if (authCallback != null) {
            authCallback.onAuthResult(event.success, event.message);
        }
    }

    public interface AuthCallback {
        void onAuthResult(boolean success, String message);
    }

}
