package com.baidu.mapapi;

import android.content.Context;
import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.IOException;

public class BMapManager {
    /**
     * Static, so each new BMapManager replaces the context used by all instances.
     */
    static Context appContext = null;
    Mj engine = null;
    /**
     * Static and shared by all instances, so start and stop on one instance change what the others
     * see.
     */
    static boolean running = false;

    public BMapManager(Context ctx) {
        appContext = ctx;
    }

    private Mj getEngine() {
        return this.engine;
    }

    public void destroy() {
        // Every exit path calls MethodBeat.o with the same id as MethodBeat.i. Keep the pair when
        // adding returns.
        MethodBeat.i(4);
        if (running) {
            stop();
        }
        running = false;
        if (this.engine != null) {
            if (Mj.f != null) {
                try {
                    Mj.f.close();
                    Mj.f = null;
                } catch (IOException e) {
                    Log.d("baidumap", e.getMessage());
                    // Cleared even when close throws, so a later destroy never closes it again.
                    Mj.f = null;
                }
            }
            this.engine.UnInitMapApiEngine();
            this.engine = null;
        }
        MethodBeat.o(4);
    }

    public MKLocationManager getLocationManager() {
        return Mj.b;
    }

    public boolean init(String key, MKGeneralListener generalListener) {
        MethodBeat.i(1);
        if (key == null) {
            MethodBeat.o(1);
            return false;
        }
        running = false;
        // Only the first init succeeds. Calling again before destroy returns false and keeps the
        // existing engine.
        if (getEngine() == null) {
            this.engine = new Mj(this, appContext);
            if (!this.engine.a(key, generalListener)) {
                // Dropped on failure so init can be retried.
                this.engine = null;
                MethodBeat.o(1);
                return false;
            }
            if (Mj.b.a(this)) {
                Mj.b.b();
            }
            d_2.a(appContext);
            s.a().a(appContext);
            MethodBeat.o(1);
            return true;
        }
        MethodBeat.o(1);
        return false;
    }

    public boolean start() {
        MethodBeat.i(2);
        // Already running counts as success, even when this instance has no engine.
        if (running) {
            MethodBeat.o(2);
            return true;
        }
        if (this.engine == null) {
            MethodBeat.o(2);
            return false;
        }
        if (this.engine.a()) {
            running = true;
            MethodBeat.o(2);
            return true;
        }
        MethodBeat.o(2);
        return false;
    }

    public boolean stop() {
        MethodBeat.i(3);
        if (!running) {
            MethodBeat.o(3);
            return true;
        }
        if (this.engine == null) {
            MethodBeat.o(3);
            return false;
        }
        if (this.engine.b()) {
            running = false;
            MethodBeat.o(3);
            return true;
        }
        MethodBeat.o(3);
        return false;
    }
}
