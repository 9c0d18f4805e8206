package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

/**
 * 日程操作接口
 */

public class TaskActionRequest extends BaseTaskRequest {
    int actionType = 0;
    boolean accepted = false;

    public TaskActionRequest(RequestParams params, Context context, int actionType, TaskEventAdapter listener) {
        super(params, context, listener);
        this.actionType = actionType;
        // A "value" of "1" marks an accept, which changes the callback that runs in deliverResult.
        if ("1".equals((String) params.get("value"))) {
            accepted = true;
        }
    }

    /**
     * No super.parseResponse call here, unlike the sibling requests. Responses for a gone listener
     * are dropped.
     */
    @Override
    public Object parseResponse(int code, String response) {
        if (listener == null || listener.isCanceled()) {
            return null;
        }
        TaskResult result;
        try {
            result = new TaskResult(response);
            this.handler.post(() -> deliverResult(result));
        } catch (Exception e) {
            postError(e);
        }
        return null;
    }

    private void deliverResult(TaskResult result) {
        // Accept (archive) actions go to onEdit; every other action goes to onShare.
        if (accepted) {
            listener.onEdit(result);
        } else {
            listener.onShare(result);
        }
    }

    @Override
    public String detach() {
        // 按操作类型选择接口路径
        String type = getString(R.string.da4);
        switch (actionType) {
            case 2:
                type = getString(R.string.da3);
                break;
            case 3:
                type = getString(R.string.da2);
                break;
            case 5:
                type = getString(R.string.da1);
                break;
            case 6:
                type = getString(R.string.da5);
                break;
        }
        StringBuffer sb = new StringBuffer(super.detach());
        sb.append(type);
        return sb.toString();
    }

}
