package com.melverel.push.utils;

import android.content.Context;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.matrix.trace.core.MethodBeat;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.push.register.PushTokenManager;
import com.melverel.cloudoffice.tcp.support.TcpConnectionManager;

/**
 * Process-wide singleton; the holder class defers creation until getInstance is first called.
 */
public class PushManager {
    private boolean registered = false;
    /**
     * Starts true, so pause does nothing until resume has run once, and resume acts only from the
     * paused state.
     */
    private boolean paused = true;
    private PushTokenManager tokenStore;

    public static PushManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        final static PushManager INSTANCE;

        static {
            MethodBeat.i(34686);
            INSTANCE = new PushManager();
            MethodBeat.o(34686);
        }
    }

    public void register(final Context context) {
        MethodBeat.i(34687);
        // Returns without touching the SDK when shouldInitPush is false, when already registered,
        // when offline, or when no user is signed in.
        if (! DisplayUtil.shouldInitPush(context) || registered) {
            MethodBeat.o(34687);
            return;
        }
        if (! NetworkUtil.isNetworkConnected(context)) {
            MethodBeat.o(34687);
            return;
        }
        BuglyLog.d("YYWPushReceiver", "register");
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() == null) {
            MethodBeat.o(34687);
            return;
        }
        // 创建token管理类
        tokenStore = new PushTokenManager(context);
        tokenStore.requestDevicePermission();
        // 注册push服务，注册成功后会向YYWPushReceiver的onCommandResult中发消息
        MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        // Routes the SDK's log output through the app Logger.
        com.xiaomi.mipush.sdk.Logger.setLogger(context, new com.xiaomi.channel.commonutils.logger.LoggerInterface() {
            @Override
            public void log(String content, Throwable t) {
                MethodBeat.i(34684);
                Logger.debug("=====YYWPushReceiver=======" + content + "===" + t.toString());
                MethodBeat.o(34684);
            }

            @Override
            public void log(String content) {
                MethodBeat.i(34685);
                Logger.debug("====YYWPushReceiver======" + content);
                MethodBeat.o(34685);
            }
        });
        com.xiaomi.mipush.sdk.Logger.disablePushFileLog(context);
        MethodBeat.o(34687);
    }

    public void unregister(Context context) {
        MethodBeat.i(34688);
        if (! DisplayUtil.shouldInitPush(context)) {
            MethodBeat.o(34688);
            return;
        }
        // Cleared before the SDK calls, so a later register() is not blocked even if those calls
        // throw.
        registered = false;
        // tokenStore stays null unless register() got past all its checks; then only the SDK call
        // below runs.
        if (tokenStore != null) {
            MiPushClient.unsetUserAccount(context, tokenStore.getDeviceToken(), null);
            tokenStore.removeDevice();
        }
        MiPushClient.unregisterPush(context);//解除注册
        BuglyLog.d("YYWPushReceiver", "unRegister");
        MethodBeat.o(34688);
    }


    public void pause(Context context) {
        MethodBeat.i(34689);
        if (! DisplayUtil.shouldInitPush(context)) {
            MethodBeat.o(34689);
            return;
        }
        // Only the transition into the paused state calls recoverSyncId, so repeated pause calls
        // run it once.
        if (!paused) {
            paused = true;
            TcpConnectionManager.getInstance().recoverSyncId();
        }
        MethodBeat.o(34689);
    }

    /**
     * 设置允许PUSH推送
     */
    public void resume(Context context) {
        MethodBeat.i(34690);
        System.out.println("YYWPushReceiver" + " = resumePush[isPauseState:" + paused + "]=[isRegister : " + registered + "]" + " [shouldInit:" + DisplayUtil.shouldInitPush(context) + "]");
        // Acts only after a successful registration and only while paused; otherwise the call is
        // just logged.
        if (DisplayUtil.shouldInitPush(context) && paused && registered) {
            MiPushClient.resumePush(context, null);
            paused = false;
            registered = true;
        }
        MethodBeat.o(34690);
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public boolean isRegistered() {
        return registered;
    }
}
