package com.melverel.cloudoffice.tcp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.log.AnrTraceCopier;
import com.melverel.cloudoffice.tcp.service.TcpPushService;

/**
 * Tcp唤醒broadcast.
 */

public class TcpWakeOtherReceiver extends BroadcastReceiver {

    /**
     * Fires on screen unlock and connectivity changes, as registered in
     * TcpConnectionManager.registerReceivers. It only restarts the service, and the two-second
     * guard in TcpPushService absorbs bursts.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        MethodBeat.i(91745);
        System.out.println("TCP TcpServiceWakeOtherReceiver");
        AnrTraceCopier.log(6,"TCP TcpServiceWakeOtherReceiver");
        TcpPushService.start(context);
        MethodBeat.o(91745);
    }
}
