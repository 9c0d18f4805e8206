package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent2;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONException;

/**
 * 转出日历请求
 */
public class CalendarTaskRequest extends AbstractTaskRequest {

    String gid;

    @Override
    protected Object parseResponse(HttpResponse2 response) {
        MethodBeat.i(80904);
        TaskResult result = parseCalendarResult(response);
        MethodBeat.o(80904);
        return result;
    }

    public CalendarTaskRequest(Context domain, CalendarEvent2 event2, String userId) {
        super(domain);
        MethodBeat.i(80901);

        // The path uses the current user's code, not a group from the event.
        gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();

        // The cal_id and user_id values come from getTimeZone and getRepeatRule of the event as
        // the code stands.
        params.put("cal_id", event2.getTimeZone());
        params.put("to_user_id", userId);
        params.put("user_id", event2.getRepeatRule());
        MethodBeat.o(80901);
    }

    protected TaskResult parseCalendarResult(HttpResponse2 response) {
        MethodBeat.i(80902);
        TaskResult result = new TaskResult();
        try {
            // Only status 200 parses the body. Other codes keep the raw body as the message. On a
            // JSON error the partly filled result is returned and nothing is thrown.
            if (response.getStatusCode() == 200)
                result = new TaskResult(response.getBody());
            else {
                result.setCode(response.getStatusCode());
                result.setMessage(response.getBody());

            }
        } catch (JSONException e) {
            Logger.error(e);
        }
        MethodBeat.o(80902);
        return result;
    }

    @Override
    public HttpMethod getView() {
        return HttpMethod.Post;
    }

    @Override
    public String detach() {
        MethodBeat.i(80903);
        String result = buildPath(gid, R.string.ij);
        MethodBeat.o(80903);
        return result;
    }
}
