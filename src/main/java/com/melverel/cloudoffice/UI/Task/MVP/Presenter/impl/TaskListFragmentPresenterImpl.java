package com.melverel.cloudoffice.UI.Task.MVP.Presenter.impl;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Activity.TaskFilterActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskListAdapter;
import com.melverel.cloudoffice.UI.Task.Controller.TaskController;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.TaskListFragmentPresenter;
import com.melverel.cloudoffice.UI.Task.MVP.View.TaskChildFragmentView;
import com.melverel.cloudoffice.UI.Task.Model.TaskFilterModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.io.IOException;

public class TaskListFragmentPresenterImpl implements TaskListFragmentPresenter {

    TaskChildFragmentView view;
    TaskController controller;
    /**
     * currentPage records the offset of the latest request; 0 means the list is replaced rather
     * than appended to.
     */
    int currentPage = 0;
    int loadedCount = 0;

    public TaskListFragmentPresenterImpl(TaskChildFragmentView view) {
        this.view = view;
        controller = new TaskController(view.getHostActivity(), requestListener);
    }

    @Override
    public void start() {
        view = null;
    }

    @Override
    public void loadTaskList(String gid, int offset, TaskFilterModel filterModel) {
        if (view == null) return;
        // Only one offset is tracked, so a reply to an earlier request is read against the latest
        // offset.
        currentPage = offset;
        view.showEmptyView();
        // filterModel must not be null, since its fields are read directly.
        controller.requestTaskList(gid, offset, filterModel.projectIds, filterModel.sortType, filterModel.mStates);
    }

    TaskRequestListener requestListener = new TaskRequestListener() {
        @Override
        public boolean isCancelled() {
            return view == null || view.getHostActivity() == null || view.getHostActivity().isFinishing() || view.isDetached();
        }

        @Override
        public void onTaskListSuccess(TaskListModel model) {
            if (isCancelled()) return;
            if (model.isSuccess()) {
                TaskListAdapter adapter = view.getListAdapter();
                if (currentPage == 0) {
                    // On the first page the running count restarts; for example, 20, then 20 plus
                    // 15 gives 35 after a second page.
                    loadedCount = model.actualDataCount;
                    if (view.getHostActivity() instanceof TaskFilterActivity)
                        view.getHostActivity().setTitle(String.valueOf(model.count));
                    adapter.replaceItems(model.taskList);
                    if (view.getListFooter() != null) {
                        if (view.hasMoreData()) view.getListFooter().setSelection(0);
                        view.setRefreshing(true);
                    }
                } else {
                    loadedCount += model.actualDataCount;
                    adapter.addItems(model.taskList);
                }

                (adapter.getCount() > 0 ? (Runnable) view::hideLoading : (Runnable) view::showLoading).run();

                adapter.setLoadedCount(loadedCount);
                ((loadedCount < model.count) ? (Runnable) () -> view.getListFooter().setState(ListViewExtensionFooter.FooterState.RESET)
                        : (Runnable) () -> view.getListFooter().setState(ListViewExtensionFooter.FooterState.HIDE)
                ).run();
            } else {
                ToastUtils.show(view.getHostActivity(), model.message);
            }
            // The view is refreshed on both success and failure responses.
            view.refreshData();
        }

        @Override
        public void onError(Exception e) {
            if (isCancelled()) return;
            if (e instanceof IOException) {
                ToastUtils.show(view.getHostActivity(), R.string.api_http_error);
            } else {
                ToastUtils.show(view.getHostActivity(), R.string.api_response_error);
            }
            // After an error, the empty state is shown only if nothing was loaded before.
            if (view.getListAdapter().getCount()==0) view.showLoading();
            view.refreshData();
        }
    };

}
