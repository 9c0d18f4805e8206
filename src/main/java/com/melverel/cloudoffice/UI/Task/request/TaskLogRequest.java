package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

public class TaskLogRequest extends BaseGroupRequest {
    public TaskLogRequest(RequestParams params, Context context, TaskEventAdapter taskEventAdapter) {
        super(params, context, taskEventAdapter);
    }

    @Override
    public String detach() {
        MethodBeat.i(80749);
        // The path is built from the group id gid plus a string resource, not from the base task
        // path.
        String detach = new StringBuilder(buildPath(this.gid)).append(getResourceText(R.string.ke)).toString();
        MethodBeat.o(80749);
        return detach;
    }
}
