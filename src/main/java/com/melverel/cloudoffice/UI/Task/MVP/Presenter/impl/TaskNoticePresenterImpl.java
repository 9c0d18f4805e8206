package com.melverel.cloudoffice.UI.Task.MVP.Presenter.impl;

import com.melverel.cloudoffice.UI.Task.Controller.TaskController;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.TaskNoticePresenter;
import com.melverel.cloudoffice.UI.Task.MVP.View.TaskNoticeFragmentView;
import com.melverel.cloudoffice.UI.Task.Model.TaskNoticeListModel;

/**
 * Presenter for the notice list. Results reach the view only while it is attached.
 */
public class TaskNoticePresenterImpl implements TaskNoticePresenter {

    TaskNoticeFragmentView view;
    TaskController controller;

    TaskRequestListener listener = new TaskRequestListener() {

        @Override
        public boolean isCancelled() {
            // view is checked for null first because start() clears it.
            return view == null || view.getHostActivity() == null || view.getHostActivity().isFinishing() || view.isDetached();
        }


        @Override
        public void onNoticeListSuccess(TaskNoticeListModel taskNoticeListModel) {
            if (!isCancelled()) {
                view.showNoticeList(taskNoticeListModel);
            }
        }

        @Override
        public void onError(Exception e) {
            if (!isCancelled()) {
                view.showNoticeError(e);
            }
        }
    };

    public TaskNoticePresenterImpl(TaskNoticeFragmentView taskNoticeFragmentView) {
        this.view = taskNoticeFragmentView;
        controller = new TaskController(view.getHostActivity(), listener);
    }


    @Override
    public void loadNotices(String gid, int taskType, String tId, int page) {
        controller.requestNoticeList(gid, taskType, tId, page);
    }

    /**
     * Clearing view makes isCancelled true, so later responses are discarded.
     */
    @Override
    public void start() {
        //detach ui view
        view = null;
    }
}
