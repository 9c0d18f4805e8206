package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ResumeItem;

/**
 * Loads a ResumeItem through CircleModelRequest. The URL comes from a single string resource.
 */
public class CircleNoticeLoader extends CircleModelRequest<ResumeItem> {
    public CircleNoticeLoader(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected ResumeItem getConfigHost() {
        return new ResumeItem();
    }

    @Override
    public String getUrl() {
        return buildPathFromIds(new int[]{R.string.b_v});
    }
}
