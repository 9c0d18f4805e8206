package com.amap.a;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;

public class aa {

    /**
     * Lazily created singleton; volatile makes double-checked locking publish a fully built
     * instance.
     */
    private static volatile aa instance = null;

    public static aa getInstance() {
        MethodBeat.i(984);
        if (instance == null) {
            synchronized (aa.class) {
                if (instance == null) {
                    instance = new aa();
                }
            }
        }
        MethodBeat.o(984);
        return instance;
    }

    private volatile boolean started = false;
    private bb b;

    private aa() {
        MethodBeat.i(989);
        this.b = new bb();
        MethodBeat.o(989);
    }

    /**
     * Starts b only once; later calls are ignored until stop() stops it.
     */
    public synchronized void start(Context mapContext, cc config) {
        MethodBeat.i(985);
        if (!started) {
            b.a(mapContext, config);
            started = true;
        }
        MethodBeat.o(985);
    }

    public void addListener(dj listener) {
        MethodBeat.i(986);
        b.a(listener);
        MethodBeat.o(986);
    }

    public void removeListener(dj listener) {
        MethodBeat.i(987);
        b.b(listener);
        MethodBeat.o(987);
    }

    /**
     * Stops b only if started, so repeated calls do nothing.
     */
    public synchronized void stop() {
        MethodBeat.i(988);
        if (started) {
            b.a();
            started = false;
        }
        MethodBeat.o(988);
    }

}
