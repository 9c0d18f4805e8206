package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.a.http.RequestParams;

/**
 * Variant of the task-add request that keeps the parent's response handling but posts to a path
 * built from the group path plus a string resource.
 */
public class TaskAddAltRequest extends TaskAddRequest {
    public TaskAddAltRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
    }

    @Override
    public String detach() {
        MethodBeat.i(80838);
        // Starts from buildPath(gid) directly, so the "/task/add" suffix from the parent is never
        // appended here.
        String url = new StringBuilder(this.buildPath(this.gid)).append(this.getString(R.string.pz)).toString();
        MethodBeat.o(80838);
        return url;
    }
}
