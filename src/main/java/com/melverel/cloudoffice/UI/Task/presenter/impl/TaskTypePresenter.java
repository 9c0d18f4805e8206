package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskNoticeListModel;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskNoticeView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskFilterView;
import com.melverel.cloudoffice.UI.Task.request.TaskNoticeCacheTask;

import java.util.List;

/**
 * Presenter for the notice list; it loads lists by status from the server and notice types from a
 * cache task.
 */
public class TaskTypePresenter implements TaskFilterView {
    TaskApi loader;
    private TaskNoticeView view;

    public TaskTypePresenter(TaskNoticeView view) {
        MethodBeat.i(78696);
        this.view = view;
        this.loader = new TaskApi(view.getHostActivity(), new TypeCallback(this.view));
        MethodBeat.o(78696);
    }

    @Override
    public void showSearchResult(String uid, int status, String keyword, int page, int size, boolean showMem) {
        MethodBeat.i(78697);
        // This does not check loader for null, so it fails after onStart.
        loader.loadTaskListByStatus(uid, status, keyword, page, size, showMem);
        MethodBeat.o(78697);
    }

    @Override
    public void showGroupTasks(String key, int source) {
        MethodBeat.i(78698);
        if (view == null) {
            MethodBeat.o(78698);
            return;
        }
        // The cache task reports through onTypesLoaded, which checks the view again because
        // onStart may have cleared it meanwhile.
        TaskNoticeCacheTask cacheTask = new TaskNoticeCacheTask(source);
        cacheTask.setListener(result -> onTypesLoaded(result));
        cacheTask.execute();
        MethodBeat.o(78698);
    }

    private void onTypesLoaded(List result) {
        MethodBeat.i(78700);
        if (view != null) {
            view.showNoticeList(result);
        }
        MethodBeat.o(78700);
    }

    static class TypeCallback extends TaskEventAdapter {
        TaskNoticeView view;

        public TypeCallback(TaskNoticeView view) {
            this.view = view;
        }

        @Override
        public boolean isCanceled() {
            MethodBeat.i(78621);
            boolean z = view == null || view.getHostActivity() == null || view.getHostActivity().isFinishing() || view.isDetached();
            MethodBeat.o(78621);
            return z;
        }

        @Override
        public void onItem(TaskNoticeListModel result) {
            MethodBeat.i(78622);
            if (isCanceled()) {
                MethodBeat.o(78622);
                return;
            }
            view.showNotice(result);
            MethodBeat.o(78622);
        }

        @Override
        public void onFailure(Exception e) {
            MethodBeat.i(78623);
            if (isCanceled()) {
                MethodBeat.o(78623);
                return;
            }
            view.showError(e);
            MethodBeat.o(78623);
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
    }

    /**
     * Clears the loader and drops both loader and view, so pending cache results are dropped.
     */
    @Override
    public void onStart() {
        MethodBeat.i(78699);
        if (loader != null) {
            loader.clear();
        }
        loader = null;
        view = null;
        MethodBeat.o(78699);
    }
}
