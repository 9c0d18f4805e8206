package com.melverel.cloudoffice.UI.recruit.request;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.request.AbstractTaskRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Resume;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONException;

/**
 * 简历任务详情（同步请求）：按 resume_id 取一份简历的详情，结果作为 TaskResult 返回。
 * Runs on the calling thread, so it must not be used on the main thread.
 */
public class ResumePostRequest extends AbstractTaskRequest<TaskResult> {

    private final String groupId;

    public ResumePostRequest(Context context, Resume resume, String uid) {
        super(context);
        // Recruit requests go to the current user's recruit host, as RecruitRequest does without a gid.
        groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        params.put("resume_id", resume.getResumeId());
        params.put("user_id", uid);
    }

    @Override
    protected TaskResult parseResponse(HttpResponse2 response) {
        TaskResult result = new TaskResult();
        try {
            // A 200 body is parsed; any other status keeps its code and body as the message.
            if (response.getStatusCode() == 200) {
                result = new TaskResult(response.getBody());
            } else {
                result.setCode(response.getStatusCode());
                result.setMessage(response.getBody());
            }
        } catch (JSONException e) {
            Logger.error(e);
        }
        return result;
    }

    @Override
    public HttpMethod getView() {
        return HttpMethod.Get;
    }

    @Override
    public String detach() {
        return buildPath(groupId, R.string.c__);
    }
}
