package com.melverel.cloudoffice.push.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.PhoneUtils;
import com.melverel.cloudoffice.push.ChatPushService;
import com.melverel.cloudoffice.push.Debug;
import com.melverel.cloudoffice.push.KeepAliveConnection;

/**
 * 消息推送转接器
 */
public class ChatOtherPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("alvin ChatPushReceiver " +intent.getAction() );

        // Nothing happens when not signed in, whatever the broadcast action.
        if (KeepAliveConnection.getInstance().isSignedIn()){//判断是否登录
            if(PhoneUtils.isNetworkAvailable(context)){
                // The push service is started only when signed in and a network is available;
                // otherwise the attempt is just logged.
                Intent chatPushService = new Intent(context, ChatPushService.class);
                context.startService(chatPushService);
                Logger.debug("KeepAliveConnection: ChatOtherPushReceiver action=" + intent.getAction() + " ,network=true \n");
                // The same line goes to both the logcat and the debug log file, so the two can be
                // compared.
                Debug.writeLog(Debug.logType, "KeepAliveConnection: ChatOtherPushReceiver action=" + intent.getAction() + " ,network=true \n");
            }else{
                Logger.debug("KeepAliveConnection: ChatOtherPushReceiver action=" + intent.getAction() + " ,network=false \n");
                Debug.writeLog(Debug.logType, "KeepAliveConnection: ChatOtherPushReceiver action=" + intent.getAction() + " ,network=false \n");
            }
        }
    }



}
