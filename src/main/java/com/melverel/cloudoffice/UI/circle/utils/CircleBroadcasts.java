package com.melverel.cloudoffice.UI.circle.utils;

import android.content.Context;
import android.content.Intent;

public class CircleBroadcasts {
    /**
     * 更新圈子相关界面的头像
     */
    public static void sendAvatarUpdateBroadcast(Context context, String imgUrl) {
        // Receivers get the new avatar address under the "data" extra.
        Intent intent = new Intent("update_circle_avatar");
        intent.putExtra("data",imgUrl);
        context.sendBroadcast(intent);
    }

    /**
     * 发送添加好友广播
     */
    public static void sendAddFriendsBroadcast(Context context) {
        Intent intent = new Intent("com.ylmf.androidclient.circle.add.friends");
        context.sendBroadcast(intent);
    }

    /**
     * 发送置顶圈子广播
     **/
    public static void sendSetTopCircleBroadcast(Context context){
        // The action string must match the receivers' filter exactly, so its spelling must be kept
        // as is.
        Intent intent = new Intent("com.ylmf.androiclient.circle.set.topcircle");
        context.sendBroadcast(intent);
    }

}
