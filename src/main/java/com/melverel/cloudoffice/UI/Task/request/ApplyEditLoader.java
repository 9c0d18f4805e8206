package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

/**
 * Reuses the add loader's parsing and onDone delivery; only the URL differs.
 */
public class ApplyEditLoader extends ApplyAddLoader {

    public ApplyEditLoader(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
    }

    @Override
    public String detach() {
        // Built from gid with no extra path parts, then the resource path, instead of the base
        // URL.
        return this.buildPath(gid, new int[0]) + getResString(R.string.px);
    }

}
