package com.melverel.cloudoffice.UI.Task.api;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.FileListResponse;
import com.melverel.cloudoffice.UI.Task.Model.TaskFileInfo;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;

import java.util.HashSet;
import java.util.Set;

/**
 * Turns the files in the post data into a set of pick codes, given back both joined and as a set.
 */
public class TaskFileLoader {
    TaskApi syncer;
    LoadCallback callback;

    public TaskFileLoader(Context context) {
        MethodBeat.i(81294);
        syncer = new TaskApi(context, new FileListCallback());
        MethodBeat.o(81294);
    }

    public void load(TaskPostView.PostData data, LoadCallback callback) {
        MethodBeat.i(81295);
        // With no files, fails at once with code 0 and an empty message and makes no request.
        if (data.files115 == null || data.files115.isEmpty()) {
            callback.onError(0, "");
            MethodBeat.o(81295);
            return;
        }
        syncer.uploadAttachments(data);
        // The callback is stored after the request is sent, so a reply that arrives first finds no
        // callback and is lost.
        this.callback = callback;
        MethodBeat.o(81295);
    }

    class FileListCallback extends TaskEventAdapter {

        @Override
        public void onFileList(FileListResponse event) {
            MethodBeat.i(81272);
            if (event.isSuccess()) {
                // A set drops duplicate pick codes, so the joined order follows set iteration, not
                // response order.
                Set<String> list = new HashSet<>();
                for (TaskFileInfo file : event.files) {
                    list.add(file.pickCode);
                }
                String join = TextUtils.join(",", list);
                if (callback != null) {
                    callback.onSuccess(join, list);
                }
            } else {
                if (callback != null) {
                    callback.onError(event.getCode(), event.getMessage());
                }
            }

            MethodBeat.o(81272);
        }

        @Override
        public void onFailure(Exception ex) {
            MethodBeat.i(81273);
            if (callback != null) {
                // Code -1 marks an exception, apart from the server error codes passed on above.
                callback.onError(-1, ex.getMessage());
            }
            MethodBeat.o(81273);
        }
    }

    public interface LoadCallback {
        public void onSuccess(String joined, Set<String> list);

        public void onError(int code, String msg);
    }
}
