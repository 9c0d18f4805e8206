package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.FileListResponse;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.Util.Logger;

/**
 * 文件添加
 */
public class FileAddLoader extends BaseTaskRequest {

    public FileAddLoader(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
    }

    /**
     * Returns null without parsing when no listener is attached or the listener was canceled, so
     * onResult then delivers nothing to it.
     */
    @Override
    public Object parseResponse(int state, String body) {
        if (listener == null || listener.isCanceled())
            return null;
        FileListResponse fileResult = null;
        try {
            fileResult = new FileListResponse(body);
        } catch (Exception e) {
            Logger.error(e);
            return super.parseResponse(state, body);
        }
        return fileResult;
    }

    @Override
    public void onResult(Object res) {
        // The base handling runs first; only a FileListResponse result reaches onFileList.
        super.onResult(res);
        if (res instanceof FileListResponse)
            listener.onFileList((FileListResponse) res);
    }

    @Override
    public String detach() {
        return super.detach() + "/file/add_ufile";
    }

}
