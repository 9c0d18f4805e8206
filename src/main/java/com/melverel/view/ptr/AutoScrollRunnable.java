package com.melverel.view.ptr;

public abstract class AutoScrollRunnable implements Runnable {

    /**
     * 0 idle, 1 running, 2 finished; only reset() returns to idle.
     */
    private byte state = 0;
    private Runnable callback;

    public void start() {
        startWith(null);
    }

    /**
     * A null runnable keeps the previous callback. From idle this runs once; when finished it runs
     * the callback again; while running it only updates the callback.
     */
    public void startWith(Runnable runnable) {
        if (null != runnable) {
            callback = runnable;
        }
        switch (state) {
            case 0:
                state = 1;
                run();
                break;
            case 2:
                finish();
                break;
        }
    }

    public void reset() {
        state = 0;
    }

    /**
     * The callback runs before the state becomes finished.
     */
    public void finish() {
        if (null != callback) {
            callback.run();
        }
        state = 2;
    }


    public void setCallback(Runnable callback) {
        this.callback = callback;
    }
}
