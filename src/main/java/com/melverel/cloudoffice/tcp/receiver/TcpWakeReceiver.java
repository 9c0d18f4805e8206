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

public class TcpWakeReceiver extends BroadcastReceiver {

    /**
     * Target of the 30-second repeating alarm and of the app's own wake action. Each tick restarts
     * the service, which then reconnects or shuts itself down.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        MethodBeat.i(91746);
        System.out.println( "TCP TcpServiceWakeReceiver");
        AnrTraceCopier.log(6,  "TCP TcpServiceWakeReceiver");
        TcpPushService.start(context);
        MethodBeat.o(91746);
    }
}
