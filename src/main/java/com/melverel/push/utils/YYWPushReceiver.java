package com.melverel.push.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.matrix.trace.core.MethodBeat;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.message.push.PushMessageHandler;
import com.melverel.cloudoffice.tcp.support.TcpConnectionManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The m fields hold the first argument of the last successful command of each kind, or a value
 * from the last clicked message.
 */
public class YYWPushReceiver extends PushMessageReceiver {
    private String mRegId;
    private String mAlias;
    private String mTopic;
    private String mAccount;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        MethodBeat.i(34676);
        super.onReceivePassThroughMessage(context, message);
        Logger.debug("YYWPushReceiver===onReceivePassThroughMessage=====" + message.toString() + "======tcp is exists====" + TcpConnectionManager.getInstance().isRegistered());
        // The payload must parse as a JSON object; anything else is only printed and never reaches
        // PushMessageHandler.
        String json = message.getContent();
        try {
            JSONObject jsonObject = new JSONObject(json);
            PushMessageHandler.getInstance().handleMessage(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.debug("YYWPushReceiver===receiver=content===" + json);
        MethodBeat.o(34676);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        MethodBeat.i(34677);
        super.onNotificationMessageClicked(context, message);
        // Topic wins: the alias is recorded only when the message has no topic value.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
        System.out.println("YYWPushReceiver====onNotificationMessageClicked=====" + message.toString());
        MethodBeat.o(34677);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        MethodBeat.i(34678);
        super.onNotificationMessageArrived(context, message);
        System.out.println("YYWPushReceiver===onNotificationMessageArrived=====" + message.toString() + "\n");
        MethodBeat.o(34678);
    }

    /**
     * Both tokens live in the global settings; this receiver keeps no copy of them.
     */
    public String getLastDeviceToken() {
        MethodBeat.i(34679);
        String lastDeviceToken = SettingManager.getInstance().getGlobalSettings().getLastDeviceToken();
        MethodBeat.o(34679);
        return lastDeviceToken;
    }

    public String getDeviceToken() {
        MethodBeat.i(34680);
        String deviceToken = SettingManager.getInstance().getGlobalSettings().getDeviceToken();
        MethodBeat.o(34680);
        return deviceToken;
    }

    public void putLastDeviceToken(String deviceToken) {
        MethodBeat.i(34681);
        SettingManager.getInstance().getGlobalSettings().setLastDeviceToken(deviceToken);
        MethodBeat.o(34681);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        MethodBeat.i(34682);
        super.onCommandResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A missing or short argument list yields null here rather than an index error.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            BuglyLog.d("YYWPushReceiver", "onCommandResult=>" + message.toString() + "==COMMAND_REGISTER==" + "[success]");
            // Only getResultCode() == 0 counts as success, here and for every command below; other values
            // leave the fields unchanged.
            if (message.getResultCode() == 0) {
                // The token comes from the global settings, not from the command arguments;
                // cmdArg1 is kept only as mRegId.
                String token = getDeviceToken();
                BuglyLog.d("YYWPushReceiver", "onCommandResult=>setUserAccount==" + token);
                mRegId = cmdArg1;
                RegistTokenService.startWithToken(context, token);
                String lastToken = getLastDeviceToken();//先移除旧 token 的注册
                if (!TextUtils.isEmpty(lastToken)) {
                    MiPushClient.unsetUserAccount(context, lastToken, "");
                }
                MiPushClient.setUserAccount(context, token, "");//用新的 token 注册
                // This must stay after the calls above: storing first would make lastToken equal
                // the new token.
                putLastDeviceToken(token);
            } else {
                // Clearing the flag lets PushManager.register run again on its next call instead
                // of returning early.
                PushManager.getInstance().setRegistered(false);
                System.out.println("YYWPushReceiver===COMMAND_REGISTER=" + "[fail]");
                BuglyLog.d("YYWPushReceiver", "onCommandResult=>" + message.toString() + "==COMMAND_REGISTER==" + "[fail]");
                CrashReport.postCatchedException(new Throwable("register fail"));
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                mAlias = cmdArg1;
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0) {
                mAccount = cmdArg1;
            } else {
                CrashReport.postCatchedException(new Throwable("set userAccount fail"));
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0) {
                mAccount = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
            }
        } else if (!"accept-time".equals(command)) {
            message.getReason();
        }
        MethodBeat.o(34682);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage result) {
        MethodBeat.i(34683);
        super.onReceiveRegisterResult(context, result);
        BuglyLog.d("YYWPushReceiver", "onReceiveRegisterResult=>" + result.toString());
        MethodBeat.o(34683);
    }
}
