package com.melverel.cloudoffice.UI.Task.Business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;

/**
 * 任务管理--取消收藏
 */

public class DelTaskFavoriteBusiness extends TaskRequestBaseBusiness {
    int schType;

    public DelTaskFavoriteBusiness(RequestParams params, Context context, TaskRequestListener listener) {
        super(params, context, listener);
        // schType picks the endpoint and is removed from params, so it is never sent with the
        // request.
        if (getParam(params, "schType") != null) {
            schType = Integer.parseInt(getParam(params, "schType").toString());
            params.remove("schType");
        }
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        if (listener == null || listener.isCancelled())
            return;
        try {
            BaseTaskModel taskModel = new BaseTaskModel(content);

            listener.onTaskSuccess(taskModel);
        } catch (Exception e) {
            reportError(e);
        }
    }

    @Override
    public String getUrl() {
        StringBuilder sb = new StringBuilder(super.getUrl());
        // 1 is task, 2 is report and 3 is apply; any other value, including a missing schType (0),
        // leaves only the base URL.
        switch (schType) {
            case 1:
                sb.append("/task/fav/del");
                break;
            case 2:
                sb.append("/report/fav/del");
                break;
            case 3:
                sb.append("/apply/fav/del");
                break;
            default:
                break;

        }
        return sb.toString();
    }
}
