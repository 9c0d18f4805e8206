package com.melverel.cloudoffice.UI.Task.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.request3.AccountActions;
import com.melverel.cloudoffice.UI.Task.Model.IntResult;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskSwitchView;
import com.melverel.cloudoffice.UI.Task.presenter.PageLoadView;

/**
 * Presenter that loads a count to set the switch state and starts a task load through the account
 * actions.
 */
public class TaskRolePresenter implements PageLoadView {
    TaskApi loader;
    AccountActions profileLoader;

    public TaskRolePresenter(TaskSwitchView view) {
        MethodBeat.i(78624);
        this.loader = new TaskApi(view.getHostActivity(), new RoleCallback(view));
        profileLoader = new AccountActions(view.getHostActivity());
        MethodBeat.o(78624);
    }

    class RoleCallback extends TaskEventAdapter {
        TaskSwitchView view;

        public RoleCallback(TaskSwitchView view) {
            this.view = view;
        }

        @Override
        public boolean isCanceled() {
            MethodBeat.i(78477);
            // Only the host activity state is checked; a detached view does not count as canceled.
            boolean z = view == null || view.getHostActivity() == null || view.getHostActivity().isFinishing();
            MethodBeat.o(78477);
            return z;
        }

        @Override
        public void onNote(IntResult count) {
            MethodBeat.i(78478);
            if (isCanceled()) {
                MethodBeat.o(78478);
                return;
            }
            // Any count above zero turns the switch on.
            view.setSwitchState(count.getValue() > 0);
            MethodBeat.o(78478);
        }
    }

    @Override
    public void showLoading() {
        MethodBeat.i(78625);
        if (loader != null) {
            loader.clear();
        }
        loader = null;
        profileLoader = null;
        MethodBeat.o(78625);
    }

    @Override
    public void showLoadError(String tips) {

    }

    @Override
    public void hideLoading() {
        MethodBeat.i(78626);
        // profileLoader is null after showLoading, so this is ignored then.
        if (profileLoader == null) {
            MethodBeat.o(78626);
            return;
        }
        profileLoader.loadTasks();
        MethodBeat.o(78626);
    }
}
