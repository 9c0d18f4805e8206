package com.melverel.cloudoffice.push;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.Base.BaseRequest;
import com.melverel.cloudoffice.UI.Message.util.MsgConstant;

/**
 * Wraps the message-server sign-in, heartbeat start and sign-out requests; the heartbeat itself
 * runs in the shared KeepAliveBusiness instance.
 */
public class KeepAliveController extends BaseRequest {
    KeepAliveBusiness keepAliveBusiness = KeepAliveBusiness.getInstance();

    public KeepAliveController(Context context) {
        super(context);
    }

    /**
     * 登录消息服务器的接口
     */
    public void signIn() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("from", "3");
        requestParams.put("ac", "signin");
        requestParams.put("version", "14070601");

        SignInMsgServerBusiness business = new SignInMsgServerBusiness(requestParams, context);
        business.execute(BaseBusiness.HttpRequestType.Post);
    }

    /**
     * 启动心跳
     */
    public void startKeepAlive() {
        keepAliveBusiness.startConnection();
    }

    /**
     * 退出登录消息服务器
     */
    public void signOut() {
        // The heartbeat connection is dropped before the sign-out request is sent, so no
        // keep-alive traffic goes out on a session being closed.
        KeepAliveBusiness.getInstance().disconnect();
        RequestParams requestParams = new RequestParams();
        requestParams.put("from", "3");
        // Uses whatever session id the last successful sign-in stored; if none happened, this
        // value is whatever MsgConstant holds by default.
        requestParams.put("session_id", MsgConstant.sessionId);
        SignOutMsgServerBusiness business = new SignOutMsgServerBusiness(requestParams, context);
        business.execute(BaseBusiness.HttpRequestType.Post);
    }
}
