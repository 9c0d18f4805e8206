package com.zbar.lib.decode;

import android.os.Handler;

import com.melverel.cloudoffice.R;
import com.zbar.lib.CaptureActivity;

/**
 * Starts the decode thread of a scan screen and stops it again; frames go to {@link #getHandler()}.
 */
public final class DecodeThreadStarter {

    private final DecodeThread thread;

    public DecodeThreadStarter(CaptureActivity activity) {
        thread = new DecodeThread(activity);
        thread.start();
    }

    /** The decode thread's handler; waits until the thread runs. */
    public Handler getHandler() {
        return thread.getHandler();
    }

    /** Ends the decode thread's loop. */
    public void quit() {
        Handler handler = thread.getHandler();
        if (handler != null) {
            handler.sendEmptyMessage(R.id.quit);
        }
    }
}
