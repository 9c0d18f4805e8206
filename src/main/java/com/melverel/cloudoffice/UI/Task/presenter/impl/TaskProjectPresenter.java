package com.melverel.cloudoffice.UI.Task.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskFilterModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskFileView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskMoveView;

/**
 * Presenter that loads a filtered task page for a file view and drops the loader when done.
 */
public class TaskProjectPresenter implements TaskMoveView {
    TaskApi loader;

    public TaskProjectPresenter(TaskFileView view) {
        MethodBeat.i(78499);
        loader = new TaskApi(view.getHostActivity(), new ProjectCallback(view));
        MethodBeat.o(78499);
    }

    @Override
    public void showTaskChange(String gid, int pageLimit, TaskFilterModel filter) {
        MethodBeat.i(78500);
        // After showEmpty the loader is null and later requests are ignored.
        if (loader == null) {
            MethodBeat.o(78500);
            return;
        }
        // Both boolean flags are always passed as false here.
        loader.loadFilteredTasks(gid, pageLimit, filter.projectIds, filter.mRoleFilter, false,
                filter.mState, filter.targetGid, false, filter.mTypeFilters);
        MethodBeat.o(78500);
    }

    class ProjectCallback extends TaskEventAdapter {
        TaskFileView view;

        public ProjectCallback(TaskFileView view) {
            this.view = view;
        }


        @Override
        public boolean isCanceled() {
            MethodBeat.i(78474);
            // Unlike the other callbacks, a detached view does not count as canceled here; only
            // the host activity state is checked.
            boolean z = view == null || view.getHostActivity() == null || view.getHostActivity().isFinishing();
            MethodBeat.o(78474);
            return z;
        }

        @Override
        public void onVisibility(TaskListModel list) {
            MethodBeat.i(78475);
            if (isCanceled()) {
                MethodBeat.o(78475);
                return;
            }
            view.showFile(list);
            MethodBeat.o(78475);
        }

        @Override
        public void onFailure(Exception e) {
            MethodBeat.i(78476);
            if (isCanceled()) {
                MethodBeat.o(78476);
                return;
            }
            view.showError(e);
            MethodBeat.o(78476);
        }
    }

    @Override
    public void showEmpty() {
        MethodBeat.i(78501);
        if (loader != null) {
            loader.clear();
        }
        loader = null;
        MethodBeat.o(78501);
    }
}
