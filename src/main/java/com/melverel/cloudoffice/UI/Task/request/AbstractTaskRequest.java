package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.HttpResponse2;
import com.melverel.cloudoffice.Base.SyncApiTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * 任务类请求基类
 */
public abstract class AbstractTaskRequest<T> extends SyncApiTask {

    public AbstractTaskRequest(Context context) {
        super(context);
    }

    /**
     * This blocks while it sends with the method from getView, then hands the raw response to the
     * subclass.
     */
    public T checkViewAttached() {
        //执行同步请求
        return parseResponse(executeSync(getView()));
    }

    protected abstract T parseResponse(HttpResponse2 response);

    public abstract HttpMethod getView();
}
