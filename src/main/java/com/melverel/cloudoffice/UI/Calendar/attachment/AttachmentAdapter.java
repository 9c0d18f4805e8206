package com.melverel.cloudoffice.UI.Calendar.attachment;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.request.AttachmentFetchRequest;

/**
 * Fetch request whose endpoint path is built from the shared prefix and a string resource.
 */
public class AttachmentAdapter extends AttachmentFetchRequest {

    public AttachmentAdapter(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public String detach() {
        return buildPath(getGroupId(), R.string.i7);
    }
}
