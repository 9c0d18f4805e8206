package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;

/**
 * Same parsing as ReplyTextTask, sent to a different key.
 */
public class ReplyTextSubTask extends ReplyTextTask {
    public ReplyTextSubTask(RequestParams mRequestParams, Context c, String key, String gid) {
        super(mRequestParams, c, key, gid);
    }

    /**
     * Returns the bhn key instead of the parent's qj.
     */
    @Override
    public String detach() {
        MethodBeat.i(57509);
        String key = buildKey(new int[]{R.string.bhn});
        MethodBeat.o(57509);
        return key;
    }

}
