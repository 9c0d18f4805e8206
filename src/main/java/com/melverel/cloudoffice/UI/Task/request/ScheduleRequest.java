package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONException;

/**
 * 日程HTTP请求
 */
public class ScheduleRequest extends AbstractTaskRequest {

    String gid;

    @Override
    protected Object parseResponse(HttpResponse2 response) {
        MethodBeat.i(80770);
        TaskResult result = parseScheduleResult(response);
        MethodBeat.o(80770);
        return result;
    }

    public ScheduleRequest(Context domain, TaskItem taskDetail, String uid) {
        super(domain);
        MethodBeat.i(80767);

        // The group comes from the task item, so the URL follows the task's group.
        gid = taskDetail.gid;
        params.put("sch_id", taskDetail.scheduleId);
        params.put("sch_type", taskDetail.scheduleType);
        params.put("user_id", uid);

        MethodBeat.o(80767);
    }

    protected TaskResult parseScheduleResult(HttpResponse2 response) {
        MethodBeat.i(80768);
        TaskResult result = new TaskResult();
        try {
            // Non-200 responses keep their status code and raw body. A parse failure is only
            // logged, and an empty TaskResult is returned.
            if (response.getStatusCode() == 200)
                result = new TaskResult(response.getBody());
            else {
                result.setCode(response.getStatusCode());
                result.setMessage(response.getBody());
            }
        } catch (JSONException e) {
            Logger.error(e);
        }
        MethodBeat.o(80768);
        return result;
    }

    @Override
    public HttpMethod getView() {
        // This is sent as GET, unlike the calendar transfer, which uses POST.
        return HttpMethod.Get;
    }

    @Override
    public String detach() {
        MethodBeat.i(80769);
        String result = buildPath(gid, R.string.im);
        MethodBeat.o(80769);
        return result;
    }
}
