package com.melverel.cloudoffice.UI.Task.presenter.contract;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Task.Model.SimpleResult;
import com.melverel.cloudoffice.UI.Task.api2.TaskMemberApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 任务审批Contract
 */
public interface TaskApprovalContract {

    interface TaskApprovalView {

        void showApproved(SimpleResult result);

        void showRejected(SimpleResult result);
    }

    /**
     * 任务审批的Presenter
     */
    abstract class TaskApprovalPresenter extends RxPresenter {
        /**
         * Weak, so an approve or reject call still in flight does not pin the view in memory.
         */
        private Reference<TaskApprovalView> viewRef;

        protected TaskMemberApi model;

        public TaskApprovalPresenter(TaskApprovalView view, TaskMemberApi model) {
            setView(view);
            this.model = model;
        }

        public void setView(TaskApprovalView view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * After this, isViewAttached is false and approval results should not be delivered.
         */
        public void detachView() {
            if (viewRef != null) {
                viewRef.clear();
                viewRef = null;
            }
        }

        /**
         * Check this before calling showApproved or showRejected. The view may have been detached
         * or collected.
         */
        public boolean isViewAttached() {
            return viewRef != null && viewRef.get() != null;
        }

        public TaskApprovalView getView() {
            return viewRef.get();
        }
    }
}
