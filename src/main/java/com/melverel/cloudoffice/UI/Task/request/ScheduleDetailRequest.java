package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.a.http.RequestParams;

/**
 * Loads the detail of one schedule item; its kind and id come from parameters and form the URL
 * path.
 */
public class ScheduleDetailRequest extends BaseTaskRequest {
    /**
     * Defaults to the task path when sch_type is missing, non-numeric or unknown.
     */
    private String path = "/task/";
    private String id = "";

    public ScheduleDetailRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
        MethodBeat.i(80830);
        // A missing value becomes "null", which is not all digits, so the default path stays.
        String scheduleType = String.valueOf(params.get("sch_type"));
        // An empty string also counts as all digits, so it is ruled out first; a very
        // long digit string overflows int and throws too.
        if (!TextUtils.isEmpty(scheduleType) && TextUtils.isDigitsOnly(scheduleType)) {
            switch(Integer.parseInt(scheduleType)) {
                case 1:
                    this.path = "/task/";
                    break;
                case 2:
                    this.path = "/report/";
                    break;
                case 3:
                    this.path = "/apply/";
                    break;
                // Type 4 shares the report path with type 2.
                case 4:
                    this.path = "/report/";
                    break;
                case 5:
                    this.path = "/activity/";
                    break;
                case 6:
                    this.path = "/vote/";
                    break;
                default:
                    break;
            }
        }

        // A missing id becomes the text "null" in the URL.
        this.id = String.valueOf(params.get("sch_id"));
        // Both values are removed so they are only in the path and not sent again as parameters.
        params.remove("sch_id");
        params.remove("sch_type");
        MethodBeat.o(80830);
    }

    @Override
    public Object parseResponse(int code, String body) {
        MethodBeat.i(80831);
        super.parseResponse(code, body);
        if (this.listener != null && !this.listener.isCanceled()) {
            try {
                final TaskDetail detail = new TaskDetail(body);
                this.handler.post(new Runnable() {
                    public void run() {
                        ScheduleDetailRequest.this.notifyDetail(detail);
                    }
                });
            } catch (Exception e) {
                this.postError(e);
            }

            MethodBeat.o(80831);
            return null;
        } else {
            MethodBeat.o(80831);
            return null;
        }
    }

    private void notifyDetail(TaskDetail detail) {
        MethodBeat.i(80835);
        this.listener.onDetail(detail);
        MethodBeat.o(80835);
    }

    @Override
    public String detach() {
        MethodBeat.i(80832);
        // Example: type 6 and id 42 give the base URL plus "/vote/42".
        String url = new StringBuilder(super.detach()).append(this.path).append(this.id).toString();
        MethodBeat.o(80832);
        return url;
    }

    @Override
    public void executeRequest(HttpMethod method) {
        MethodBeat.i(80833);
        // The resolved url itself is not passed on.
        this.executeRequestAfter(method, buildUrl());
        MethodBeat.o(80833);
    }

    private void executeRequestAfter(HttpMethod method, String url) {
        MethodBeat.i(80834);
        super.executeRequest(method);
        MethodBeat.o(80834);
    }
}
