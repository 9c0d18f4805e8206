/*
 * Stand-in for Xiaomi push's PushMessageReceiver (com.xiaomi.mipush.sdk.PushMessageReceiver), which no
 * registry serves. A BroadcastReceiver that hands a delivered message or command result to the callbacks:
 * the intent carries "message_type" (1 pass-through, 2 notification arrived, 3 notification clicked,
 * 4 command result, 5 register result) and the MiPushMessage / MiPushCommandMessage under "key_message" /
 * "key_command". The stand-in SDK itself never sends one (there is no push service here).
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String MESSAGE_TYPE = "message_type";
    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_COMMAND = "key_command";

    @Override
    public final void onReceive(Context context, Intent intent) {
        int type = intent.getIntExtra(MESSAGE_TYPE, 0);
        Object message = intent.getSerializableExtra(KEY_MESSAGE);
        Object command = intent.getSerializableExtra(KEY_COMMAND);
        switch (type) {
            case 1:
                if (message instanceof MiPushMessage) {
                    onReceivePassThroughMessage(context, (MiPushMessage) message);
                }
                break;
            case 2:
                if (message instanceof MiPushMessage) {
                    onNotificationMessageArrived(context, (MiPushMessage) message);
                }
                break;
            case 3:
                if (message instanceof MiPushMessage) {
                    onNotificationMessageClicked(context, (MiPushMessage) message);
                }
                break;
            case 4:
                if (command instanceof MiPushCommandMessage) {
                    onCommandResult(context, (MiPushCommandMessage) command);
                }
                break;
            case 5:
                if (command instanceof MiPushCommandMessage) {
                    onReceiveRegisterResult(context, (MiPushCommandMessage) command);
                }
                break;
            default:
                break;
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
