package com.melverel.cloudoffice.UI.Task.presenter.contract;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Task.Model.TaskGroupInfo;
import com.melverel.cloudoffice.UI.Task.api2.TaskInfoApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 任务详情Contract类
 */
public interface TaskDetailContract {

    /**
     * 任务详情视图
     */
    interface TaskDetailView {

        void showTaskDetail(TaskGroupInfo taskGroupInfo);

        void showError(int code, String error);
    }

    /**
     * 任务详情的Presenter
     */
    abstract class TaskDetailPresenter extends RxPresenter {
        /**
         * Weak reference, so a pending request cannot keep the detail view from being collected.
         */
        private Reference<TaskDetailView> viewRef;

        protected TaskInfoApi model;

        public TaskDetailPresenter(TaskDetailView view, TaskInfoApi model) {
            setView(view);
            this.model = model;
        }

        public void setView(TaskDetailView view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * Clears the reference and drops it. After this, isViewAttached is false until setView is
         * called again.
         */
        public void detachView() {
            if (viewRef != null) {
                viewRef.clear();
                viewRef = null;
            }
        }

        /**
         * False after detachView or once the view has been collected. Check this before showing
         * results or errors.
         */
        public boolean isViewAttached() {
            return viewRef != null && viewRef.get() != null;
        }

        public TaskDetailView getView() {
            return viewRef.get();
        }
    }
}
