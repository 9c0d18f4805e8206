package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

public class TaskMemberRequest extends BaseGroupRequest {
    public TaskMemberRequest(RequestParams params, Context context, TaskEventAdapter taskEventAdapter) {

        super(params, context, taskEventAdapter);
    }

    @Override
    public String detach() {
        MethodBeat.i(80960);
        // The path is built from the group id gid plus a string resource, not from the base task
        // path.
        String detach = new StringBuilder(buildPath(this.gid)).append(getResourceText(R.string.kd)).toString();
        MethodBeat.o(80960);
        return detach;
    }
}
