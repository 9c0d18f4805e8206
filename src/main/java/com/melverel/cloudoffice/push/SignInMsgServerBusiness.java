package com.melverel.cloudoffice.push;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.business.BaseMsgBusiness;
import com.melverel.cloudoffice.UI.Message.util.MsgConstant;
import com.melverel.cloudoffice.Util.HttpUtils;
import com.melverel.cloudoffice.Util.SettingUtil;
import com.melverel.cloudoffice.push.event.SigninEvent;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 登录消息服务器的接口
 */
public class SignInMsgServerBusiness extends BaseMsgBusiness {

    /**
     * Optional callback, fired after the SigninEvent has been posted.
     */
    SignInMsgServerListener listener;

    public void setListener(SignInMsgServerListener listener) {
        this.listener = listener;
    }

    public SignInMsgServerBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public void onSuccess(int code, String response) {
        SigninEvent event = new SigninEvent();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only state 1 counts as success; a body that is not JSON lands in the catch block and
            // is reported as a failure.
            boolean state = jsonObject.optInt("state") == 1;
            Debug.writeLog(Debug.logType, "KeepAliveConnection: login message service " + (state ? "success" : "fail") + " : " + event.getMessage() + "\n");
            event.setSuccess(state);

            if (state) {
                JSONObject data = jsonObject.optJSONObject("data");
                // A successful response must carry "data"; without it the NullPointerException is
                // caught and the sign-in is reported as failed.
                MsgConstant.sessionId = data.optString("session_id");
                MsgConstant.server = data.optString("server");
                MsgConstant.userId = YYWCloudOfficeApplication.getInstance()
                        .getAccount().getUserId();

                // Server and session id are both kept in memory and saved to settings, and the
                // keep-alive is marked running.
                SettingUtil.getInstance().setServer(MsgConstant.server);
                SettingUtil.getInstance().setSessionId(MsgConstant.sessionId);
                KeepAliveBusiness.getInstance().setRunning(true);
            } else {
                event.setMessage(jsonObject.optString("message"));
            }
        } catch (Exception e) {
            event.setSuccess(false);
            event.setMessage(getErrorMessage());
        } finally {
            // Runs on every path, so the event and the listener always see the same outcome.
            EventBus.getDefault().post(event);
            if (listener != null)
                if (event.getSuccess())
                    listener.onSuccess();
                else
                    listener.onFailure();
        }
    }

    @Override
    public void onFailure(int statusCode, String msg) {
        // Success is never set on this event, and the listener is not called on a transport error.
        SigninEvent event = new SigninEvent();
        event.setMessage(msg);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildUserUrl(R.string.user_signin);
    }

    public interface SignInMsgServerListener {
        void onSuccess();

        void onFailure();
    }
}
