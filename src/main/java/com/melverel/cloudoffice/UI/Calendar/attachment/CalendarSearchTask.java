package com.melverel.cloudoffice.UI.Calendar.attachment;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.request.AttachmentFetchRequest;

/**
 * Attachment request that builds its address from the R.string.hn resource.
 */
public class CalendarSearchTask  extends AttachmentFetchRequest {

    public CalendarSearchTask(Context context, RequestParams params)
    {
        super(context, params);

    }

    @Override
    public String detach()
    {
        MethodBeat.i(42128);
        // Combines the view from getView() with the R.string.hn resource.
        String cookie = buildPath(getGroupId(), R.string.hn);
        MethodBeat.o(42128);

        return cookie;
    }
}
