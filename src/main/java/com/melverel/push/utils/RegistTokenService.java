package com.melverel.push.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.push.register.PushTokenManager;

//在服务中异步处理推送 token
public class RegistTokenService extends Service {
    /**
     * Extra key under which startWithToken stores the token; onStartCommand reads it back with the
     * same key.
     */
    public static String EXTRA_TOKEN = "arg_token";

    @Override
    public void onCreate() {
        MethodBeat.i(34691);
        super.onCreate();
        MethodBeat.o(34691);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MethodBeat.i(34692);
        Logger.debug("RegistTokenService", "intent=" + intent + ",TOKEN=" + EXTRA_TOKEN);
        // A null intent comes from the system restarting the service without an intent; no token
        // is forwarded then.
        if (intent != null) {
            String tokenValue = intent.getStringExtra(EXTRA_TOKEN);
            new PushTokenManager(getApplicationContext()).onTokenReceived(tokenValue);
        }
        int flag = super.onStartCommand(intent, flags, startId);
        MethodBeat.o(34692);
        return flag;
    }

    /**
     * Any Throwable from startService is caught and only printed, so callers never learn whether
     * the service started.
     */
    public static void startWithToken(Context context, String token) {
        MethodBeat.i(34693);
        try {
            Intent intent = new Intent(context, RegistTokenService.class);
            intent.putExtra(EXTRA_TOKEN, token);
            context.startService(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        MethodBeat.o(34693);
    }

    /**
     * Returning null means the service cannot be bound; it is only started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
