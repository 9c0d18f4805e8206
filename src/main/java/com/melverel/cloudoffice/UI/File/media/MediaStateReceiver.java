package com.melverel.cloudoffice.UI.File.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Tracks external storage state and posts a delayed message to the handler on each media
 * broadcast. Call unregister before the context goes away.
 */
public class MediaStateReceiver extends BroadcastReceiver {
    private Context context;
    private boolean mounted = false;
    private boolean writable = false;
    private boolean registered = false;

    private Handler handler;

    public MediaStateReceiver(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MethodBeat.i(50210);
        checkMediaState();
        MethodBeat.o(50210);
    }

    /**
     * The broadcast itself is not inspected; the state is always re-read from Environment, so
     * every action gets the same handling.
     */
    private void checkMediaState() {
        MethodBeat.i(50211);
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mounted = true;
            writable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            mounted = true;
            writable = false;
        } else {
            mounted = false;
            writable = false;
        }
        notifyStorageState(mounted, writable);
        MethodBeat.o(50211);
    }

    // The handler is told of every storage change, whatever the state
    public void notifyStorageState(boolean mounted, boolean writable) {
        MethodBeat.i(50212);
        // The flags are not sent with the message; a receiver has to read state again. The
        // one-second delay lets a burst of broadcasts arrive before the handler acts.
        handler.sendEmptyMessageDelayed(10107, 1000);
        MethodBeat.o(50212);
    }

    public void register() {
        MethodBeat.i(50213);
        IntentFilter intent = new IntentFilter();
        intent.addAction(Intent.ACTION_MEDIA_MOUNTED);
        intent.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        // Media broadcasts carry a file URI, so the filter would match nothing without the data
        // scheme.
        intent.addDataScheme("file");
        context.registerReceiver(this, intent);
        registered = true;
        MethodBeat.o(50213);
    }

    public void unregister() {
        MethodBeat.i(50214);
        // The flag guards against a second unregister, which would throw IllegalArgumentException.
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
        MethodBeat.o(50214);
    }
}
