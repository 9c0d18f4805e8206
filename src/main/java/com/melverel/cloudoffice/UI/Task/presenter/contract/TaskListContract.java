package com.melverel.cloudoffice.UI.Task.presenter.contract;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Task.Model.BooleanResult;
import com.melverel.cloudoffice.UI.Task.api2.TaskAddApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 任务列表Contract
 */
public interface TaskListContract {

    interface TaskListView {

        void showTaskList(BooleanResult result);
    }

    /**
     * 任务列表的Presenter
     */
    abstract class TaskListPresenter extends RxPresenter {
        /**
         * Held weakly so the presenter does not keep a finished view alive after the screen goes
         * away.
         */
        private Reference<TaskListView> viewRef;

        protected TaskAddApi model;

        public TaskListPresenter(TaskListView view, TaskAddApi model) {
            setView(view);
            this.model = model;
        }

        public void setView(TaskListView view) {
            viewRef = new WeakReference<>(view);
        }

        public void detachView() {
            if (viewRef != null) {
                viewRef.clear();
                viewRef = null;
            }
        }

        /**
         * True only while a view is set, not detached and not yet collected. Check this before
         * calling getView.
         */
        public boolean isViewAttached() {
            return viewRef != null && viewRef.get() != null;
        }

        public TaskListView getView() {
            return viewRef.get();
        }
    }
}
