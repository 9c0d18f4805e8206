package com.melverel.cloudoffice.UI.File.music.network;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.music.activity.MusicNetworkTipActivity;

import de.greenrobot.event.EventBus;

public class NetworkTipHelper {

    private Context context;
    private NetworkTipListener listener;
    private int tipType;

    public NetworkTipHelper(Context context) {
        MethodBeat.i(46497);
        this.context = context;
        EventBus.getDefault().register(this);
        MethodBeat.o(46497);
    }

    public void setTipType(int tipType) {
        this.tipType = tipType;
    }

    public void setListener(NetworkTipListener listener) {
        this.listener = listener;
    }

    public void showTip() {
        MethodBeat.i(46498);
        MusicNetworkTipActivity.start(context, tipType);
        MethodBeat.o(46498);
    }

    /**
     * Unregisters on the first non-null event, so one helper handles a single answer; a null
     * listener here would throw.
     */
    public void onEventMainThread(NetworkTipEvent event) {
        MethodBeat.i(46499);
        if (event != null) {
            EventBus.getDefault().unregister(this);

            // Only action 1 counts as confirm; every other action value is treated as a cancel.
            if (event.action != 1) {
                listener.onCancel(event.value);
            } else {
                listener.onConfirm(event.value);
            }
        }
        MethodBeat.o(46499);
    }

    public interface NetworkTipListener {

        void onConfirm(int tipType);

        void onCancel(int tipType);

    }

    /**
     * Posted by the tip screen; value carries the tip type back to the listener as its argument.
     */
    public static class NetworkTipEvent {

        private int value;
        private int action;

        public static void post(int value, int action) {
            MethodBeat.i(46496);
            NetworkTipEvent event = new NetworkTipEvent();
            event.value = value;
            event.action = action;
            EventBus.getDefault().post(event);
            MethodBeat.o(46496);
        }
    }
}
