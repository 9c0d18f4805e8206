package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.GroupSelection;

/**
 * Loads GroupSelection data through CircleModelRequest. The endpoint is built from a single string
 * resource.
 */
public class CircleSettingsLoader extends CircleModelRequest<GroupSelection> {
    public CircleSettingsLoader(RequestParams params, Context context) {
        super(params, context);
    }

    public CircleSettingsLoader(Context context) {
        super(context);
    }

    @Override
    protected GroupSelection getConfigHost() {
        return new GroupSelection();
    }

    /**
     * buildPathFromIds takes an array of resource ids. Here it is given one id.
     */
    @Override
    public String getUrl() {
        return buildPathFromIds(new int[]{R.string.b_y});
    }
}
