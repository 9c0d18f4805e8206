package com.melverel.cloudoffice.UI.Task.presenter.contract;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Task.Model.ErrorResult;
import com.melverel.cloudoffice.UI.Task.api2.TaskSaveApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 任务Operation Contract类
 */
public interface TaskOperationContract {

    /**
     * 任务Operation视图
     */
    interface TaskOperationView {

        void showOperationResult(ErrorResult result);
    }

    /**
     * 任务Operation的Presenter
     */
    abstract class TaskOperationPresenter extends RxPresenter {
        /**
         * Weak reference to the view, so a running operation does not hold the screen in memory.
         */
        private Reference<TaskOperationView> viewRef;

        protected TaskSaveApi model;

        public TaskOperationPresenter(TaskOperationView view, TaskSaveApi model) {
            setView(view);
            this.model = model;
        }

        public void setView(TaskOperationView view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * Clearing and nulling together makes isViewAttached report false right away, without
         * waiting for collection.
         */
        public void detachView() {
            if (viewRef != null) {
                viewRef.clear();
                viewRef = null;
            }
        }

        /**
         * Guard for result delivery. False when no view is set, after detach, or after the view is
         * collected.
         */
        public boolean isViewAttached() {
            return viewRef != null && viewRef.get() != null;
        }

        public TaskOperationView getView() {
            return viewRef.get();
        }

    }
}
