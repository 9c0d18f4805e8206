package com.zbar.lib.result;

import android.app.Activity;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Receives card-page URLs; handle takes no action on them.
 */
public class PlainResultHandler extends ResultHandler {

    public PlainResultHandler(Activity activity, String content) {
        super(activity, content);
    }

    @Override
    public void handle() {
        MethodBeat.i(33487);
        final String text = getContent();

        MethodBeat.o(33487);
    }
}
