package com.amap.a;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;

public class aa {

    /**
     * Lazily created singleton; volatile makes double-checked locking publish a fully built
     * instance.
     */
    private static volatile aa a = null;

    public static aa a() {
        MethodBeat.i(984);
        if (a == null) {
            synchronized (aa.class) {
                if (a == null) {
                    a = new aa();
                }
            }
        }
        MethodBeat.o(984);
        return a;
    }

    private volatile boolean c = false;
    private bb b;

    private aa() {
        MethodBeat.i(989);
        this.b = new bb();
        MethodBeat.o(989);
    }

    /**
     * Starts b only once; later calls are ignored until b() stops it.
     */
    public synchronized void a(Context mapContext, cc config) {
        MethodBeat.i(985);
        if (!c) {
            b.a(mapContext, config);
            c = true;
        }
        MethodBeat.o(985);
    }

    public void a(dj listener) {
        MethodBeat.i(986);
        b.a(listener);
        MethodBeat.o(986);
    }

    public void b(dj listener) {
        MethodBeat.i(987);
        b.b(listener);
        MethodBeat.o(987);
    }

    /**
     * Stops b only if started, so repeated calls do nothing.
     */
    public synchronized void b() {
        MethodBeat.i(988);
        if (c) {
            b.a();
            c = false;
        }
        MethodBeat.o(988);
    }

}
