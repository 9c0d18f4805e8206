package com.melverel.cloudoffice.UI.File.video.presenter2;

import android.content.Context;
import android.os.Handler;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.video.remote.VideoHistoryRequest;

/**
 * 播放历史
 */

public class PlayHistoryRecorder {

    /**
     * The handler is not stored, and nothing is delivered back through it.
     */
    public PlayHistoryRecorder(Handler handler) {

    }

    /**
     * Each call builds a new VideoHistoryRequest and passes every argument through unchanged.
     */
    public void reportProgress(Context context, int progress, String pickCode, int flag, boolean isThirdVideo) {
        MethodBeat.i(47041);
        new VideoHistoryRequest(context).reportProgress(progress, pickCode, flag, isThirdVideo);
        MethodBeat.o(47041);
    }
}
