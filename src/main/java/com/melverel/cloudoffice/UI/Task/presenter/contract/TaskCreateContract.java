package com.melverel.cloudoffice.UI.Task.presenter.contract;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Task.Model.TaskCountResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetailResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskUserListResult;
import com.melverel.cloudoffice.UI.Task.api2.TaskRecordApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 任务Create Contract类
 */
public interface TaskCreateContract {

    /**
     * 任务Create视图
     */
    interface TaskCreateView {

        void showTagList(TaskDetailResult result);

        void showCreated(TaskCountResult result);

        void showCreateError(int code, String error);

        void showTaskListResult(TaskUserListResult result);

        void showUpdated(TaskCountResult result);

        void showUpdateError(int code, String error);

        void showDeleteError(int code, String error);

        void showActionError(int code, String error);
    }

    /**
     * 任务Create的Presenter
     */
    abstract class TaskCreatePresenter extends RxPresenter {

        /**
         * Weak reference to the create view, so long uploads do not retain the screen.
         */
        private Reference<TaskCreateView> viewRef;

        protected TaskRecordApi model;

        public TaskCreatePresenter(TaskCreateView view, TaskRecordApi model) {
            setView(view);
            this.model = model;
        }

        public void setView(TaskCreateView view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * Drops the view. After this, getView returns null and isViewAttached returns false.
         */
        public void detachView() {
            if (viewRef != null) {
                viewRef.clear();
                viewRef = null;
            }
        }

        /**
         * False once detached or once the weakly held view has been collected.
         */
        public boolean isViewAttached() {
            return viewRef != null && viewRef.get() != null;
        }

        public TaskCreateView getView() {
            // Returns null both after detachView and after the view is collected, so callers must
            // null-check the result.
            return viewRef != null ? viewRef.get() : null;
        }

    }
}
